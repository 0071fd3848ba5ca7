/*
 * Delegates a Java class's entry point and its Object methods to Clojure functions held in vars of
 * the photon.db.cassandra.benchmark namespace. The static initializer loads that namespace when
 * the class initializes. Each method reads its var on every call and invokes the bound function,
 * falling back to Object's behavior when unbound; main throws instead.
 */
package photon.db.cassandra;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public class benchmark
{

private static final Var mainVar = Var.internPrivate("photon.db.cassandra.benchmark", "-main");
private static final Var equalsVar = Var.internPrivate("photon.db.cassandra.benchmark", "-equals");
private static final Var toStringVar = Var.internPrivate("photon.db.cassandra.benchmark", "-toString");
private static final Var hashCodeVar = Var.internPrivate("photon.db.cassandra.benchmark", "-hashCode");
private static final Var cloneVar = Var.internPrivate("photon.db.cassandra.benchmark", "-clone");
static
{
try
{
Util.loadWithClass("/photon/db/cassandra/benchmark", benchmark.class);
}
catch(Exception thrown)
{
throw rethrow(thrown);
}
}
public boolean equals(Object other)
{
Var var = equalsVar;
// Reading the var per call means redefining the function at runtime takes effect immediately.
Object fn = var.isBound() ? var.get() : null;
if(fn != null)
 return((Boolean)((IFn) fn).invoke(this, other)).booleanValue();
return super.equals(other);
}
public String toString()
{
Var var = toStringVar;
Object fn = var.isBound() ? var.get() : null;
if(fn != null)
 return(String)((IFn) fn).invoke(this);
return super.toString();
}
public int hashCode()
{
Var var = hashCodeVar;
Object fn = var.isBound() ? var.get() : null;
if(fn != null)
 return((Number)((IFn) fn).invoke(this)).intValue();
return super.hashCode();
}
public Object clone()
{
try
{
Var var = cloneVar;
Object fn = var.isBound() ? var.get() : null;
if(fn != null)
 return((IFn) fn).invoke(this);
// Without a bound function this throws CloneNotSupportedException, since the class does not
// implement Cloneable.
return super.clone();
}
catch(Throwable thrown)
{
throw rethrow(thrown);
}
}
// Rethrows any throwable, checked or not, without declaring it.
private static<T extends Throwable> RuntimeException rethrow(Throwable cause) throws T
{
// The cast is unchecked, so the original throwable propagates unchanged.
throw (T) cause;
}
public static void main(String[] args)
{
Var var = mainVar;
Object fn = var.isBound() ? var.get() : null;
if(fn != null)
 ((IFn) fn).applyTo(RT.seq(args));
else
 throw new UnsupportedOperationException("photon.db.cassandra.benchmark/-main not defined");
}
}

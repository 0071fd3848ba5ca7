/*
 * Runs benchmark.main with argument 25 while capturing standard output, then asserts the captured
 * text reports 25 rows written and read.
 */
package photon.db.cassandra;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class BenchmarkTest
{
@Test
public void writesAndReadsTheGivenRows()
{
PrintStream out = System.out;
ByteArrayOutputStream buffer = new ByteArrayOutputStream();
System.setOut(new PrintStream(buffer, true));
try
{
benchmark.main(new String[]{"25"});
}
finally
{
// Restoring in finally keeps later tests printing normally even when main throws.
System.setOut(out);
}
String printed = buffer.toString();
assertTrue(printed, printed.contains("wrote 25 rows") && printed.contains("read 25 rows"));
}
}

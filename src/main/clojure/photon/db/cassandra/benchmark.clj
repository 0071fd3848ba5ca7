(ns photon.db.cassandra.benchmark
  (:gen-class)
  (:import (com.datastax.oss.driver.api.core CqlSession)))

(defn- report [verb n start]
  (let [s (/ (- (System/nanoTime) start) 1e9)]
    (println (format "%s %d rows in %.3f s, %.0f rows/s" verb n s (/ n s)))))

(defn -main [& args]
  (let [n (if args (Long/parseLong (first args)) 10000)]
    (with-open [^CqlSession session (.build (CqlSession/builder))]
      (.execute session "CREATE KEYSPACE IF NOT EXISTS photon WITH replication = {'class': 'SimpleStrategy', 'replication_factor': 1}")
      (.execute session "CREATE TABLE IF NOT EXISTS photon.rows (id bigint PRIMARY KEY, payload text)")
      (.execute session "TRUNCATE photon.rows")
      (let [insert (.prepare session "INSERT INTO photon.rows (id, payload) VALUES (?, ?)")
            start (System/nanoTime)]
        (dotimes [i n]
          (.execute session (.bind insert (object-array [i (str "row " i)]))))
        (report "wrote" n start))
      (let [start (System/nanoTime)]
        (report "read" (count (seq (.execute session "SELECT id FROM photon.rows"))) start)))))

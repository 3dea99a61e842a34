// Stand-in for 1C's module com._1c.dmf.sql, which is not published; see README.
module com._1c.dmf.sql {
    exports com._1c.dmf.sql;
    exports com._1c.dmf.sql.operators;
}

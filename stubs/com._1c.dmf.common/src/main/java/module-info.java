// Stand-in for 1C's module com._1c.dmf.common, which is not published; see README.
module com._1c.dmf.common {
    requires transitive org.threeten.bp;

    exports com._1c.dmf.common.evaluation;
    exports com._1c.dmf.common.collect;
}

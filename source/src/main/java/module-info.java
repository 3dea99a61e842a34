/**
 * Представление системы единых измерений и фактов.
 * <p>
 * В том числе описывает операции и сведения о совмещаемых источниках.
 */
module com._1c.dmf.source {
    requires transitive com._1c.dmf.common;
    requires transitive com._1c.dmf.sql;
    requires transitive streamsupport_all;
    requires transitive com.google.common;
    requires transitive com.e1c.annotations;
    requires org.slf4j;

    exports com._1c.dmf.source;
    exports com._1c.dmf.source.expression;
    exports com._1c.dmf.source.aggregate;
}

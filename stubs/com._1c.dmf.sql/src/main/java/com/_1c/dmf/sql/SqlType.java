// Stand-in for 1C's module com._1c.dmf.sql, which is not published; see README.
package com._1c.dmf.sql;

/**
 * Тип SQL.
 */
public enum SqlType {
    NUMERIC,
    VARCHAR,
    VARBINARY
}

/*
 * Source exception that passes its message and cause unchanged to its parent.
 */
package com._1c.dmf.source;

public class SourceInvalidTimeZoneException extends SourceException {
    public SourceInvalidTimeZoneException(String message, Exception cause) {
        super(message, cause);
    }
}

package com._1c.dmf.source;

/**
 * Исключение, возникающее при построении или обработке источников и выражений.
 */
public class SourceException extends RuntimeException {

    /**
     * Конструктор, создающий {@link SourceException} с указанным сообщением.
     *
     * @param message сообщение
     */
    public SourceException(String message) {
        super(message);
    }

    /**
     * Конструктор, создающий {@link SourceException} с указанными сообщением и причиной.
     *
     * @param message сообщение
     * @param cause   причина
     */
    public SourceException(String message, Throwable cause) {
        super(message, cause);
    }
}

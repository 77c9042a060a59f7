/*
 * Holds a shared year-month-day date pattern; the class itself cannot be instantiated.
 */
package ru.brivaren.iasbp.ms.iasbp2.utils.constant;

public final class DateConstants {

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    private DateConstants() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}

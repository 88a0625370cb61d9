/*
 * Appends each argument in order to one StringBuilder. A null part appends the text null.
 */
package app.text;

/**
 * Joins strings in order.
 */
public final class StringConcat {
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) builder.append(part);
        return builder.toString();
    }
}

package app.text;

/**
 * A toast message: the value followed by its text.
 */
public final class MessageFormatter {
    /**
     * No separator is added: "500" and " Ks" give "500 Ks".
     */
    public static String format(String value, String text) {
        return value + text;
    }
}

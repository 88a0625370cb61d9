package util;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Currency format of a language and country, e.g. "my", "MM" (kyat, shown with "K").
 */
public final class FormatUtils {
    public static NumberFormat currencyFormat(String language, String country) {
        // Symbols and grouping come from the platform's locale data.
        return NumberFormat.getCurrencyInstance(new Locale(language, country));
    }
}

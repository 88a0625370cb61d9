package util;

import java.text.DecimalFormat;

/**
 * An amount with thousands separators and at most two decimals.
 */
public final class AmountFormatter {
    public AmountFormatter(int i) {
    }

    public final String format(float amount) {
        // 1234.5 gives "1,234.5" and 1000 gives "1,000". Separators follow the default locale.
        return new DecimalFormat("#,##0.##").format(amount);
    }
}

/*
 * Both methods map one digit string to its partner, and each pairing is its own inverse, so
 * mapping a result again gives back the original digit.
 */
package digits;

/**
 * The digit pairs of the 2D "p" (power: 0-5, 1-6, 2-7, 3-8, 4-9) and "n" (nat khat: 0-7, 1-8,
 * 2-4, 3-5, 6-9) sets.
 */
public final class DigitMapper {
    public DigitMapper(int i) {
    }

    public final String power(String digit) {
        // "7" gives (7 + 5) % 10 = 2. Input that is not a number throws NumberFormatException.
        return String.valueOf((Integer.parseInt(digit) + 5) % 10);
    }

    public final String natKhat(String digit) {
        switch (digit) {
            case "0": return "7";
            case "7": return "0";
            case "1": return "8";
            case "8": return "1";
            case "2": return "4";
            case "4": return "2";
            case "3": return "5";
            case "5": return "3";
            case "6": return "9";
            // This branch takes "9" and also any other input, returning "6".
            default: return "6";
        }
    }
}

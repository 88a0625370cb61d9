/*
 * Builds the distinct digit orderings of a three-character number in a fixed order.
 */
package numbers;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The orderings of a 3D number's digits, each once, the straight number first.
 */
public final class NumberPermutations {
    public NumberPermutations(int i) {
    }

    public final ArrayList<String> permute(String number) {
        // The LinkedHashSet drops repeats and keeps first-insertion order: "112" gives 112, 121,
        // 211, and "777" gives only 777.
        LinkedHashSet<String> set = new LinkedHashSet<>();
        // Only the first three characters are read; a shorter string throws
        // StringIndexOutOfBoundsException.
        String a = String.valueOf(number.charAt(0));
        String b = String.valueOf(number.charAt(1));
        String c = String.valueOf(number.charAt(2));
        set.add(a + b + c);
        set.add(a + c + b);
        set.add(b + a + c);
        set.add(b + c + a);
        set.add(c + a + b);
        set.add(c + b + a);
        return new ArrayList<>(set);
    }
}

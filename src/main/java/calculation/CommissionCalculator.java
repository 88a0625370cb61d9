package calculation;

/**
 * The commission on a total at a percent.
 */
public final class CommissionCalculator {
    public CommissionCalculator(int i) {
    }

    public final float calculate(float total, float percent) {
        // Percent is out of 100: 1000 at 10 gives 100.
        return total * (percent / 100);
    }
}

/*
 * Does decimal arithmetic on doubles through BigDecimal.valueOf, which starts from each double's
 * shortest decimal text, and turns price text into doubles.
 */
package branovik.zalravia;

import java.math.BigDecimal;

/**
 * Money sums and products without binary rounding errors (0.1 + 0.2 gives 0.3), and prices read from text.
 */
public class ZalraviaUtils {

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double mul(double a, double b) {
        // Example: 19.9 * 3 as plain doubles gives 59.699999999999996, while here the decimals
        // multiply to 59.7.
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /** The number in the text, or NaN when it holds none (such as a lone "."): every comparison with NaN is false. */
    public static double parse(String text) {
        try {
            // parseDouble accepts surrounding whitespace and forms such as "1e3".
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}

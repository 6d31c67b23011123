package RVLS;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Axis label helpers for the graph canvases.
 */
public class graphUtilities {

    /**
     * Returns {spacing, first label, last label}: a spacing of 1, 2 or 5 times a power of ten
     * that gives about n intervals over [min, max], and its multiples at or just beyond min and
     * max. For example, 0..0.52 with n 5 gives {0.1, 0, 0.6}.
     */
    public static double[] intlabels(double min, double max, int n) {
        double raw = (max - min) / n;
        double power = Math.pow(10, Math.floor(Math.log10(raw)));
        double f = raw / power;
        double spacing = (f < 1.5 ? 1 : f < 3 ? 2 : f < 7 ? 5 : 10) * power;
        return new double[] {spacing, Math.floor(min / spacing) * spacing, Math.ceil(max / spacing) * spacing};
    }

    /**
     * The value with ndec decimals, rounded half up; for example, format(2.5, 1) is "2.5".
     */
    public static String format(double value, int ndec) {
        return BigDecimal.valueOf(value).setScale(ndec, RoundingMode.HALF_UP).toPlainString();
    }
}

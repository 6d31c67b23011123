/*
 * Checks intlabels' spacing and end labels and format's half-up decimal strings against fixed
 * expected values.
 */
package RVLS;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class graphUtilitiesTest {

    @Test
    public void intlabelsGivesARoundSpacingAndLabelsAroundTheRange() {
        assertArrayEquals(new double[] {0.1, 0, 0.6}, graphUtilities.intlabels(0, 0.52026, 5), 1e-12);
        assertArrayEquals(new double[] {10, -10, 50}, graphUtilities.intlabels(-3, 47, 5), 1e-12);
        // Here the raw spacing is 0.0183/4 = 0.004575, which gives power 0.001 and f 4.575, below
        // 7, so the spacing is 0.005; ceil(3.66) gives the last label 0.02.
        assertArrayEquals(new double[] {0.005, 0, 0.02}, graphUtilities.intlabels(0, 0.0183, 4), 1e-12);
        assertArrayEquals(new double[] {2, 0, 12}, graphUtilities.intlabels(0, 12, 5), 1e-12);
    }

    @Test
    public void formatRoundsToTheGivenDecimals() {
        assertEquals("2.5", graphUtilities.format(2.5, 1));
        assertEquals("-20", graphUtilities.format(-20, 0));
        assertEquals("0.05", graphUtilities.format(0.05, 2));
        // BigDecimal.valueOf reads 0.125 exactly, so HALF_UP gives 0.13; in the last case, -1e-15
        // rounds to zero, which BigDecimal prints without a sign.
        assertEquals("0.13", graphUtilities.format(0.125, 2));
        assertEquals("3.00", graphUtilities.format(3, 2));
        assertEquals("0.0", graphUtilities.format(-1e-15, 1));
    }
}

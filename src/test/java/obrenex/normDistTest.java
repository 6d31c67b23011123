/*
 * Checks normDist's density, peak and automatic limits for a chosen mean and sd, and the refusal
 * of a zero sd.
 */
package obrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class normDistTest {

    @Test
    public void densityPeakAndLimitsFollowMeanAndSd() {
        normDist n = new normDist();
        n.setMean(2);
        n.setSd(3);
        double peak = 1 / (3 * Math.sqrt(2 * Math.PI));
        assertEquals(peak, n.getYmax(), 1e-12);
        assertEquals(peak, n.getDensity(2), 1e-12);
        // -1 and 5 lie one sd of 3 from the mean of 2, so each density is the peak times e^(-0.5);
        // the limits are 2 ± 12.
        assertEquals(peak * Math.exp(-0.5), n.getDensity(-1), 1e-12);
        assertEquals(peak * Math.exp(-0.5), n.getDensity(5), 1e-12);
        assertEquals(-10, n.getLowLimit(), 1e-12);
        assertEquals(14, n.getUpLimit(), 1e-12);

        n.autoSetLimits = false;
        // With autoSetLimits off, paramChange leaves the limits at -10, while the density follows
        // the new mean.
        n.setMean(0);
        assertEquals(-10, n.getLowLimit(), 1e-12);
        assertEquals(peak, n.getDensity(0), 1e-12);
    }

    @Test
    public void zeroSdIsRefusedWithAMessage() {
        normDist n = new normDist();
        n.setSd(2);
        // |0 - 0| is below .001, so setSd shows the message and returns before storing, leaving sd
        // at 2.
        n.setSd(0);
        assertTrue(chisquareTest.closeShownMessage().endsWith("Standard Error should not be 0"));
        assertEquals(2, n.sd, 0);
    }
}

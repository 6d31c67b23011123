/*
 * Checks chisquareAdjust curves set up like the applet's. A numeric sum of the density gives the
 * area, mean, sd and third central moment, which are compared with the chosen mean, sd and skew
 * direction; the peak value and the refusal of a zero sd are checked too.
 */
package obrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class chisquareAdjustTest {

    /** Area, mean, sd and third central moment of the density, summed over the limits. */
    private static double[] moments(chisquare c) {
        // Left Riemann sum with step 0.001 over [low, up). Density outside the limits is not
        // counted, so the area reaches 1 only if the curve fits inside -20..20.
        double dx = 0.001, area = 0, m1 = 0, m2 = 0, m3 = 0;
        for (double x = c.getLowLimit(); x < c.getUpLimit(); x += dx) {
            double p = c.getDensity(x) * dx;
            area += p;
            m1 += x * p;
        }
        // A second pass is needed because the central moments use the mean m1 that the first pass
        // finds.
        for (double x = c.getLowLimit(); x < c.getUpLimit(); x += dx) {
            double p = c.getDensity(x) * dx, d = x - m1;
            m2 += d * d * p;
            m3 += d * d * d * p;
        }
        return new double[] {area, m1, Math.sqrt(m2), m3};
    }

    /** Set up as compareChi sets it up: limits -20..20, then autoSetLimits off. */
    private static chisquareAdjust asInTheApplet() {
        chisquareAdjust c = new chisquareAdjust();
        c.setLimits(-20.0, 20.0, 8);
        // Switched off after setLimits, so later parameter calls should keep -20..20; the
        // negative-skew test checks that they do.
        c.autoSetLimits = false;
        return c;
    }

    @Test
    public void skewedCurveHasTheChosenMeanAndSd() {
        chisquareAdjust c = asInTheApplet();
        c.setSkewDegree(6);
        c.setMeanSd(2, 2);
        double[] m = moments(c);
        assertEquals(1, m[0], 1e-3);
        assertEquals(2, m[1], 1e-3);
        assertEquals(2, m[2], 1e-3);
        assertTrue("long tail to the right", m[3] > 0);
    }

    @Test
    public void negativeSkewIsMirroredAroundTheChosenMean() {
        chisquareAdjust c = asInTheApplet();
        c.setSkewDegree(-10);
        c.setMeanSd(4, 1);
        double[] m = moments(c);
        assertEquals(1, m[0], 1e-3);
        assertEquals(4, m[1], 1e-3);
        assertEquals(1, m[2], 1e-3);
        assertTrue("long tail to the left", m[3] < 0);
        assertEquals(-20, c.getLowLimit(), 0);
        assertEquals(20, c.getUpLimit(), 0);
    }

    @Test
    public void ymaxReachesThePeakAtZeroForDf2() {
        chisquareAdjust c = new chisquareAdjust();
        // 0.5 is the df-2 chi-square density e^(-x/2)/2 at 0; the second check shows the value
        // just right of 0 does not exceed it.
        assertEquals(0.5, c.getYmax(), 1e-9);
        assertTrue(c.getYmax() >= c.getDensity(1e-6));
    }

    @Test
    public void zeroSdIsRefusedWithAMessage() {
        chisquareAdjust c = asInTheApplet();
        c.setSkewDegree(4);
        c.setMeanSd(1, 2);
        double before = c.getDensity(1);
        c.setMeanSd(3, 0);
        // The message window turns each \r into a new line, so the expected text is converted the
        // same way.
        assertEquals("\r\r\rStandard Error should not be 0".replace('\r', '\n'), chisquareTest.closeShownMessage());
        assertEquals(before, c.getDensity(1), 0);
        assertEquals(1, c.mean, 0);
    }
}

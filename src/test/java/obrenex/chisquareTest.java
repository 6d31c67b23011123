/*
 * Paints chisquare into an off-screen image and checks its limits, density, y labels, and the blue
 * shading between or outside two cutoffs. It also checks that an odd or non-positive df is refused
 * with a message window; the window is found and closed by a helper that the other test classes
 * share.
 */
package obrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import RVLS.message;
import org.junit.Test;

public class chisquareTest {

    /** Text of the one message window shown, which is then closed with its OK button. */
    static String closeShownMessage() {
        // Scans every frame; a disposed message is no longer visible, so windows closed earlier
        // are skipped.
        String text = null;
        for (Frame f : Frame.getFrames()) {
            if (f instanceof message && f.isVisible()) {
                assertEquals("only one message is shown", null, text);
                // Component 0 is the TextArea and 1 the OK button, the order in which message adds
                // them.
                text = ((TextArea) f.getComponent(0)).getText();
                Button ok = (Button) f.getComponent(1);
                // Dispatching the action runs the OK listener, which disposes the frame; the next
                // line confirms it.
                ok.dispatchEvent(new ActionEvent(ok, ActionEvent.ACTION_PERFORMED, "OK"));
                assertFalse(f.isDisplayable());
            }
        }
        return text;
    }

    private static BufferedImage paint(chisquare c) {
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        // White background, so inked counts a drawn pixel of any colour.
        g.setColor(Color.white);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        c.paint(g);
        return image;
    }

    /** Whether the column drawn for value x holds the fill colour. */
    private static boolean shaded(chisquare c, BufferedImage image, double x) {
        // Pixel column for x: XOFFSET plus the distance from the low limit times sx2p.
        int column = c.XOFFSET + (int) Math.round((x - c.getLowLimit()) * c.sx2p);
        for (int y = 0; y < image.getHeight(); y++)
            if (image.getRGB(column, y) == Color.blue.getRGB())
                return true;
        return false;
    }

    private static boolean inked(BufferedImage image, int x0, int x1, int y1) {
        for (int x = x0; x < x1; x++)
            for (int y = 0; y < y1; y++)
                if (image.getRGB(x, y) != Color.white.getRGB())
                    return true;
        return false;
    }

    @Test
    public void paintsLabelsAndShadesBetweenOrOutsideTheCutoffs() {
        chisquare c = new chisquare();
        c.setSize(270, 161);
        c.setDf(4);
        c.paramChange();
        assertEquals(0, c.getLowLimit(), 0);
        // For df 4 the mean is 4 and the variance 2·4 = 8, so the upper limit is 4 + 4√8, about
        // 15.31; the density at 2 is 2·e^(-1)/4.
        assertEquals(4 + 4 * Math.sqrt(8), c.getUpLimit(), 1e-9);
        assertEquals(2 * Math.exp(-1) / 4, c.getDensity(2), 1e-12);

        // Left of the y axis, above the x axis, only y labels are drawn.
        assertFalse(inked(paint(c), 0, 28, 140));
        // Before this, the strip left of x 28 and above y 140 stays blank; turning the y axis on
        // puts labels there.
        c.setYaxis(true);
        c.setShadedArea(2, 6);
        BufferedImage between = paint(c);
        assertTrue(inked(between, 0, 28, 140));
        assertTrue(shaded(c, between, 4));
        assertFalse(shaded(c, between, 1));
        assertFalse(shaded(c, between, 8));

        c.setShadeBetween(false);
        BufferedImage outside = paint(c);
        assertFalse(shaded(c, outside, 4));
        assertTrue(shaded(c, outside, 1));
        assertTrue(shaded(c, outside, 8));

        // With automatic limits off, a new df keeps the df-4 upper limit.
        c.autoSetLimits = false;
        c.setDf(8);
        c.paramChange();
        assertEquals(4 + 4 * Math.sqrt(8), c.getUpLimit(), 1e-9);
    }

    @Test
    public void oddOrNonPositiveDfIsRefusedWithAMessage() {
        chisquare c = new chisquare();
        c.setDf(3);
        assertEquals(2, c.getDf());
        assertTrue(closeShownMessage().endsWith("Please enter a even number df"));
        // 0 is even but not positive, and is refused too; df stays at 2.
        c.setDf(0);
        assertEquals(2, c.getDf());
        assertTrue(closeShownMessage().endsWith("Please enter a even number df"));
    }
}

/*
 * Drives the compareChi applet through its Choice menus as a user would. It checks which of each
 * population's two canvases is visible, and the mean, sd, df, skew direction and limits that
 * canvas gets, while the other population stays as started.
 */
package obrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Choice;
import java.awt.event.ItemEvent;

import org.junit.Test;

public class compareChiTest {

    /** Selects an item and fires its item event, as AWT does when the user picks it. */
    private static void pick(Choice choice, int index) {
        // Choice.select does not notify item listeners, so the event is dispatched by hand to
        // reach the applet's handler.
        choice.select(index);
        choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, choice.getSelectedItem(), ItemEvent.SELECTED));
    }

    private static compareChi started() {
        compareChi applet = new compareChi();
        // Only init is called, so the checks below cover the state init leaves.
        applet.init();
        return applet;
    }

    @Test
    public void startShowsBothPopulationsWithNormalCurves() {
        compareChi applet = started();
        assertEquals("Population 1:", applet.label1.getText());
        assertEquals("Population 2:", applet.label2.getText());
        for (Choice skew : new Choice[] {applet.choice3, applet.choice6}) {
            assertEquals(7, skew.getItemCount());
            assertEquals("Severe negative", skew.getItem(6));
        }
        for (normDist curve : new normDist[] {applet.normDist1, applet.normDist2}) {
            assertTrue(curve.isVisible());
            assertEquals(0, curve.mean, 0);
            // The sd of 3 matches the "3" preselected in both Sd menus, which is checked below.
            assertEquals(3, curve.sd, 0);
            assertEquals(-20, curve.getLowLimit(), 0);
            assertEquals(20, curve.getUpLimit(), 0);
        }
        assertEquals("3", applet.choice2.getSelectedItem());
        assertEquals("3", applet.choice5.getSelectedItem());
        assertFalse(applet.chisquareAdjust1.isVisible());
        assertFalse(applet.chisquareAdjust2.isVisible());
    }

    /** Mean, Sd and Skewness of one population, checked against its two canvases. */
    private static void checkPopulation(Choice mean, Choice sd, Choice skew, normDist normal, chisquareAdjust skewed, normDist otherNormal) {
        // Mean item 2 gives mean 2 and Sd item 0 gives sd 1, while the normal curve's limits stay
        // at -20.
        pick(mean, 2);
        pick(sd, 0);
        assertEquals(2, normal.mean, 0);
        assertEquals(1, normal.sd, 0);
        assertEquals(-20, normal.getLowLimit(), 0);

        // Severe positive is expected as df 4 with positive skew, keeping the mean and sd already
        // picked, and swaps the normal canvas for the skewed one.
        pick(skew, 3); // Severe positive
        assertTrue(skewed.isVisible());
        assertFalse(normal.isVisible());
        assertEquals(4, skewed.getDf());
        assertTrue(skewed.positiveSkew);
        assertEquals(2, skewed.mean, 0);
        assertEquals(1, skewed.sd, 0);

        // Moderate negative gives df 6 mirrored; the limits stay at the -20..20 set up in the
        // applet.
        pick(skew, 5); // Moderate negative
        assertEquals(6, skewed.getDf());
        assertFalse(skewed.positiveSkew);
        assertEquals(-20, skewed.getLowLimit(), 0);
        assertEquals(20, skewed.getUpLimit(), 0);

        pick(skew, 0); // None
        assertTrue(normal.isVisible());
        assertFalse(skewed.isVisible());
        // The other population's normal curve keeps sd 3, so each set of menus reaches only its
        // own canvases.
        assertEquals(3, otherNormal.sd, 0);
    }

    @Test
    public void population1ChoicesDrawItsCurves() {
        compareChi applet = started();
        checkPopulation(applet.choice1, applet.choice2, applet.choice3, applet.normDist1, applet.chisquareAdjust1, applet.normDist2);
    }

    @Test
    public void population2ChoicesDrawItsCurves() {
        compareChi applet = started();
        checkPopulation(applet.choice4, applet.choice5, applet.choice6, applet.normDist2, applet.chisquareAdjust2, applet.normDist1);
    }
}

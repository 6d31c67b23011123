/*
 * Stand-in for the outside runtime class symantec.itools.lang.Context, which no package registry
 * serves. It holds only the member that compareChi calls, and keeps the applet it is given.
 */
package symantec.itools.lang;

import java.applet.Applet;

public class Context {
    private static Applet applet;

    public static void setApplet(Applet a) {
        applet = a;
    }
}

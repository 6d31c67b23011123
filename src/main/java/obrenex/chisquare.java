package obrenex;

import RVLS.graphUtilities;
import RVLS.message;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

/**
 * Canvas that plots the chi-square density for an even df over [lowLimit, upLimit], with optional
 * shading either between or outside two cutoffs.
 */
public class chisquare extends Canvas {
    //protected instance variables
    //Color variables
    protected Color fillColor;
    //Pixel variables
    protected final int BOTTOM = 55; //offset to leave space for text
    protected final int HADJ = 35;
    protected final int XOFFSET = 35;// offset to leave space for ticks
    protected double Ymax;
    protected double range;
    protected int w;
    protected int h;
    protected int pinc;
    protected int lastX;
    protected int lastY;
    protected int numTicks;
    protected int ndec;
    protected int hh;
    protected int ndx;
    //Font variables
    protected Font font;
    //Value variables
    protected double lowLimit, upLimit;
    protected double lowCutoff, upCutoff;
    protected double firstTick;
    protected int df; // degrees of freedom on Chisquare
    protected String title;  //title drawn above the graph
    // Flag variables
    protected boolean shade;
    protected boolean shadeBetween;
    protected boolean yaxis;
    //Coordinates variables
    protected double sx2p, sp2x, sp2y, sy2p;
    protected double step = 1;
    protected boolean autoRepaint = true; //Boolean to control painting, updating, etc
    public boolean autoSetLimits = true; //allow internal adjust of LH UL values
    public boolean setYmax = false;

    /**
     * Defaults are 9 tick marks over 0..8 with df 2. The cutoffs span the whole axis, but
     * initialize leaves shading off.
     */
    public chisquare() {
        int numtics = 9;
        double LL = 0.0;
        double UL = 8.0;
        int df = 2;
        double cutLow = 0.0;
        double cutUp = 8.0;
        boolean between = true;
        String title = "Chi-square Distribution, df=2";
        Color fillColor = Color.blue;
        initialize(numtics, LL, UL, df, cutLow, cutUp, between, title, fillColor);
    }

    // ********************* Setting methods
    public void setDf(int dif) {
        //set df in case they change in the parameter and need to send that info to sub class
        if (dif > 0 & Math.floor(dif/2)*2 == dif)
            this.df = dif;
        else{
            // Reached for odd or non-positive df, and df keeps its old value. The density halves
            // df with integer division, so only even values give the right curve; for example,
            // 5/2*2 is 4, so 5 is rejected.
            message m= new message("\r\r\rPlease enter a even number df");
            m.show();
        }
    }

    public int getDf() {
        return this.df;
    }

    public void setShade(boolean shade) {
        this.shade = shade;
        if (autoRepaint)
            repaint();
    }

    public boolean isShade() {
        return this.shade;
    }

    public void setShadeBetween(boolean between) {
        this.shadeBetween = between;
        if (autoRepaint)
            repaint();
    }

    public boolean isShadeBetween() {
        return this.shadeBetween;
    }

    public void setYaxis(boolean yaxis) {
        this.yaxis = yaxis;
        if (autoRepaint)
            repaint();
    }

    public boolean isYaxis() {
        return this.yaxis;
    }

    public void setTitle(String title) {
        this.title = title;
        if (autoRepaint)
            repaint();
    }

    public String getTitle() {
        return this.title;
    }

    public void setUpLimit(double up) {
        this.upLimit = up;
        // range must track the limits, because paint derives the pixel scale from it.
        range = upLimit - lowLimit;
        if (autoRepaint)
            repaint();
    }

    public double getUpLimit() {
        return this.upLimit;
    }

    public void setLowLimit(double low) {
        this.lowLimit = low;
        range = upLimit - lowLimit;
        // Ticks restart at the new lower limit.
        firstTick = lowLimit;
        if (autoRepaint)
            repaint();
    }

    public double getLowLimit() {
        return this.lowLimit;
    }

    public void setUpCutoff(double up) {
        this.upCutoff = up;
        if (autoRepaint)
            repaint();
    }

    public double getUpCutoff() {
        return this.upCutoff;
    }

    public void setLowCutoff(double low) {
        this.lowCutoff = low;
        if (autoRepaint)
            repaint();
    }

    public double getLowCutoff() {
        return this.lowCutoff;
    }

    public void setFillColor(Color color) {
        this.fillColor = color;
        // no repaint: only the color changes
    }

    public Color getFillColor() {
        return this.fillColor;
    }

    public void setLimits(double LL, double UL, int numTicks) {
        //LL = lower limit, UL = upper limit at axis, numTicks is number of ticks
        this.lowLimit = LL;
        this.upLimit = UL;
        this.range = upLimit - lowLimit;
        this.numTicks = numTicks;
        firstTick = lowLimit;
        if (autoRepaint)
            repaint();
    }

    public void setShadedArea(double lower, double upper) {
        this.lowCutoff = lower;
        this.upCutoff = upper;
        this.shade = true;
        if (autoRepaint)
            repaint();
    }

    /**
     * With autoRepaint off, setters only store values and the caller must repaint.
     */
    public void setAutoRepaint(boolean repaint) {
        this.autoRepaint = repaint;
    }

    public boolean isAutoRepaint() {
        return this.autoRepaint;
    }

    // ********************** Method to call in initializaingobjects
    public void initialize(int numtics, double LL, double UL, int df, double cutLow, double cutUp, boolean between, String title, Color fillColor) {
        //LL = lower limit, UL = uper limit at axis, numtics is number of ticks
        ndx = 0;
        yaxis = false;
        shade = false;
        this.title = title;
        this.fillColor = fillColor;
        ndec = 0;
        // numtics counts tick marks and numTicks counts intervals, so 9 marks give 8 steps of 1
        // over 0..8.
        numTicks = numtics - 1;
        pinc = 1;
        this.df = df;
        lowLimit = LL;
        firstTick = lowLimit;
        upLimit = UL;
        lowCutoff = cutLow;
        upCutoff = cutUp;
        shadeBetween = between;
        range = upLimit - lowLimit;
        // paint recomputes w from the component size before any drawing uses it.
        w -= 70;  //70 px for labels

        // Must follow the df and limit assignments, which getYmax reads.
        Ymax = getYmax();
        font = new Font("TimesRoman", Font.PLAIN, 10);
    }

    public void paint(Graphics g) {
        Dimension dim = getSize();
        g.setColor(getBackground());
        g.fillRect(0, 0, dim.width, dim.height);
        g.setColor(g.getColor()); //restore forground color
        int y = 0;
        // 70 px of width and BOTTOM px of height are kept for labels. hh puts the x axis 20 px
        // above the bottom; for example, height 161 gives h 106 and hh 141.
        w = getSize().width - 70;
        h = getSize().height - BOTTOM;
        hh = h + HADJ;
        if (!setYmax)
            Ymax = getYmax();
        // These are units per pixel and its inverse; for example, range 40 over w 200 gives 0.2
        // units/px and 5 px/unit.
        sp2x = range / w;
        sx2p = 1/sp2x;
        sp2y = Ymax / h;
        sy2p = 1 / sp2y;

        //Draw axis
        g.setColor(Color.black);
        g.setFont(font);
        g.drawLine(HADJ, hh, HADJ + w, hh); // x axis
        FontMetrics met = g.getFontMetrics(font);
        int fh = met.getAscent();

        step = (upLimit - lowLimit) / numTicks;
        // Starts one step early because the tick loop adds step before drawing.
        double c = firstTick - step;
        //write title for the graphic with the parameter value
        int adj = (w - met.stringWidth(title)) / 2;
        g.drawString(title, XOFFSET + adj, fh + 5);
        //Draw Y axis
        if (yaxis) {  //just draw Y axis
            double r[] = graphUtilities.intlabels(0, Ymax, 5);
            double yy;
            // r[0] is used as the label spacing. The loop stops once a label would land within 5
            // px of the top.
            for (yy = 0; yy <= Ymax + r[0]; yy += r[0]) {
                int yt = (int) Math.round(hh - sy2p * yy);
                //check if Yt represent a real value for the window size
                if (yt <= 5)
                    break;
                y = yt;
                g.drawLine(XOFFSET - 6, y, XOFFSET - 3, y); //short line at Y tick
                String num = graphUtilities.format(yy, 2);
                int x = HADJ - met.stringWidth(num) - 8;
                g.drawString(num, x, y + fh / 2);
            }
            g.drawLine(HADJ - 2, y, HADJ - 2, (hh));
        }

        // Decimal places for x labels; later tests override earlier ones. For example, step 2
        // gives 0 and step 2.5 gives 1.
        if (step >= 1)
            ndx = 0;
        if (step < 1)
            ndx = 1;
        if (Math.floor(2 * df) != 2 * df)   //for non integer values
            ndx = 1;

        if (step < .05)
            ndx = 2;
        if ((step - Math.floor(step)) > .01)   // for fractional steps
            ndx = 1;
        double tickAdj = sx2p * (firstTick - lowLimit);
        // upLimit's label stands in for the widest label when spacing the labels.
        String num = graphUtilities.format(upLimit, ndx); // General format for X axis labels
        float SL = met.stringWidth(num);                // width of label in pixels
        // This local w is the pixel gap between ticks, and it hides the field w for the rest of
        // paint.
        double w = step * sx2p;                    // px between labels
        // A 20 px label with ticks 10 px apart gives ceil(20/8) = 3, so only every third tick is
        // labelled.
        int r = (int) Math.ceil(SL / (w - 2));        // Label every r ticks to eliminate overlap

        for (int i = 0; i <= numTicks; i++)
        {
            c = c + step;
            if (i % r == 0) {
                int x = (int) Math.rint(XOFFSET + sx2p * i * step + tickAdj);
                num = graphUtilities.format(c, ndx);
                g.drawLine(x, hh, x, hh + 4);
                SL = met.stringWidth(num);
                adj = (int) Math.rint(SL / 2);
                g.drawString(num, x - adj, hh + fh + 6);
            }
        }
        // Drawn last so the curve lies over the axis.
        drawDist(g);
    }

    /**
     * Paints into a fresh offscreen image and copies it in one call, so the screen is not cleared
     * first and does not flicker.
     */
    public void update(Graphics g) {
        //Get size of window and create a new offscreen image to draw into
        Dimension dim = getSize();
        Image osi = createImage(dim.width, dim.height);
        Graphics osg = osi.getGraphics();
        // Erase the previous image to Backgroud Color of Panel
        osg.setColor(getBackground());
        osg.fillRect(0, 0, dim.width, dim.height);
        osg.setColor(g.getColor());//restore forground color
        // Draw into the offscreen graphics context
        paint(osg);
        osg.dispose();
        // Copy the offscreen bits to the screen
        // so the update method does not draw the background rectangle.
        g.drawImage(osi, 0, 0, this);
    }

    public void paramChange() {
        //if the parameter are changing adjust the limits
        //UL Upper limit in axis

        if (autoSetLimits) {
            lowLimit = 0;
            firstTick = lowLimit;
            // Mean df plus four standard deviations of sqrt(2df); for example, df 2 gives 0..10.
            upLimit = df + 4 * Math.sqrt(2 * df);
            range = upLimit - lowLimit;
        }
        if (autoRepaint)
            repaint();
    }

    // **********************************************

    public void drawDist(Graphics g) {
        // Shading stops one pixel above the axis so the axis line stays visible.
        int h1 = hh - 1;
        double density = getDensity(lowLimit);
        lastY = (int) Math.round(hh - sy2p * density);
        lastX = 0; //just the left least point
        // Column 0 is seeded from lowLimit above, and each pass joins the previous point to column
        // i.
        for (int i = pinc; i < w; i += pinc) {
            double x = sp2x * i + lowLimit;
            density = getDensity(x);
            int y = (int) Math.round(hh - sy2p * density);
            g.setColor(Color.black);
            g.drawLine(XOFFSET + lastX, lastY, XOFFSET + i, y);
            lastX = i;
            lastY = y;
            // lastX already equals i here, so shading fills the current column. Points equal to a
            // cutoff are shaded in both modes.
            if (shade)  // shade inside or outside the cutoffs
                if (shadeBetween){
                    if ((x>=lowCutoff)&&(x<=upCutoff)){
                        g.setColor(fillColor);
                        g.drawLine(XOFFSET + lastX, h1, XOFFSET+ lastX, y);
                    }
                }
                else if ((x<=lowCutoff)||(x>=upCutoff)){
                    g.setColor(fillColor);
                    g.drawLine(XOFFSET + lastX, h1, XOFFSET+ lastX, y);
                }
        }
    }

    public double getDensity(double x) {
        int vv = 1;
        int v = 1;
        // vv becomes (df/2 - 1)!, the gamma term for even df: df 2 and 4 give 1, and df 6 gives 2.
        // As an int it is exact only up to 12!, that is, for df up to 26.
        for (int i = 1; i < df / 2 - 1; i++) {
            vv = vv * (v + 1);
            v++;
        }
        // For example, df 4 at x 2 gives 2 * e^-1 / (4 * 1) ≈ 0.184.
        double y = Math.pow(x, (df / 2 - 1)) * Math.exp(-x / 2) / (Math.pow(2, df / 2) * vv);
        return y;
    }

    public double getYmax() {
        int vv = 1;
        int v = 1;
        double ymax = 0;
        for (int i = 1; i < df / 2 - 1; i++) {
            vv = vv * (v + 1);
            v++;
        }
        // Samples only whole units from lowLimit. The peak sits at df-2 for df ≥ 2, so it is hit
        // exactly when lowLimit is a whole number.
        for (double x = lowLimit; x < upLimit; x = x + 1) {
            double y= Math.pow(x, (df / 2 - 1)) * Math.exp(-x / 2) / (Math.pow(2, df / 2) * vv);
            ymax= Math.max(ymax,y);
        }
        return ymax;
    }

    public void setYmax(double y){
        Ymax= y;
        // Once this flag is set, paint no longer recomputes Ymax, and nothing in this class clears
        // it.
        setYmax=true;
        repaint();
    }
}

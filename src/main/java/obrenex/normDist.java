package obrenex;

import RVLS.message;

/**
 * Canvas that plots the normal density for a mean and sd on the axes of chisquare.
 */
public class normDist extends chisquare {
    protected double mean = 0;
    protected double sd = 1;

    public normDist() {
        super();
        setTitle("Normal Distribution");
        // Limits follow the default mean and sd, -4..4.
        paramChange();
    }

    public void setMean(double mean) {
        this.mean = mean;
        paramChange();
    }

    public void setSd(double sd) {
        // An sd of 0 is refused, and sd keeps its old value.
        if (Math.abs(sd - 0) < .001) {
            message m = new message("\r\r\rStandard Error should not be 0");
            m.show();
            return;
        }
        this.sd = sd;
        paramChange();
    }

    public void paramChange() {
        if (autoSetLimits) {
            // Four standard deviations each side of the mean.
            lowLimit = mean - 4 * sd;
            firstTick = lowLimit;
            upLimit = mean + 4 * sd;
            range = upLimit - lowLimit;
        }
        if (autoRepaint)
            repaint();
    }

    public double getDensity(double x) {
        double z = (x - mean) / sd;
        return Math.exp(-z * z / 2) / (sd * Math.sqrt(2 * Math.PI));
    }

    public double getYmax() {
        // The peak, at the mean.
        return 1 / (sd * Math.sqrt(2 * Math.PI));
    }
}

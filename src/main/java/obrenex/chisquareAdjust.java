package obrenex;

import RVLS.message;

/*
Adjust the graphic of the chi-square to the central point of
the mean and to the right or left side to give a skewness effect.
*/

public class chisquareAdjust extends chisquare {
    //also inherrit the df variable;
  // Mean for the graphic (Random variable) and Standar deviation (degree dispersion)
  protected double mean,sd;
  //scaling parameters for the curve, k variability u location
  protected double k=1;
  /**
   * The plotted variable is k*C + u for a chi-square C. When positiveSkew is false, the curve is
   * mirrored within the limits.
   */
  protected double u=0;
  boolean positiveSkew = true;

  public chisquareAdjust() {
      super();
      // mean and sd are still 0 here, so the title shows them as 0.0.
      setTitle("Chi-square adjusted, df=" + df + ", mean=" + mean + ", sd=" + sd);
  }


  //******************* Set methods*************************************

  public void setSkewDegree(int df){
            //set the degree of freedom with sign that create the skewness
        if (df<0)
            positiveSkew=false;
        else
            positiveSkew=true;
        // The sign only picks the skew direction, and the magnitude must still be even for setDf.
        // Call this before setMeanSd, which reads df.
        df=Math.abs(df);
        setDf(df);   //generic setDf

  }



  public void setMeanSd (double mean,double sd){
        //SetMeanSd accept values from center and spread to creates u and k (translation)
        if (Math.abs(sd-0)<.001) {
            message m= new message("\r\r\rStandard Error should not be 0");
            m.show();
            return;
        }
        this.mean=mean;
        this.sd=sd;
        // A chi-square has mean df and sd sqrt(2df), and k*df equals sd*sqrt(df/2), so the result
        // has the requested mean and sd. For example, df 4 and sd 2 give k ≈ 0.707 and u = mean -
        // 2.83.
        k = sd / Math.sqrt(2 * df);
        u = mean-sd*Math.sqrt((double)df / 2);
        paramChange();
  }

  public void setLimits(double LL, double UL, int numTicks){
      //LL = lower limit, UL = upper limit at axis, numTicks is number of ticks
        this.lowLimit=LL;
        this.upLimit= UL;
        this.range= upLimit-lowLimit;
        this.numTicks= numTicks;
        firstTick=lowLimit;
        // getDensity mirrors about the midpoint of the limits, so u is rebuilt from them to keep
        // the mirrored mean at mean.
        if (!positiveSkew)
            u=upLimit+lowLimit-k*df-mean;
        if (autoRepaint) repaint();
  }

  public void paramChange(){
      if (autoSetLimits){
         //change the limits according to the std error
        lowLimit = u;
        firstTick= lowLimit;
        // The left edge is at u, where the support starts. The right edge is four sd past the
        // mean, then scaled by k and shifted by u.
        upLimit = df + 4 * Math.sqrt(2 * df);
        upLimit = k*upLimit + u;

        //Set the scale and adjust limits for the Skewness
        if(!positiveSkew){
            //Limits chosen for std errors 1 to 5
            if (Math.abs(sd-1)<.00005){
                // Fixed axes apply only when sd exactly matches 1 to 5; other sd keep the computed
                // limits.
                lowLimit=-4.2;
                upLimit=6.0;
            }
            else if (Math.abs(sd-2)<.00005){
                lowLimit=-7.2;
                upLimit=8.0;
            }
            else if (Math.abs(sd-3)<.00005){
                lowLimit=-10;
                upLimit=10.1;
            }
            else if (Math.abs(sd-4)<.00005){
                lowLimit=-11.0;
                upLimit=12.0;
            }
            else if (Math.abs(sd-5)<.00005){
                lowLimit=-12.0;
                upLimit=13.0;
            }
            firstTick= lowLimit;
            u=upLimit+lowLimit-k*df-mean;
        }

        range= upLimit- lowLimit;
      }   //if
      else if (!positiveSkew)
        u=upLimit+lowLimit-k*df-mean;   // mirror about the kept limits, centred on mean

        if (autoRepaint) repaint();
  }

  public double getDensity(double x) {
        int vv=1;
        int v=1;
        if (!positiveSkew)  //skew to the left
            x= (upLimit+lowLimit-u -x)/k; //find the rigth x for the formula
        else  //skew to the right
            x= (x-u)/k;  //k is the change in the variability u is the change in location
        for(int i=1;i<df/2-1;i++){
            vv=vv*(v+1);
            v++;
        }
        double y;
        // Dividing by k keeps the total area at 1 after scaling; x ≤ 0 lies outside the support.
        if ( x>0 )
         y= Math.pow(x,(df/2-1))*Math.exp(-x/2)/(Math.pow(2,df/2)*vv*k);
        else
         y=0;     // density is zero outside the support
        return y;
  }

  public double getYmax(){
        int vv=1;
        int v=1;
        double ymax=0.0;
        for(int i=1;i<df/2-1;i++){
            vv=vv*(v+1);
            v++;
        }
        // Samples the unscaled variable at 0..29 regardless of the limits; x = 0 holds the peak for df 2.
        for (double x=0; x<30; x++){
            if ( x>=0 ){
             double y= Math.pow(x,(df/2-1))*Math.exp(-x/2)/(Math.pow(2,df/2)*vv*k);
             ymax= Math.max(ymax,y);
             }
        }
        return ymax;
  }


}

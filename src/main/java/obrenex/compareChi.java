/*
 * Shows two populations side by side for comparison, each picked by mean, standard deviation and
 * skewness menus. Each population has a normal curve and a scaled chi-square curve stacked on the
 * same bounds: a skewness of "None" shows the normal curve, and any other choice hides it and
 * shows the chi-square one. One item listener sends each menu change to its population's handler,
 * which reads that population's three menus and passes mean, sd and a signed df to the shown
 * canvas. All four canvases share fixed -20..20 limits and one Y maximum, so their heights compare
 * directly.
 */
package obrenex;

import java.applet.Applet;
import java.awt.Choice;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import symantec.itools.lang.Context;

public class compareChi extends Applet {
    /**
     * choice1 to choice3 hold mean, sd and skewness for population 1, and choice4 to choice6 hold
     * the same for population 2; the listener's routing depends on this split.
     */
    Choice choice6;
    Choice choice5;
    Choice choice4;
    Choice choice3;
    Choice choice2;
    Choice choice1;
    Label label8;
    Label label7;
    Label label6;
    Label label5;
    Label label4;
    Label label3;
    Label label2;
    Label label1;
    normDist normDist2;
    normDist normDist1;
    chisquareAdjust chisquareAdjust1;
    chisquareAdjust chisquareAdjust2;

    /**
     * Peak height shared by all four canvases so that differently shaped curves use one vertical
     * scale.
     */
    double Ymax;

    public void init() {
        //{{INIT_CONTROLS
        Context.setApplet(this);
        // With no layout manager, every component is placed by setBounds, in absolute pixels
        // within the 400x400 area.
        setLayout(null);
        setSize(400,400);
        choice6 = new Choice();
        choice6.addItem("None");
        choice6.addItem("Slight positive");
        choice6.addItem("Moderate positive");
        choice6.addItem("Severe positive");
        choice6.addItem("Slight negative");
        choice6.addItem("Moderate negative");
        choice6.addItem("Severe negative");
        choice6.setFont(new Font("Application", Font.PLAIN, 10));
        add(choice6);
        choice6.setBounds(15,341,120,18);
        choice5 = new Choice();
        choice5.addItem("1");
        choice5.addItem("2");
        choice5.addItem("3");
        choice5.addItem("4");
        choice5.addItem("5");
        try {
            // Index 2 is the item "3", so sd starts at 3, matching the setSd(3) given to the
            // normal curves below.
            choice5.select(2);
        } catch (IllegalArgumentException illegalArgumentException) { }

        choice5.setFont(new Font("Application", Font.PLAIN, 10));
        add(choice5);
        choice5.setBounds(15,296,120,18);
        choice4 = new Choice();
        choice4.addItem("0");
        choice4.addItem("1");
        choice4.addItem("2");
        choice4.addItem("3");
        choice4.addItem("4");
        choice4.setFont(new Font("Application", Font.PLAIN, 10));
        add(choice4);
        choice4.setBounds(15,251,120,18);
        choice3 = new Choice();
        choice3.addItem("None");
        choice3.addItem("Slight positive");
        choice3.addItem("Moderate positive");
        choice3.addItem("Severe positive");
        choice3.addItem("Slight negative");
        choice3.addItem("Moderate negative");
        choice3.addItem("Severe negative");
        choice3.setFont(new Font("Application", Font.PLAIN, 10));
        add(choice3);
        choice3.setBounds(15,156,120,18);
        choice2 = new Choice();
        choice2.addItem("1");
        choice2.addItem("2");
        choice2.addItem("3");
        choice2.addItem("4");
        choice2.addItem("5");
        try {
            choice2.select(2);
        } catch (IllegalArgumentException illegalArgumentException) { }

        choice2.setFont(new Font("Application", Font.PLAIN, 10));
        add(choice2);
        choice2.setBounds(15,111,120,18);
        choice1 = new Choice();
        choice1.addItem("0");
        choice1.addItem("1");
        choice1.addItem("2");
        choice1.addItem("3");
        choice1.addItem("4");
        choice1.setFont(new Font("Application", Font.PLAIN, 10));
        add(choice1);
        choice1.setBounds(15,66,120,18);
        label8 = new Label("Skewness:");
        label8.setBounds(15,325,71,16);
        add(label8);
        label7 = new Label("Sd:");
        label7.setBounds(15,280,71,16);
        add(label7);
        label6 = new Label("Mean:");
        label6.setBounds(15,235,71,16);
        add(label6);
        label5 = new Label("Skewness:");
        label5.setBounds(15,140,71,16);
        add(label5);
        label4 = new Label("Sd:");
        label4.setBounds(15,95,71,16);
        add(label4);
        label3 = new Label("Mean:");
        label3.setBounds(15,50,71,16);
        add(label3);
        label2 = new Label("Population 2:");
        label2.setBounds(15,205,100,19);
        label2.setFont(new Font("Dialog", Font.PLAIN, 14));
        add(label2);
        label1 = new Label("Population 1:");
        label1.setBounds(15,20,100,19);
        label1.setFont(new Font("Dialog", Font.PLAIN, 14));
        add(label1);
        //}}

        System.out.println("mean font="+label3.getFont()+", choice font="+choice6.getFont());

        // Given to each canvas through setYmax, which also sets the flag that stops paint from
        // recomputing the maximum from the current limits.
        Ymax=.52026;

        //Add the pixels valuesafter the form has been sized by browser
        chisquareAdjust1=new chisquareAdjust();
        chisquareAdjust1.setTitle("");
        chisquareAdjust1.setBounds(123,20,270,161);
        add(chisquareAdjust1);
        // Starts hidden because the skewness menu starts at "None", so the normal curve on the
        // same bounds is the one seen first.
        chisquareAdjust1.setVisible(false);
        // Limits are set before autoSetLimits goes false, so they stay at -20..20; later
        // paramChange calls keep them and only re-centre a negative skew on them.
        chisquareAdjust1.setLimits(-20.0, 20.0, 8);
        chisquareAdjust1.setYmax(Ymax);
        chisquareAdjust1.autoSetLimits=false;

        normDist1=new normDist();
        normDist1.setBounds(123,20,270,161);
        add(normDist1);
        normDist1.setTitle("");
        normDist1.setYmax(Ymax);
        // Matches the sd menu's starting selection of 3, so the first view agrees with the menus.
        normDist1.setSd(3);
        normDist1.setLimits(-20.0, 20.0, 8);
        normDist1.autoSetLimits=false;

        chisquareAdjust2=new chisquareAdjust();
        chisquareAdjust2.setTitle("");
         chisquareAdjust2.setBounds(123,205,270,161);
        add(chisquareAdjust2);
        chisquareAdjust2.setVisible(false);
        chisquareAdjust2.setLimits(-20.0, 20.0, 8);
        chisquareAdjust2.setYmax(Ymax);
        chisquareAdjust2.autoSetLimits=false;

        normDist2=new normDist();
        normDist2.setBounds(123,205,270,161);
        add(normDist2);
        normDist2.setTitle("");
        normDist2.setSd(3);
        normDist2.setLimits(-20.0, 20.0, 8);
        normDist2.setYmax(Ymax);
        normDist2.autoSetLimits=false;

        //{{REGISTER_LISTENERS
        SymItem lSymItem = new SymItem();
        choice6.addItemListener(lSymItem);
        choice1.addItemListener(lSymItem);
        choice2.addItemListener(lSymItem);
        choice3.addItemListener(lSymItem);
        choice4.addItemListener(lSymItem);
        choice5.addItemListener(lSymItem);
        //}}
    }

    /**
     * Any source other than choice1 to choice3 goes to population 2, so another control registered
     * with this listener would also trigger population2_change.
     */
    class SymItem implements ItemListener {
        public void itemStateChanged(ItemEvent event) {
            Object object = event.getSource();
            if (object == compareChi.this.choice1)
                population1_change();
            else if (object == compareChi.this.choice2)
                population1_change();
            else if (object == compareChi.this.choice3)
                population1_change();
            else
                population2_change();
        }
    }

    void population1_change() {
        //NormalDist performs all checking and throws message
        int mean=choice1.getSelectedIndex();
        // The mean index 0..4 is used as the mean itself, and the sd index 0..4 is shifted to sd
        // 1..5.
        int sd=choice2.getSelectedIndex()+1;
        int df=0;
        if (choice3.getSelectedIndex()==0){
            // The two canvases share bounds, so exactly one must be visible; the swap happens only
            // when the wanted one is hidden.
            if (!normDist1.isVisible()){
                chisquareAdjust1.setVisible(false);
                normDist1.setVisible(true);
            }
           normDist1.setMean(mean);
           normDist1.setSd(sd);
        }
        else{
            if (!chisquareAdjust1.isVisible()){
                chisquareAdjust1.setVisible(true);
                normDist1.setVisible(false);
            }
            //get correspondies degree of fredoom for the skewness
            if(choice3.getSelectedIndex()==1)
                df=10;
            else if(choice3.getSelectedIndex()==2)
                df=6;
            else if(choice3.getSelectedIndex()==3)
                df=4;
            else if(choice3.getSelectedIndex()==4)
                df=-10;
            else if(choice3.getSelectedIndex()==5)
                df=-6;
            else if(choice3.getSelectedIndex()==6)
                df=-4;
            // Smaller df gives a stronger skew and a negative df mirrors it to the left; all
            // mapped values are even, so setDf accepts them. setSkewDegree must run before
            // setMeanSd, which uses df to compute k and u. Example: "Slight positive" gives df 10;
            // with mean 0 and sd 3, k = 3/sqrt(20) ≈ 0.671 and u = -3*sqrt(5) ≈ -6.708, so the
            // scaled mean k*10+u is 0.
            chisquareAdjust1.setSkewDegree(df);
            chisquareAdjust1.setMeanSd(mean,sd);
        }
    }

    /**
     * Does what population1_change does, using choice4 to choice6 and the second pair of canvases.
     */
    void population2_change() {
        //NormalDist2 performs all chqcking and throws message
        int mean2=choice4.getSelectedIndex();
        int sd2=choice5.getSelectedIndex()+1;
        int df=0;
        if (choice6.getSelectedIndex()==0){
             if (!normDist2.isVisible()){
                chisquareAdjust2.setVisible(false);
                normDist2.setVisible(true);
            }
           normDist2.setMean(mean2);
           normDist2.setSd(sd2);
        }
        else{
            if (!chisquareAdjust2.isVisible()){
                chisquareAdjust2.setVisible(true);
                normDist2.setVisible(false);
            }
            //get correspondies degree of fredoom for the skewness
            if(choice6.getSelectedIndex()==1)
                df=10;
            else if(choice6.getSelectedIndex()==2)
                df=6;
            else if(choice6.getSelectedIndex()==3)
                df=4;
            else if(choice6.getSelectedIndex()==4)
                df=-10;
            else if(choice6.getSelectedIndex()==5)
                df=-6;
            else if(choice6.getSelectedIndex()==6)
                df=-4;
            // For a negative df, the u that setMeanSd computes is replaced in paramChange, because
            // autoSetLimits is false. Example: "Severe negative" gives df 4 with a left skew; with
            // mean 2 and sd 1, k = 1/sqrt(8) ≈ 0.354, and u becomes 20 + (-20) - 0.354*4 - 2 ≈
            // -3.414, which places the mirrored curve around mean 2.
            chisquareAdjust2.setSkewDegree(df);
            chisquareAdjust2.setMeanSd(mean2,sd2);
        }
    }
}

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.color.ICC_Profile;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Page for the gamma of the red, green and blue channels, kept in the profile's TRC tags.
 */
public class GammaPanel extends JPanel {
    static final int[] trc_tags={ICC_Profile.icSigRedTRCTag, ICC_Profile.icSigGreenTRCTag, ICC_Profile.icSigBlueTRCTag};
    CalibApp calib;
    JTextField[] fields={new JTextField(CalibApp.stringDim), new JTextField(CalibApp.stringDim), new JTextField(CalibApp.stringDim)};
    double[] gamma={2.2, 2.2, 2.2};

    public GammaPanel(CalibApp calib) {
	super(true);
	this.calib=calib;
	setBorder(BorderFactory.createEmptyBorder(10,30,10,30));
	setLayout(new BorderLayout());
	add(calib.createTitlePanel(calib.texts.gamma_title,new JTextArea(calib.texts.gamma_msg,1,0)),BorderLayout.NORTH);

	JPanel grid=new JPanel(new GridLayout(0,2,10,4));
	grid.add(new JLabel(calib.texts.label_red)); grid.add(fields[0]);
	grid.add(new JLabel(calib.texts.label_green)); grid.add(fields[1]);
	grid.add(new JLabel(calib.texts.label_blue)); grid.add(fields[2]);
	JPanel center=new JPanel();
	center.add(grid);
	add(center,BorderLayout.CENTER);
    }

    // shows the profile's gamma per channel, 2.2 where the curve is a table
    public void update() {
	for (int i=0;i<3;i++) {
	    try {
		gamma[i]=CalibApp.crt_profile.getGamma(i);
	    } catch (Exception e) {
		gamma[i]=2.2;
	    }
	    calib.printDouble(gamma[i],fields[i]);
	}
    }

    // writes each gamma as a one-value 'curv' tag: signature, 4 reserved bytes, a count of 1, then
    // the gamma as u8Fixed8Number
    public void setData() {
	for (int i=0;i<3;i++) {
	    gamma[i]=calib.readDouble(fields[i],gamma[i]);
	    int fixed=(int)Math.round(gamma[i]*256.0);
	    byte[] curv={'c','u','r','v', 0,0,0,0, 0,0,0,1, (byte)(fixed>>8),(byte)fixed};
	    CalibApp.crt_profile.setData(trc_tags[i],curv);
	}
    }
}

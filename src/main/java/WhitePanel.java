/*
 * Edits the white point through three text fields while calib keeps the values. update copies
 * calib's wx, wy and wY into the fields. update_profile reads them back and has calib rebuild the
 * profile matrix. So update has to run before the page is shown, and update_profile after the
 * user's edits.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Page for the colour (x, y) and the brightness (Y) of the monitor's white.
 */
public class WhitePanel extends JPanel {
    CalibApp calib;
    /**
     * Each field is CalibApp.stringDim columns wide, the same width as GammaPanel's fields.
     */
    JTextField wx=new JTextField(CalibApp.stringDim), wy=new JTextField(CalibApp.stringDim), wY=new JTextField(CalibApp.stringDim);

    public WhitePanel(CalibApp calib) {
	super(true);
	this.calib=calib;
	setBorder(BorderFactory.createEmptyBorder(10,30,10,30));
	setLayout(new BorderLayout());
	add(calib.createTitlePanel(calib.texts.white_title,new JTextArea(calib.texts.white_msg,2,0)),BorderLayout.NORTH);

	JPanel fields=new JPanel(new GridLayout(0,2,10,4));
	fields.add(new JLabel(calib.texts.label_white_colour+" x")); fields.add(wx);
	fields.add(new JLabel(calib.texts.label_white_colour+" y")); fields.add(wy);
	fields.add(new JLabel(calib.texts.label_white_brightness+" Y")); fields.add(wY);
	JPanel center=new JPanel();
	center.add(fields);
	add(center,BorderLayout.CENTER);
    }

    public void update() {
	calib.printDouble(calib.wx,wx); calib.printDouble(calib.wy,wy); calib.printDouble(calib.wY,wY);
    }

    // a field that is not a number keeps calib's value
    public void update_profile() {
	calib.wx=calib.readDouble(wx,calib.wx); calib.wy=calib.readDouble(wy,calib.wy); calib.wY=calib.readDouble(wY,calib.wY);
	// Runs after all three reads so the rebuilt matrix uses the new white; WizardTest sees a typed
	// Y in the profile's media white point.
	calib.update_profile_matrix();
    }
}

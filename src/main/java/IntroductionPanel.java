import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * First page: a title and a message that tell what the wizard does.
 */
public class IntroductionPanel extends JPanel {
    CalibApp calib;

    public IntroductionPanel(CalibApp calib) {
	super(true);
	this.calib=calib;
	setBorder(BorderFactory.createEmptyBorder(10,30,10,30));
	setLayout(new BorderLayout());
	add(calib.createTitlePanel(calib.texts.intr_title,new JTextArea(calib.texts.intr_msg,4,0)),BorderLayout.NORTH);
    }
}

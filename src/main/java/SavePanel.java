import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Last page: sums up the profile about to be saved, then tells whether the page took it.
 */
public class SavePanel extends JPanel {
    CalibApp calib;
    JTextArea msg=new JTextArea(3,0);

    public SavePanel(CalibApp calib) {
	super(true);
	this.calib=calib;
	setBorder(BorderFactory.createEmptyBorder(10,30,10,30));
	setLayout(new BorderLayout());
	add(calib.createTitlePanel(calib.texts.save_title,msg),BorderLayout.NORTH);
	update_message();
    }

    public void update_message() {
	msg.setText(String.format(calib.texts.save_msg,calib.wx,calib.wy,calib.wY));
    }

    public void show_update(boolean registered) {
	msg.setText(registered ? calib.texts.save_done : calib.texts.save_failed);
    }
}

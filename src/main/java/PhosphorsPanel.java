import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Page where the chromaticities of the phosphors and of the white are picked from the CrtData
 * monitors or typed in.
 */
public class PhosphorsPanel extends JPanel {
    CalibApp calib;
    JComboBox<String> monitors;
    JTextField rx=new JTextField(), gx=new JTextField(), bx=new JTextField();
    JTextField ry=new JTextField(), gy=new JTextField(), by=new JTextField();
    JTextField wx=new JTextField(), wy=new JTextField(), wY=new JTextField();
    JLabel dsc=new JLabel(" ");

    public PhosphorsPanel(CalibApp calib) {
	super(true);
	this.calib=calib;
	setBorder(BorderFactory.createEmptyBorder(10,30,10,30));
	setLayout(new BorderLayout());
	add(calib.createTitlePanel(calib.texts.phosphors_title,new JTextArea(calib.texts.phosphors_msg,2,0)),BorderLayout.NORTH);

	// the listener runs CrtData.init, which fills the names that the combo box lists
	BoxListener listener=new BoxListener(rx,gx,bx,ry,gy,by,wx,wy,wY,calib,dsc);
	monitors=new JComboBox<String>(CrtData.name);
	monitors.addItemListener(listener);

	JPanel fields=new JPanel(new GridLayout(0,4));
	fields.add(new JLabel()); fields.add(new JLabel("x")); fields.add(new JLabel("y")); fields.add(new JLabel("Y"));
	fields.add(new JLabel(calib.texts.label_red)); fields.add(rx); fields.add(ry); fields.add(new JLabel());
	fields.add(new JLabel(calib.texts.label_green)); fields.add(gx); fields.add(gy); fields.add(new JLabel());
	fields.add(new JLabel(calib.texts.label_blue)); fields.add(bx); fields.add(by); fields.add(new JLabel());
	fields.add(new JLabel(calib.texts.label_white)); fields.add(wx); fields.add(wy); fields.add(wY);

	JPanel center=new JPanel(new BorderLayout());
	center.add(monitors,BorderLayout.NORTH);
	center.add(fields,BorderLayout.CENTER);
	center.add(dsc,BorderLayout.SOUTH);
	add(center,BorderLayout.CENTER);
    }

    // shows calib's current values in the fields
    public void panel_update() {
	calib.printDouble(calib.rx,rx); calib.printDouble(calib.gx,gx); calib.printDouble(calib.bx,bx);
	calib.printDouble(calib.ry,ry); calib.printDouble(calib.gy,gy); calib.printDouble(calib.by,by);
	calib.printDouble(calib.wx,wx); calib.printDouble(calib.wy,wy); calib.printDouble(calib.wY,wY);
    }

    // reads the fields into calib and the profile; a field that is not a number keeps calib's value
    public void update_profile() {
	calib.rx=calib.readDouble(rx,calib.rx); calib.gx=calib.readDouble(gx,calib.gx); calib.bx=calib.readDouble(bx,calib.bx);
	calib.ry=calib.readDouble(ry,calib.ry); calib.gy=calib.readDouble(gy,calib.gy); calib.by=calib.readDouble(by,calib.by);
	calib.wx=calib.readDouble(wx,calib.wx); calib.wy=calib.readDouble(wy,calib.wy); calib.wY=calib.readDouble(wY,calib.wY);
	calib.update_profile_matrix();
    }
}

/*
 * Builds the brightness step panel. The top holds a title and a four-row message from the CalibApp
 * texts. The center shows welcome.gif, or an error text when CalibApp.loadImage returns null.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class BrightnessPanel extends JPanel {
    String imageFile="welcome.gif";
    CalibApp calib;
    Image image;

    public BrightnessPanel(CalibApp calib) {
	// Passing true asks JPanel for double buffering.
	super(true);
	this.calib=calib;
	setBorder(BorderFactory.createEmptyBorder(10,30,10,30));
	setLayout(new BorderLayout());

	add(calib.createTitlePanel(calib.texts.bright_title,new JTextArea(calib.texts.bright_msg,4,0)),BorderLayout.NORTH);

	Image img = calib.loadImage(imageFile);
	if (img == null) {
	    Container pan2 = new JPanel(new GridLayout(0,1));
	    pan2.add(new JTextArea("Error loading image",0,0));
            add(pan2,BorderLayout.CENTER); 
	} else {
	    // wait until the image is fully loaded before showing it
	    MediaTracker tracker=new MediaTracker(this);
	    tracker.addImage(img,0);
	    // An interruption is swallowed, so the image panel can be added before loading has
	    // finished.
	    try { tracker.waitForID(0); } catch(InterruptedException ie) { }
            add(new ImagePanel(img),BorderLayout.CENTER); 
        }
    }
}

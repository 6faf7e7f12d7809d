/*
 * Draws one image centred in the panel; passing the panel as image observer repaints it once an
 * image still loading arrives.
 */
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Panel that paints one image in its middle.
 */
public class ImagePanel extends JPanel {
    Image image;

    public ImagePanel(Image image) {
	super(true);
	this.image=image;
    }

    protected void paintComponent(Graphics g) {
	super.paintComponent(g);
	g.drawImage(image,(getWidth()-image.getWidth(this))/2,(getHeight()-image.getHeight(this))/2,this);
    }
}

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * The applet the web page loads: the wizard in its content pane.
 */
public class CalibAppApplet extends JApplet {
    public void init() {
	CalibApp.progressLabel = new JLabel();
	CalibApp.progressBar = new JProgressBar(0, CalibApp.totalPanels);
	getContentPane().add(new CalibApp(this));
    }
}

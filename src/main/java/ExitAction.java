/*
 * Ends the program with status 0 on any action event.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitAction implements ActionListener {
	public void actionPerformed(ActionEvent e) {System.exit(0);}
}

/*
 * Ends the program with status 0 when the window is closing.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

  final class ExitOnClose extends WindowAdapter {
        public  void windowClosing(WindowEvent e) {
            System.exit(0);  
        }
    }

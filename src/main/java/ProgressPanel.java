/*
 * Fixed insets pad the contents: 40 top, 30 sides, 20 bottom.
 */
import java.awt.Insets;

import javax.swing.JPanel;

	final class ProgressPanel extends JPanel {
			public Insets getInsets() {
                return new Insets(40, 30, 20, 30);
            }
			}

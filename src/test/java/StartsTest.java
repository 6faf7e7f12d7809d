/*
 * Starts the program both ways in real windows. main shows the wizard as the only content of a
 * frame that ends the JVM when closed. AppletHost.main runs it as an applet whose profile is not
 * the JDK's sRGB instance and whose button icons have finished loading. Clicking Update on the
 * save page passes build_cookie_string to the page's register function, which prints it.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.MediaTracker;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.event.WindowListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The two starts, in real windows: they need a display (xvfb-run on a machine without one). */
class StartsTest {

    @AfterEach
    void closeWindows() {
        // dispose does not send windowClosing, so ExitOnClose does not end the JVM between tests.
        for (Frame frame : Frame.getFrames()) frame.dispose();
    }

    @Test
    void standAloneShowsTheWizardInItsFrame() {
        CalibApp.main(new String[0]);
        CalibApp calib = CalibApp.sharedInstance();
        assertTrue(CalibApp.frame.isVisible());
        assertArrayEquals(new Object[] {calib}, CalibApp.frame.getContentPane().getComponents());
        assertTrue(calib.introductionPanel.isVisible());
        assertEquals(calib.texts.label_start, calib.ok_button.getText());
        boolean exits = false;
        for (WindowListener listener : CalibApp.frame.getWindowListeners()) exits |= listener instanceof ExitOnClose;
        assertTrue(exits);
    }

    @Test
    void appletReadsItsProfileAndImagesFromItsCodeBase() throws Exception {
        AppletHost.main(new String[0]);
        CalibApp calib = CalibApp.sharedInstance();
        assertTrue(calib.getApplet() instanceof CalibAppApplet);
        assertTrue(calib.isShowing());
        assertNotSame(ICC_Profile.getInstance(ColorSpace.CS_sRGB), CalibApp.crt_profile);
        assertEquals(MediaTracker.COMPLETE, ((ImageIcon) calib.ok_button.getIcon()).getImageLoadStatus());
    }

    @Test
    void updateHandsTheProfileToThePage() throws Exception {
        AppletHost.main(new String[0]);
        CalibApp calib = CalibApp.sharedInstance();
        // Five clicks go from the introduction through brightness, phosphors, white and gamma to
        // the save page.
        for (int i = 0; i < 5; i++) calib.ok_button.doClick();
        assertTrue(calib.savePanel.msg.getText().contains("0.3127"));
        // Built before the Update click, so the expected line is the same string that register
        // should print.
        String profile = calib.build_cookie_string();

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures standard output, where JSObject.call prints "register: " followed by its
        // argument; the finally block puts the old stream back even if the click throws.
        System.setOut(new PrintStream(printed, true));
        try {
            calib.ok_button.doClick();
        } finally {
            System.setOut(out);
        }
        assertEquals("register: " + profile, printed.toString().trim());
        assertEquals(calib.texts.save_done, calib.savePanel.msg.getText());
    }
}

/*
 * Builds the wizard the way the stand-alone program does, but without a frame, and drives it
 * through its ok and back buttons. The tests check the page shown, the button captions and icons,
 * the field texts and the numbers in build_cookie_string. The helpers set up the static progress
 * widgets, advance a given number of pages, search component trees and parse the cookie into 21
 * numbers.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

/** The wizard's pages, driven through its buttons as the stand-alone program builds it. */
class WizardTest {

    /**
     * Sets the static progress label and bar before construction, in the same order
     * CalibAppApplet.init does.
     */
    static CalibApp wizard() {
        CalibApp.progressLabel = new JLabel();
        CalibApp.progressBar = new JProgressBar();
        return new CalibApp();
    }

    /**
     * Each click is Start or Next: 0 stays on the introduction, 1 shows brightness, 2 phosphors, 3
     * white, 4 gamma and 5 save.
     */
    static CalibApp wizardAt(int nextClicks) {
        CalibApp calib = wizard();
        for (int i = 0; i < nextClicks; i++) calib.ok_button.doClick();
        return calib;
    }

    /**
     * Searches depth-first in getComponents order, so matches come out in layout order; a match
     * that is itself a container is searched as well.
     */
    static <T> List<T> find(Container in, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : in.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container) found.addAll(find((Container) c, type));
        }
        return found;
    }

    /**
     * The cookie is 21 numbers joined by '&'. The tests read 0 to 8 as three triples whose sums
     * give the D50 white, 9 to 11 as the media white, 12 and 14 as the red and blue gammas, and 15
     * to 20 as values that RemoveViewingConditions zeroes.
     */
    static double[] cookie(CalibApp calib) {
        String[] values = calib.build_cookie_string().split("&");
        assertEquals(21, values.length);
        double[] numbers = new double[21];
        for (int i = 0; i < 21; i++) numbers[i] = Double.parseDouble(values[i]);
        return numbers;
    }

    @Test
    void startShowsTheBrightnessPage() {
        CalibApp calib = wizard();
        assertTrue(calib.introductionPanel.isVisible());
        assertFalse(calib.back_button.isVisible());
        calib.ok_button.doClick();

        assertTrue(calib.brightnessPanel.isVisible());
        assertFalse(calib.introductionPanel.isVisible());
        assertTrue(calib.back_button.isVisible());
        assertEquals(calib.texts.label_next, calib.ok_button.getText());
        List<String> texts = new ArrayList<>();
        for (JTextArea area : find(calib.brightnessPanel, JTextArea.class)) texts.add(area.getText());
        assertEquals(List.of(calib.texts.bright_title, calib.texts.bright_msg), texts);
        assertEquals(4, calib.texts.bright_msg.split("\n").length);
        assertEquals(1, find(calib.brightnessPanel, ImagePanel.class).size());
    }

    @Test
    void phosphorsPageListsTheMonitorsAndWritesThePickedOne() {
        CalibApp calib = wizardAt(2);
        PhosphorsPanel page = calib.phosphorsPanel;
        assertTrue(page.isVisible());
        assertEquals(CrtData.nmb, page.monitors.getItemCount());
        for (int i = 0; i < CrtData.nmb; i++) assertEquals(CrtData.name[i], page.monitors.getItemAt(i));

        // "Current Selection" shows the profile's own values: for sRGB, the "sRGB Monitor" row
        int srgb = List.of(CrtData.name).indexOf("sRGB Monitor");
        // Rows hold red, green, blue and white, each as x and y, with Y added for white; shown
        // reorders them into the order of the fields compared below.
        double[][] row = CrtData.data[srgb];
        double[] shown = {row[0][0], row[0][1], row[1][0], row[1][1], row[2][0], row[2][1], row[3][0], row[3][1], row[3][2]};
        assertEquals(0, page.monitors.getSelectedIndex());
        assertArrayEquals(shown, new double[] {num(page.rx), num(page.ry), num(page.gx), num(page.gy),
            num(page.bx), num(page.by), num(page.wx), num(page.wy), num(page.wY)}, 1e-3);

        // Next reads the fields into calib, so the cookie taken on the white page reflects the
        // sRGB row.
        page.monitors.setSelectedIndex(srgb);
        calib.ok_button.doClick();
        assertTrue(calib.whitePanel.isVisible());
        double[] first = cookie(calib);
        // the three colorants add up to the D50 white, whatever the monitor
        for (int i = 0; i < 3; i++) assertEquals(new double[] {0.9642, 1, 0.8249}[i], first[3 * i] + first[3 * i + 1] + first[3 * i + 2], 1e-3);

        calib.back_button.doClick();
        // Picking Barco refills the fields and dsc through BoxListener. The non-number put in gy
        // then makes readDouble keep calib's old gy.
        page.monitors.setSelectedIndex(1);
        assertEquals("Barco", page.dsc.getText());
        assertEquals("0.617", page.rx.getText());
        page.gy.setText("not a number");
        double previousGy = calib.gy;
        calib.ok_button.doClick();

        // One bad field does not block the rest: gy keeps its old value while gx takes Barco's
        // 0.291.
        assertEquals(previousGy, calib.gy);
        assertEquals(0.291, calib.gx);
        double[] second = cookie(calib);
        assertFalse(java.util.Arrays.equals(first, second));
        // media white from the Barco white: x 0.3126, y 0.3290, Y 1
        assertArrayEquals(new double[] {0.3126 / 0.329, 1, (1 - 0.3126 - 0.329) / 0.329},
            new double[] {second[9], second[10], second[11]}, 1e-3);
    }

    @Test
    void whitePageShowsTheWhiteAndWritesItOnNext() {
        CalibApp calib = wizardAt(3);
        assertTrue(calib.whitePanel.isVisible());
        // The white page shows calib's current white: x 0.3127 and Y 1.0 for the sRGB profile the
        // wizard starts from.
        assertEquals("0.3127", calib.whitePanel.wx.getText());
        assertEquals("1.0", calib.whitePanel.wY.getText());

        calib.whitePanel.wY.setText("0.5");
        // Next runs update_profile, which stores 0.5 in calib.wY and, through the matrix rebuild,
        // in the Y of the profile's media white point.
        calib.ok_button.doClick();
        assertEquals(0.5, calib.wY);
        assertEquals(0.5, CalibApp.crt_profile.getMediaWhitePoint()[1], 1e-3);
    }

    @Test
    void gammaPageWritesOneValueCurves() {
        // Taken before the wizard is built, so it can be compared with the JDK profile after the
        // edits.
        byte[] builtIn = ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData();
        CalibApp calib = wizardAt(4);
        assertTrue(calib.gammaPanel.isVisible());
        // the sRGB curves are tables
        for (int i = 0; i < 3; i++) assertEquals("2.2", calib.gammaPanel.fields[i].getText());

        calib.gammaPanel.fields[0].setText("1.8");
        calib.ok_button.doClick();
        // The tolerance is one u8Fixed8 step: setData writes round(1.8*256) = 461, which reads
        // back as 461/256, about 1.80078.
        assertEquals(1.8, CalibApp.crt_profile.getGamma(0), 1.0 / 256);
        assertEquals(2.2, CalibApp.crt_profile.getGamma(2), 1.0 / 256);
        double[] values = cookie(calib);
        // Cookie position 12 holds the red gamma and position 14 the blue one, so the edit shows
        // at 12 only.
        assertEquals(1.8, values[12], 1.0 / 256);
        assertEquals(2.2, values[14], 1.0 / 256);
        // stand-alone the wizard edits a copy: the JDK's own sRGB profile stays as it was
        assertArrayEquals(builtIn, ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData());
    }

    @Test
    void backGoesOneStepBackKeepingWhatWasTyped() {
        CalibApp calib = wizardAt(3);
        calib.whitePanel.wY.setText("0.8");
        calib.ok_button.doClick();
        calib.ok_button.doClick();
        // On the save page the ok button becomes Update with the "arrow pointing out" icon; going
        // back restores Next and "arrow pointing right".
        assertTrue(calib.savePanel.isVisible());
        assertEquals(calib.texts.label_update, calib.ok_button.getText());
        assertEquals("arrow pointing out", ((ImageIcon) calib.ok_button.getIcon()).getDescription());

        calib.back_button.doClick();
        assertTrue(calib.gammaPanel.isVisible());
        assertEquals(calib.texts.label_next, calib.ok_button.getText());
        assertEquals("arrow pointing right", ((ImageIcon) calib.ok_button.getIcon()).getDescription());
        calib.back_button.doClick();
        assertTrue(calib.whitePanel.isVisible());
        // Back keeps what was typed: 0.8 shows on the white page and also on the phosphors page,
        // whose wY field shows the same calib.wY.
        assertEquals("0.8", calib.whitePanel.wY.getText());
        calib.back_button.doClick();
        assertTrue(calib.phosphorsPanel.isVisible());
        assertEquals("0.8", calib.phosphorsPanel.wY.getText());
        calib.back_button.doClick();
        assertTrue(calib.brightnessPanel.isVisible());
        calib.back_button.doClick();
        assertTrue(calib.introductionPanel.isVisible());
        // At the introduction the button reads Start again and back is hidden.
        assertEquals(calib.texts.label_start, calib.ok_button.getText());
        assertFalse(calib.back_button.isVisible());
    }

    @Test
    void removeViewingConditionsZeroesIlluminantAndSurround() {
        CalibApp calib = wizard();
        // A fresh wizard has 96.42 at position 15; after RemoveViewingConditions, positions 15 to
        // 20 are all exactly 0.
        assertEquals(96.42, cookie(calib)[15]);
        calib.RemoveViewingConditions();
        double[] values = cookie(calib);
        for (int i = 15; i < 21; i++) assertEquals(0.0, values[i]);
    }

    /**
     * Throws NumberFormatException when the field's text is not a number, which fails the calling
     * test.
     */
    static double num(javax.swing.JTextField field) {
        return Double.parseDouble(field.getText());
    }
}

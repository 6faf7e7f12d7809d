/**
 * The program's strings, one public field each, read by CalibApp and its pages.
 */
public class Texts {
    public String frame_title = "Monitor calibration";

    public String calib_progress_intr = "Building the introduction and brightness pages...";
    public String calib_progress_phosphors = "Building the phosphors page...";
    public String calib_progress_light = "Building the white, gamma and save pages...";

    /**
     * Button captions: Start on the introduction page, Next on the middle pages and Update on the
     * save page, as WizardTest checks.
     */
    public String label_back = "Back";
    public String label_start = "Start";
    public String label_next = "Next";
    public String label_update = "Update";

    public String intr_title = "Monitor calibration";
    /**
     * Four lines, matching the four rows of the text area IntroductionPanel gives it.
     */
    public String intr_msg = "This wizard describes your monitor in an ICC\n"
        + "profile: its brightness, phosphors, white and\n"
        + "gamma. At the end the profile goes to the page.\n"
        + "Press Start to begin.";

    public String bright_title = "Brightness and contrast";
    public String bright_msg = "Set the contrast of your monitor to its maximum.\n"
        + "Lower the brightness until the first step below\n"
        + "is black and the second one is just visible.\n"
        + "Then press Next.";

    public String phosphors_title = "Phosphors";
    /**
     * Two lines, matching the two rows PhosphorsPanel gives its message area; white_msg likewise
     * fills WhitePanel's two rows and gamma_msg GammaPanel's one.
     */
    public String phosphors_msg = "Pick your monitor, or type the chromaticities\n"
        + "of its phosphors and of its white.";
    public String label_red = "Red";
    public String label_green = "Green";
    public String label_blue = "Blue";
    public String label_white = "White";

    public String white_title = "White point";
    public String white_msg = "The colour (x, y) and the brightness (Y)\n"
        + "of the white of your monitor.";
    /**
     * WhitePanel appends x and y to the colour label and Y to the brightness label.
     */
    public String label_white_colour = "Colour";
    public String label_white_brightness = "Brightness";

    public String gamma_title = "Gamma";
    public String gamma_msg = "The gamma of each channel of your monitor.";

    public String save_title = "Save";
    /**
     * A format string: SavePanel fills the three %.4f with calib's wx, wy and wY in that order, so
     * a white x of 0.3127 prints as x 0.3127.
     */
    public String save_msg = "The profile will be saved with the white point\n"
        + "x %.4f, y %.4f, Y %.4f.\n"
        + "Press Update to hand it to the page.";
    /**
     * SavePanel.show_update puts one of these in place of the whole summary, save_done when the
     * page registered the profile.
     */
    public String save_done = "The page took the profile.";
    public String save_failed = "The page did not take the profile.";
}

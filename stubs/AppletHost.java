/*
 * Stand-in for the web browser that hosted the applet, which no longer exists. It puts a
 * CalibAppApplet in a frame with the working folder (the project folder) as code base and
 * document base, loads images through the Toolkit and prints status messages; the rest of the
 * browser is left out.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

public class AppletHost implements AppletStub, AppletContext {
    URL base;

    AppletHost(URL base) {
        this.base = base;
    }

    public static void main(String[] args) throws Exception {
        CalibAppApplet applet = new CalibAppApplet();
        applet.setStub(new AppletHost(new File(".").getCanonicalFile().toURI().toURL()));
        JFrame frame = new JFrame("CalibAppApplet");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(applet);
        frame.setSize(CalibApp.WIDTH, CalibApp.HEIGHT);
        frame.setVisible(true);
        applet.init();
        applet.start();
        frame.validate();
    }

    // AppletStub
    public boolean isActive() { return true; }
    public URL getDocumentBase() { return base; }
    public URL getCodeBase() { return base; }
    public String getParameter(String name) { return null; }
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int width, int height) { }

    // AppletContext
    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
    public void showStatus(String status) { System.out.println(status); }
    public AudioClip getAudioClip(URL url) { return null; }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
    public void showDocument(URL url) { }
    public void showDocument(URL url, String target) { }
    public void setStream(String key, InputStream stream) { }
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}

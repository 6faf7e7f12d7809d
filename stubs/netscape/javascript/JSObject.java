/*
 * Stand-in for the browser's LiveConnect JSObject, which no longer exists: the window of the page
 * that holds the applet, whose only script function is register. It prints the string it
 * receives to standard output. Only the members that CalibApp calls.
 */
package netscape.javascript;

import java.applet.Applet;

public class JSObject {
    private JSObject() {
    }

    /** The window of the page that holds the applet; without an applet there is no page. */
    public static JSObject getWindow(Applet applet) {
        if (applet == null) {
            throw new IllegalStateException("no page: the program does not run as an applet");
        }
        return new JSObject();
    }

    /** Plays the page's script function register; the page has no other. */
    public Object call(String name, Object[] args) {
        if (!name.equals("register")) {
            throw new IllegalArgumentException("the page has no function " + name);
        }
        System.out.println("register: " + args[0]);
        return null;
    }
}

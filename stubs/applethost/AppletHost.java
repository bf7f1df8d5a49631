/*
 * Stand-in for a browser's applet host, which Java 17 lacks: it runs one applet in a frame and
 * does the host's part and no more (see README).
 */
package applethost;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import javax.swing.JApplet;
import javax.swing.JFrame;

/**
 * Runs an applet: java applethost.AppletHost CLASS.
 */
public class AppletHost {

  /**
   * The host's side of an applet: where its classes load from, and always active.
   */
  public static class Stub implements AppletStub {
    private final URL codeBase;

    /**
     * Creates the stub.
     *
     * @param codeBase the folder or jar the applet's classes load from
     */
    public Stub(URL codeBase) {
      this.codeBase = codeBase;
    }

    public boolean isActive() {
      return true;
    }

    public URL getDocumentBase() {
      return codeBase;
    }

    public URL getCodeBase() {
      return codeBase;
    }

    public String getParameter(String name) {
      return null;
    }

    public AppletContext getAppletContext() {
      return null;
    }

    public void appletResize(int width, int height) {
    }
  }

  /**
   * Starts the applet named on the command line.
   *
   * @param args the applet's class name
   * @throws ReflectiveOperationException when the class cannot be made
   */
  public static void main(String[] args) throws ReflectiveOperationException {
    open(args[0]);
  }

  /**
   * Puts the applet in a frame, calls init() and start(), and shows the frame at the applet's size.
   * Closing the frame calls stop() and destroy(), then ends the host.
   *
   * @param className the applet's class
   * @return the applet
   * @throws ReflectiveOperationException when the class cannot be made
   */
  public static JApplet open(String className) throws ReflectiveOperationException {
    Class<?> type = Class.forName(className);
    JApplet applet = (JApplet) type.getDeclaredConstructor().newInstance();
    applet.setStub(new Stub(type.getProtectionDomain().getCodeSource().getLocation()));
    JFrame frame = new JFrame(className);
    frame.add(applet);
    applet.init();
    applet.start();
    frame.pack();
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    frame.setVisible(true);
    return applet;
  }
}

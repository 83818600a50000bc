// Stand-in for a browser's applet host: frames an applet, its code base the working directory.
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;

public class AppletViewer implements AppletStub {
	// args: the applet's class, its width and height
	public static void main(String[] args) throws Exception {
		final Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		final JFrame frame = new JFrame(args[0]);
		applet.setStub(new AppletViewer());
		applet.setPreferredSize(new Dimension(Integer.parseInt(args[1]), Integer.parseInt(args[2])));
		frame.add(applet);
		applet.init();
		applet.start();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
			}
		});
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
	public boolean isActive() {
		return true;
	}
	public URL getDocumentBase() {
		return getCodeBase();
	}
	public URL getCodeBase() {
		try {
			return new File("").getAbsoluteFile().toURI().toURL();
		} catch (MalformedURLException exc) {
			throw new IllegalStateException(exc);
		}
	}
	/**
	 * Every parameter is null here, whereas a browser's applet host returns the value of the
	 * page's matching param tag.
	 */
	public String getParameter(String name) {
		return null;
	}
	public AppletContext getAppletContext() {
		return null;
	}
	public void appletResize(int width, int height) { }
}

// Stand-in for the EJS library's EjsControl: the base of a view, giving its elements by name.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.text.DecimalFormat;

public class EjsControl {
	private static int defaultScreen = 0;

	public static void setDefaultScreen(int screen) {
		defaultScreen = screen;
	}
	// the default screen's configuration, when that screen exists, else null (the usual screen)
	public static GraphicsConfiguration getDefaultScreenConfiguration() {
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		return defaultScreen>=0 && defaultScreen<screens.length ? screens[defaultScreen].getDefaultConfiguration() : null;
	}
	// shows the window, created on the default screen's configuration, at that screen's corner
	public static void showOnDefaultScreen(Window window) {
		GraphicsConfiguration screen = getDefaultScreenConfiguration();
		if (screen!=null) window.setLocation(screen.getBounds().getLocation());
		window.setVisible(true);
	}
	public Component getComponent(String name) {
		try {
			return (Component) getClass().getField(name).get(this);
		} catch (Exception exc) {
			return null;
		}
	}
	public String format(double value, String pattern) {
		return new DecimalFormat(pattern).format(value);
	}
}

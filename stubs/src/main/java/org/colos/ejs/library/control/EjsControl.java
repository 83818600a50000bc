// Stand-in for the EJS library's EjsControl: the base of a view, giving its elements by name.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Window;
import java.text.DecimalFormat;

public class EjsControl {
	private static int defaultScreen = 0;

	public static void setDefaultScreen(int screen) {
		defaultScreen = screen;
	}
	// shows the window on the default screen, when that screen exists
	public static void showOnDefaultScreen(Window window) {
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		if (defaultScreen>=0 && defaultScreen<screens.length) {
			Rectangle bounds = screens[defaultScreen].getDefaultConfiguration().getBounds();
			window.setLocation(bounds.x, bounds.y);
		}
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

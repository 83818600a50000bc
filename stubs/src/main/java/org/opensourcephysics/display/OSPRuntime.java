// Stand-in for Open Source Physics' OSPRuntime: tool flags and the look and feel.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadFourierTool = true, loadExportTool = true;

	// no launcher runs this program
	public static boolean isLauncherMode() {
		return false;
	}
	// name: an installed look and feel's name or a class name
	public static void setLookAndFeel(boolean decorateWindows, String name) {
		String className = name;
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
			if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
		}
		try {
			UIManager.setLookAndFeel(className);
		} catch (Exception exc) {
			System.err.println("Look and feel not found: "+name);
		}
		JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
		JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
	}
}

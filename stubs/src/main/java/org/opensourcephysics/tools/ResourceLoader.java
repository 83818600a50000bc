// Stand-in for Open Source Physics' ResourceLoader: keeps the paths where resources are searched.
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<String>(), appletSearchPaths = new ArrayList<String>();

	public static void addSearchPath(String path) {
		if (!searchPaths.contains(path)) searchPaths.add(path);
	}
	public static void addAppletSearchPath(String path) {
		if (!appletSearchPaths.contains(path)) appletSearchPaths.add(path);
	}
}

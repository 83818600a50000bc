// Stand-in for the EJS library's ExternalAppsHandler: no outside application can be connected here.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
	public ExternalAppsHandler(Model model) { }
	public void resetIC() { }
}

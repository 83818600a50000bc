// Stand-in for the EJS library's Model: the base of a simulation's model.
package org.colos.ejs.library;

import java.util.Set;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Model {
	public static TranslatorUtil __translatorUtil;
	protected String[] __theArguments;
	protected LauncherApplet __theApplet;

	public abstract HtmlPageInfo getHtmlPageInfo(String className, LocaleItem locale);
	public abstract Set<String> _getClassEjsResources();
	public abstract String _getClassEjsModel();
	public abstract String _getClassModelDirectory();
	public abstract View _getView();
	public abstract Simulation _getSimulation();
	public abstract int _getPreferredStepsPerDisplay();
	public abstract void _resetModel();
	public abstract void _initializeModel();
	public abstract void _resetSolvers();
	public abstract void _stepModel();
	public abstract void _updateModel();
	public abstract void _freeMemory();

	public void _reset() {
		_getSimulation().reset();
	}
	public void _initialize() {
		_getSimulation().initialize();
	}
	public void _onExit() {
		_getSimulation().onExit();
	}
}

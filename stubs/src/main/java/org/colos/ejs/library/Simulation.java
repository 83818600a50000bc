// Stand-in for the EJS library's Simulation: runs a model's reset, initialization and update cycle.
package org.colos.ejs.library;

import java.awt.Component;

import javax.swing.JFrame;

public abstract class Simulation {
	private static String pathToLibrary;
	private final Model model;
	protected View view;

	protected Simulation(Model model) {
		this.model = model;
	}
	public static void setPathToLibrary(String path) {
		pathToLibrary = path;
	}
	public View getView() {
		return view;
	}
	public void reset() {
		model._resetModel();
		model._resetSolvers();
		model._initializeModel();
		update();
	}
	public void initialize() {
		model._initializeModel();
		update();
	}
	public void update() {
		model._updateModel();
		view.update();
	}
	// The arguments that this program knows are read by the model's _common_initialization.
	public void processArguments(String[] args) { }
	public void initEmersion() {
		if (model.__theApplet==null) return;
		Component main = view.getComponent("mainFrame");
		if (main instanceof JFrame) {
			model.__theApplet.setContentPane(((JFrame) main).getContentPane());
			((JFrame) main).dispose();
		} else {
			model.__theApplet.getContentPane().add(main);
		}
		model.__theApplet.validate();
	}
	public void onExit() {
		view.onExit();
		model._freeMemory();
	}
}

/*
 * Runs the point-charge field model as an applet or inside a parent frame. The static block turns
 * off several OSP tools before any instance exists. init adds resource search paths and page info,
 * builds the model, keeps its simulation and view, then starts it. Reset, initialize and destroy
 * pass through to that model.
 */
package users.davidson.wochristian.em.PointChargeElectricFieldDemo_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class PointChargeElectricFieldDemoApplet extends LauncherApplet {
	static {
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadVideoTool = false;
		OSPRuntime.loadDataTool = false;
		OSPRuntime.loadFourierTool = false;
		OSPRuntime.loadExportTool = false;
	}
	public void init() {
		super.init();
		// Search paths are added before the model is built, so its resources can be found while it
		// loads.
		ResourceLoader.addAppletSearchPath("/users/davidson/wochristian/em/");
		ResourceLoader.addSearchPath(getCodeBase()+"users/davidson/wochristian/em/");
		ResourceLoader.addSearchPath("users/davidson/wochristian/em/");

		// EJS HTML pages support
		PointChargeElectricFieldDemo.addHtmlPageInfo("Point Charge Electric Field Demo","_default_","Point Charge Electric Field Demo","/users/davidson/wochristian/em/PointChargeElectricFieldDemo/PointChargeElectricFieldDemo.html");
		PointChargeElectricFieldDemo.addHtmlPageInfo("Electric Field Exploration","_default_","Electric Field Exploration","/users/davidson/wochristian/em/PointChargeElectricFieldDemo/ElectricFieldExploration.html");

		// Only a parent frame gets the "mainFrame" name and that frame passed to the model;
		// otherwise both are null.
		if (getParentFrame()!=null) { // Running in an application
			_model = new PointChargeElectricFieldDemo("mainFrame", getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else { // Running in an applet
			_model = new PointChargeElectricFieldDemo(null,null,getCodeBase(), this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		// Runs only after the simulation and view fields are set in either branch.
		_simulation.initEmersion();
	}
	public void _reset() {
		_model._reset();
	}
	public void _initialize() {
		_model._initialize();
	}
	public void destroy() {
		super.destroy();
		// The model's exit handling runs after the applet's own teardown.
		_model._onExit();
	}
}

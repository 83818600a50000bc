/*
 * Wires a model to its simulation and view: the model field is set before the view is built, since
 * the view reads it there, and reset() fills model and controls before any window is shown on the
 * default screen.
 */
package users.davidson.wochristian.em.PointChargeElectricFieldDemo_pkg;

import java.awt.Frame;
import java.awt.Window;
import java.net.URL;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;

public class PointChargeElectricFieldDemoSimulation extends Simulation {
	final PointChargeElectricFieldDemo _model;

	public PointChargeElectricFieldDemoSimulation(PointChargeElectricFieldDemo _model, String _replaceName, Frame _ownerFrame, URL _codeBase, boolean _enablePrivateTag) {
		super(_model);
		this._model = _model;
		_model._simulation = this;
		view = _model._view = new PointChargeElectricFieldDemoView(this, _replaceName, _ownerFrame);
		reset();
		if (_model._view.mainFrame instanceof Window) EjsControl.showOnDefaultScreen((Window) _model._view.mainFrame);
	}
}

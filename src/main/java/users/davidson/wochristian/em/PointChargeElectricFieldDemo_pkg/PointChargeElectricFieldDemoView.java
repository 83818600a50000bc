/*
 * Builds the Swing interface for the electric-field model: a DrawingPanel that paints, in order,
 * the field arrows (by length or by colour), the charges, their force arrows, the test charge with
 * its force, and a message, with three rows of controls below. Every mouse and control event goes
 * through act, which writes the input into the model, calls the model's matching method, then
 * calls the simulation's update. update() copies model values back into the controls and sets the
 * plot range. A mouse press fixes a target (test charge, one charge or the empty panel) that the
 * later drag and release events reuse.
 */
package users.davidson.wochristian.em.PointChargeElectricFieldDemo_pkg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.DoubleSupplier;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.DrawingPanel;

public class PointChargeElectricFieldDemoView extends EjsControl implements View {
	/**
	 * Radii in world units: each is both the drawn disc radius and the distance within which a
	 * press picks that disc.
	 */
	static final double CHARGE_RADIUS = 0.6, TEST_RADIUS = 0.3;
	private final PointChargeElectricFieldDemoSimulation _simulation;
	private final PointChargeElectricFieldDemo _model;
	private final JPanel _root = new JPanel(new BorderLayout());
	/**
	 * True while update() writes model values into the controls; act drops any event fired
	 * meanwhile, so setSelectedItem on the combo box cannot re-run the configuration action.
	 */
	private boolean _updating;
	private int _target; // what the mouse pressed: 0 the panel, 1 a charge, 2 the test charge

	/**
	 * The bare root panel when the view is embedded under the name mainFrame, otherwise a JFrame
	 * holding it.
	 */
	public final Component mainFrame;
	public final DrawingPanel electricFieldPlottingPanel = new DrawingPanel();
	public final VectorField vectorField, colorVectorField;
	public final Drawable chargeShapes, testCharge;
	public final JComboBox<String> configurationComboBox = new JComboBox<String>(new String[] {"Positive Charge", "Negative Charge", "Dipole", "Ring", "Random", "User Defined"});
	public final JCheckBox showFieldCheckBox = new JCheckBox("Show field"), showForcesCheckBox = new JCheckBox("Show forces");
	public final JRadioButton lengthRadio = new JRadioButton("length"), colorRadio = new JRadioButton("color");
	public final JTextField fieldPointsField, nsField, xField, yField, qField;
	public final JButton resetButton = new JButton("Reset"), addParticle = new JButton("Add"), clear = new JButton("Clear");
	public final JPanel inputChargePanel = new JPanel(), addParticlePanel = new JPanel();

	public PointChargeElectricFieldDemoView(PointChargeElectricFieldDemoSimulation _simulation, String _replaceName, Frame _ownerFrame) {
		this._simulation = _simulation;
		_model = _simulation._model;
		// Two field layers over the same model arrays; each asks the model at paint time whether
		// it is visible.
		vectorField = new VectorField(_model::_method_for_vectorField_minimumX, _model::_method_for_vectorField_minimumY, _model::_method_for_vectorField_visible, false);
		colorVectorField = new VectorField(_model::_method_for_colorVectorField_minimumX, _model::_method_for_colorVectorField_minimumY, _model::_method_for_colorVectorField_visible, true);
		chargeShapes = (panel, g) -> {
			if (!_model._method_for_chargeShapes_visible()) return;
			for (int i=0; i<_model.n; i++) disc(g, _model.x[i], _model.y[i], CHARGE_RADIUS, (Color) _model.colors[i]);
		};
		testCharge = (panel, g) -> {
			disc(g, _model.xTest, _model.yTest, TEST_RADIUS, new Color(0,160,0));
			arrow(g, _model.xTest, _model.yTest, _model.fxTest, _model.fyTest);
		};
		// Drawables paint in the order added, so charges cover the field arrows, and the test
		// charge and the message end up on top.
		electricFieldPlottingPanel.addDrawable(vectorField);
		electricFieldPlottingPanel.addDrawable(colorVectorField);
		electricFieldPlottingPanel.addDrawable(chargeShapes);
		electricFieldPlottingPanel.addDrawable((panel, g) -> { // force arrows
			g.setColor(Color.black);
			// The loop condition reads showForces, so no force arrow is drawn while it is off.
			for (int i=0; _model.showForces && i<_model.n; i++) arrow(g, _model.x[i], _model.y[i], _model.fx[i], _model.fy[i]);
		});
		electricFieldPlottingPanel.addDrawable(testCharge);
		electricFieldPlottingPanel.addDrawable((panel, g) -> {
			g.setColor(Color.black);
			// dragMsg is null when no message is due; the text sits 10 pixels above the
			// bottom-left corner.
			if (_model.dragMsg!=null) g.drawString(_model.dragMsg, 10, panel.getHeight()-10);
		});
		// getMouseX and getMouseY give world units; the panel's own listener, added in its
		// constructor, runs before this one and has already stored them for this event.
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				act(() -> press(electricFieldPlottingPanel.getMouseX(), electricFieldPlottingPanel.getMouseY()));
			}
			public void mouseDragged(MouseEvent e) {
				act(() -> drag(electricFieldPlottingPanel.getMouseX(), electricFieldPlottingPanel.getMouseY()));
			}
			public void mouseReleased(MouseEvent e) {
				act(() -> {
					// A release after pressing a charge (target 1) calls nothing; only the test
					// charge and the empty panel have release actions.
					if (_target==2) _model._method_for_testCharge_releaseAction();
					else if (_target==0) _model._method_for_electricFieldPlottingPanel_action();
				});
			}
		};
		electricFieldPlottingPanel.addMouseListener(mouse);
		electricFieldPlottingPanel.addMouseMotionListener(mouse);

		JPanel controls = new JPanel(), options = new JPanel(), lower = new JPanel();
		// The chosen name is stored before the action is called, so the action sees the new
		// configuration.
		configurationComboBox.addActionListener(e -> act(() -> {
			_model.configuration = (String) configurationComboBox.getSelectedItem();
			_model._method_for_configurationComboBox_action();
		}));
		showFieldCheckBox.addActionListener(e -> act(() -> _model.showField = showFieldCheckBox.isSelected()));
		showForcesCheckBox.addActionListener(e -> act(() -> _model.showForces = showForcesCheckBox.isSelected()));
		// The model method runs only when the click leaves this button selected.
		lengthRadio.addActionListener(e -> act(() -> { if (lengthRadio.isSelected()) _model._method_for_lengthRadio_actionon(); }));
		colorRadio.addActionListener(e -> act(() -> { if (colorRadio.isSelected()) _model._method_for_colorRadio_actionon(); }));
		ButtonGroup group = new ButtonGroup();
		group.add(lengthRadio);
		group.add(colorRadio);
		controls.add(configurationComboBox);
		controls.add(showFieldCheckBox);
		controls.add(showForcesCheckBox);
		options.add(lengthRadio);
		options.add(colorRadio);
		// Each text field stores its parsed text in the model and then calls the element's method;
		// an unparsable entry throws before the call, so that method does not run.
		fieldPointsField = textField(options, "Field points", s -> _model.eGrid = Integer.parseInt(s), _model::_method_for_fieldPointsField_action);
		options.add(resetButton);
		resetButton.addActionListener(e -> act(_model::_method_for_resetButton_action));
		nsField = textField(inputChargePanel, "n", s -> _model.ns = Integer.parseInt(s), _model::_method_for_nsField_action);
		xField = textField(inputChargePanel, "x", s -> _model.xs = Double.parseDouble(s), _model::_method_for_xField_action);
		yField = textField(inputChargePanel, "y", s -> _model.ys = Double.parseDouble(s), _model::_method_for_yField_action);
		qField = textField(inputChargePanel, "q", s -> _model.qs = Double.parseDouble(s), _model::_method_for_qField_action);
		addParticlePanel.add(addParticle);
		addParticlePanel.add(clear);
		addParticle.addActionListener(e -> act(_model::_method_for_addParticle_action));
		clear.addActionListener(e -> act(_model::_method_for_clear_action));
		lower.add(inputChargePanel);
		lower.add(addParticlePanel);
		JPanel south = new JPanel(new GridLayout(3,1));
		south.add(controls);
		south.add(options);
		south.add(lower);
		_root.add(electricFieldPlottingPanel, BorderLayout.CENTER);
		_root.add(south, BorderLayout.SOUTH);
		_root.setPreferredSize(PointChargeElectricFieldDemo._getEjsAppletDimension());
		// Embedded use asks for the bare panel under this name, with no frame of its own.
		if ("mainFrame".equals(_replaceName)) mainFrame = _root;
		else {
			JFrame frame = new JFrame("Point Charge Electric Field Demo", getDefaultScreenConfiguration());
			frame.setContentPane(_root);
			// Closing the standalone window ends the whole Java process.
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.pack();
			mainFrame = frame;
		}
	}

	/**
	 * Adds a label and a 5-column field to the given panel; Enter trims the text, hands it to set,
	 * then runs action, all through act.
	 */
	private JTextField textField(JPanel panel, String label, Consumer<String> set, Runnable action) {
		JTextField field = new JTextField(5);
		field.addActionListener(e -> act(() -> {
			set.accept(field.getText().trim());
			action.run();
		}));
		panel.add(new JLabel(label));
		panel.add(field);
		return field;
	}

	// a user action: writes into the model, runs the element's method, then updates the simulation
	private void act(Runnable action) {
		// Events raised while update() refills the controls are dropped, which keeps a refresh
		// from feeding back into the model.
		if (_updating) return;
		try {
			action.run();
		} catch (NumberFormatException exc) { } // the model stays as it was
		// Runs even after a parse failure, so the field shows the model's value again and the bad
		// text goes away.
		_simulation.update();
	}

	/**
	 * Picks what a press hits, in priority order: the test charge, then the charges in index order
	 * while they are visible, else the panel. With the test charge at (2,2), a press at (2.2,2) is
	 * 0.2 away, under TEST_RADIUS 0.3, so target 2 wins even if a charge also covers that point.
	 */
	private void press(double mx, double my) {
		if (Math.hypot(mx-_model.xTest, my-_model.yTest)<TEST_RADIUS) {
			_target = 2;
			_model._method_for_testCharge_pressAction();
			return;
		}
		for (int k=0; _model._method_for_chargeShapes_visible() && k<_model.n; k++) {
			if (Math.hypot(mx-_model.x[k], my-_model.y[k])<CHARGE_RADIUS) {
				_target = 1;
				// The hit charge's index stays in the model, where drag uses it to move that
				// charge.
				_model.index = k;
				_model._method_for_chargeShapes_pressAction();
				return;
			}
		}
		_target = 0;
		_model._method_for_electricFieldPlottingPanel_pressaction();
	}

	/**
	 * Uses the target chosen at the press; positions come straight from the mouse, so a grabbed
	 * charge jumps its centre to the pointer instead of keeping the offset where it was grabbed.
	 */
	private void drag(double mx, double my) {
		if (_target==2) {
			_model.xTest = mx;
			_model.yTest = my;
			_model._method_for_testCharge_dragAction();
		} else if (_target==1) {
			_model.x[_model.index] = mx;
			_model.y[_model.index] = my;
			_model._method_for_chargeShapes_dragAction();
		} else _model._method_for_electricFieldPlottingPanel_dragaction();
	}

	public void update() {
		// Only the control setters sit inside the _updating window; the visibility and plot range
		// below fire no action events.
		_updating = true;
		configurationComboBox.setSelectedItem(_model.configuration);
		showFieldCheckBox.setSelected(_model.showField);
		showForcesCheckBox.setSelected(_model.showForces);
		fieldPointsField.setText(String.valueOf(_model.eGrid));
		nsField.setText(String.valueOf(_model.ns));
		xField.setText(String.valueOf(_model.xs));
		yField.setText(String.valueOf(_model.ys));
		qField.setText(String.valueOf(_model.qs));
		_updating = false;
		inputChargePanel.setVisible(_model._method_for_inputChargePanel_visible());
		addParticlePanel.setVisible(_model._method_for_addParticlePanel_visible());
		// The plotted square runs from the element's minimum to d on each axis.
		electricFieldPlottingPanel.setPreferredMinMax(_model._method_for_electricFieldPlottingPanel_minimumX(), _model.d, _model._method_for_electricFieldPlottingPanel_minimumY(), _model.d);
		electricFieldPlottingPanel.repaint();
	}

	public void onExit() {
		_root.setVisible(false);
		if (mainFrame instanceof Window) ((Window) mainFrame).dispose();
	}

	private void disc(Graphics g, double x, double y, double r, Color color) {
		DrawingPanel p = electricFieldPlottingPanel;
		// Radius in pixels from the x scale; at 30 pixels per unit, CHARGE_RADIUS 0.6 gives 18.
		int pr = p.xToPix(r)-p.xToPix(0);
		g.setColor(color);
		g.fillOval(p.xToPix(x)-pr, p.yToPix(y)-pr, 2*pr, 2*pr);
	}

	// an arrow (dx,dy) from (x,y), in world units, in the current colour
	private void arrow(Graphics g, double x, double y, double dx, double dy) {
		if (!(dx*dx+dy*dy>0)) return; // nothing to draw for a zero or undefined vector
		DrawingPanel p = electricFieldPlottingPanel;
		// yToPix grows downward on screen, so the head angle below is taken from pixel
		// coordinates, not world ones.
		int x0 = p.xToPix(x), y0 = p.yToPix(y), x1 = p.xToPix(x+dx), y1 = p.yToPix(y+dy);
		g.drawLine(x0, y0, x1, y1);
		double angle = Math.atan2(y1-y0, x1-x0);
		// Two 6-pixel strokes back from the tip at plus and minus 0.4 radians; for an arrow
		// pointing right they end at (x1-5, y1+2) and (x1-5, y1-2) after truncation.
		for (int side=-1; side<=1; side+=2) g.drawLine(x1, y1, x1-(int) (6*Math.cos(angle+side*0.4)), y1-(int) (6*Math.sin(angle+side*0.4)));
	}

	// the field's arrows on the grid of Ex, from the element's minimum to d
	public class VectorField implements Drawable {
		/**
		 * Suppliers, so the lower corner and visibility are read from the model at every paint,
		 * not fixed at construction.
		 */
		private final DoubleSupplier minimumX, minimumY;
		private final BooleanSupplier visible;
		private final boolean byColor;

		VectorField(DoubleSupplier minimumX, DoubleSupplier minimumY, BooleanSupplier visible, boolean byColor) {
			this.minimumX = minimumX;
			this.minimumY = minimumY;
			this.visible = visible;
			this.byColor = byColor;
		}
		/**
		 * Grid index to world x, with Ex.length points spanning minimum to d inclusive; minimum
		 * -10, d 10 and 5 points give a step of 5, so index 2 is 0. The y axis uses the same
		 * count, so the grid is square.
		 */
		public double indexToX(int i) {
			return minimumX.getAsDouble()+i*(_model.d-minimumX.getAsDouble())/(_model.Ex.length-1);
		}
		public double indexToY(int j) {
			return minimumY.getAsDouble()+j*(_model.d-minimumY.getAsDouble())/(_model.Ex.length-1);
		}
		public void draw(DrawingPanel panel, Graphics g) {
			if (!visible.getAsBoolean()) return;
			// Colour mode draws every arrow at 0.8 of the grid spacing, so neighbouring arrows do
			// not touch.
			double length = 0.8*(indexToX(1)-indexToX(0));
			for (int i=0; i<_model.Ex.length; i++) {
				for (int j=0; j<_model.Ex.length; j++) {
					double ex = _model.Ex[i][j], ey = _model.Ey[i][j], e = Math.hypot(ex, ey);
					if (byColor) {
						// Hue 0.7/(1+|E|): 0.7 for a vanishing field, falling towards 0 (red) as
						// the field grows; at |E| = 1 the hue is 0.35.
						g.setColor(Color.getHSBColor((float) (0.7/(1+e)), 1f, 0.9f));
						// Unit direction times length; where |E| is 0 the components are NaN and
						// arrow draws nothing.
						arrow(g, indexToX(i), indexToY(j), length*ex/e, length*ey/e);
					} else {
						g.setColor(Color.darkGray);
						// Length mode draws E itself in world units, so arrow length shows the
						// field strength.
						arrow(g, indexToX(i), indexToY(j), ex, ey);
					}
				}
			}
		}
	}
}

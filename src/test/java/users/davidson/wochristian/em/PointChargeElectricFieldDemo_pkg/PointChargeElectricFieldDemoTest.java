/*
 * Drives the demo through its Swing controls and mouse events and checks the model against a
 * separate Coulomb-law sum. Each test builds a fresh model, whose constructor also builds and
 * shows the view, and tears it down through _onExit. The mouse helpers turn world coordinates into
 * pixel events sent straight to the plotting panel, and text entry fires a field's action as Enter
 * would, so every input passes through the view's act path.
 */
package users.davidson.wochristian.em.PointChargeElectricFieldDemo_pkg;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.display.DrawingPanel;

import appletviewer.AppletViewer;

public class PointChargeElectricFieldDemoTest {
	private PointChargeElectricFieldDemo model;
	private PointChargeElectricFieldDemoView view;

	@Before
	public void start() {
		model = new PointChargeElectricFieldDemo(new String[0]);
		view = model._view;
	}

	@After
	public void end() {
		// x is null once the model's memory is freed, as the applet test checks after destroy;
		// exit runs only while the arrays still exist.
		if (model.x!=null) model._onExit();
	}

	private void mouse(int id, double x, double y) {
		DrawingPanel p = view.electricFieldPlottingPanel;
		// dispatchEvent delivers synchronously, so the model has changed by the time this returns.
		p.dispatchEvent(new MouseEvent(p, id, 0, 0, p.xToPix(x), p.yToPix(y), 1, false, MouseEvent.BUTTON1));
	}

	private void drag(double x0, double y0, double x1, double y1) {
		// No release is sent, so each test decides whether the release action runs.
		mouse(MouseEvent.MOUSE_PRESSED, x0, y0);
		mouse(MouseEvent.MOUSE_DRAGGED, x1, y1);
	}

	private static void enter(JTextField field, String text) {
		field.setText(text);
		field.postActionEvent();
	}

	// the field at (x,y) of the model's charges, by Coulomb's law
	private double[] field(double x, double y) {
		// Sums scale*q*r/|r|^3 over the charges; a charge at the origin seen from (3,4) gives r3 =
		// 125, so Ex = 3*scale*q/125. A point on a charge gives 0/0, NaN.
		double[] e = new double[2];
		for (int k=0; k<model.n; k++) {
			double dx = x-model.x[k], dy = y-model.y[k], r3 = Math.pow(dx*dx+dy*dy, 1.5);
			e[0] += model.scale*model.q[k]*dx/r3;
			e[1] += model.scale*model.q[k]*dy/r3;
		}
		return e;
	}

	@Test
	public void mainOpensTheWindowInTheChosenLookAndFeel() {
		// Counted before main so that the new window is the frame appended after the existing
		// ones.
		int frames = Frame.getFrames().length;
		PointChargeElectricFieldDemo.main(new String[] {"-_lookAndFeel", "Nimbus"});
		Frame[] all = Frame.getFrames();
		assertEquals(frames+1, all.length);
		assertTrue(all[frames].isVisible());
		assertEquals("Point Charge Electric Field Demo", all[frames].getTitle());
		assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
		all[frames].dispose();
		// The window built in start must stay visible alongside the one main opened.
		assertTrue(view.mainFrame.isVisible());
		assertEquals("Drag the charge.", model.dragMsg);
		assertEquals(2.0, model.xTest, 0);
	}

	@Test
	public void dipoleFieldFollowsCoulombByLengthAndByColour() {
		view.showFieldCheckBox.doClick();
		view.configurationComboBox.setSelectedItem("Dipole");
		assertEquals(2, model.n);
		assertEquals(-1.0, model.q[1], 0);
		assertEquals("5.0", view.xField.getText());
		// Grid point (8,3) is compared with the direct Coulomb sum to 1e-12.
		double[] e = field(view.vectorField.indexToX(8), view.vectorField.indexToY(3));
		assertEquals(e[0], model.Ex[8][3], 1e-12);
		assertEquals(e[1], model.Ey[8][3], 1e-12);
		assertTrue(model._method_for_vectorField_visible());
		// Colour mode must show the colour field and hide the length field, never both.
		view.colorRadio.doClick();
		assertEquals(1, model.visualMode);
		assertTrue(model._method_for_colorVectorField_visible() && !model._method_for_vectorField_visible());
	}

	@Test
	public void userDefinedChargesAreClearedAddedAndEdited() {
		view.configurationComboBox.setSelectedItem("User Defined");
		assertTrue(view.inputChargePanel.isVisible() && view.addParticlePanel.isVisible());
		// Clear leaves no charges and the inputs show NaN; Add then makes one charge, which the q
		// field edits at index 0.
		view.clear.doClick();
		assertEquals(0, model.n);
		assertEquals("NaN", view.xField.getText());
		view.addParticle.doClick();
		enter(view.qField, "-2");
		assertEquals(-2.0, model.q[0], 0);
		// A negative charge is expected in half-transparent blue.
		assertEquals(new Color(0,0,255,128), model.colors[0]);
		// ns stays between 1 and the number of charges: 0 is raised to 1, and 7 with one charge
		// shows 1 again.
		enter(view.nsField, "0");
		assertEquals(1, model.ns);
		enter(view.nsField, "7");
		assertEquals("1", view.nsField.getText());
	}

	@Test
	public void gridIsClampedAndAnUnparsableNumberChangesNothing() {
		// The grid size is kept within 5 to 49: 100 gives 49 points per side and 49*49 test
		// points, 3 gives 5.
		enter(view.fieldPointsField, "100");
		assertEquals(49, model.Ex.length);
		assertEquals(49*49, model.testGrid.length);
		enter(view.fieldPointsField, "3");
		assertEquals(5, model.eGrid);
		// A parse failure leaves the grid as it was and restores the field's text.
		enter(view.fieldPointsField, "abc");
		assertEquals(5, model.Ex.length);
		assertEquals("5", view.fieldPointsField.getText());
	}

	@Test
	public void forcesAreOppositeAndUndefinedForCoincidentCharges() {
		view.showForcesCheckBox.doClick();
		view.configurationComboBox.setSelectedItem("Dipole");
		// Equal and opposite forces on the dipole's two charges.
		assertEquals(0.03, model.fx[0], 1e-12);
		assertEquals(-model.fx[0], model.fx[1], 1e-12);
		view.configurationComboBox.setSelectedItem("User Defined");
		// Moving a charge to x = -5 puts two charges on one point, so their forces are NaN.
		enter(view.xField, "-5");
		assertTrue(Double.isNaN(model.fx[0]) && Double.isNaN(model.fy[1]));
	}

	@Test
	public void draggingAChargeMovesItAndTheField() {
		view.showFieldCheckBox.doClick();
		// Pressing at the origin grabs charge 0; the 0.1 tolerance allows for pixel rounding of
		// the mouse position.
		drag(0, 0, 3, -4);
		mouse(MouseEvent.MOUSE_RELEASED, 3, -4);
		assertEquals(3, model.x[0], 0.1);
		assertEquals(model.y[0], model.ys, 0);
		// Row 6 of the grid lies at y = 0, so Ex there is checked against the sum at column 2's x
		// and y 0.
		assertEquals(field(view.vectorField.indexToX(2), 0)[0], model.Ex[2][6], 1e-12);
	}

	@Test
	public void draggingTheTestChargeShowsItsForceAndTheMessage() {
		// The test charge starts at (2,2), so this press grabs it.
		drag(2, 2, -3, 1);
		assertTrue(model.dragMsg.startsWith("|E| = "));
		assertEquals(-3, model.xTest, 0.1);
		assertEquals(field(model.xTest, model.yTest)[1], model.fyTest, 1e-12);
		mouse(MouseEvent.MOUSE_RELEASED, -3, 1);
		assertNull(model.dragMsg);
	}

	@Test
	public void pressingTheEmptyPanelShowsTheFieldThere() {
		// (5,5) hits nothing, so the press only reports the field at the pointer, 4.0 at (0,5),
		// and no charge moves.
		drag(5, 5, 0, 5);
		assertTrue(model.dragMsg.startsWith("|E| = 4.0"));
		mouse(MouseEvent.MOUSE_RELEASED, 0, 5);
		assertNull(model.dragMsg);
		assertEquals(0, model.x[0], 0);
	}

	@Test
	public void resetKeepsTheConfiguration() {
		view.configurationComboBox.setSelectedItem("Ring");
		// Reset must rebuild the chosen configuration, here the ring's 8 charges, and keep it
		// selected.
		view.resetButton.doClick();
		assertEquals(8, model.n);
		assertEquals("Ring", view.configurationComboBox.getSelectedItem());
	}

	@Test
	public void pagesSwitchComputationsOffAndWarnOfUnknownTitles() {
		double fyTest = model.fyTest;
		// With the page off, dragging the test charge leaves its force as it was; turning it on
		// and updating recomputes it.
		model._setPageEnabled("Compute electric field", false);
		drag(2, 2, -3, 1);
		assertEquals(fyTest, model.fyTest, 0);
		model._setPageEnabled("Compute electric field", true);
		model._simulation.update();
		assertEquals(field(model.xTest, model.yTest)[1], model.fyTest, 1e-12);
		PrintStream out = System.out;
		ByteArrayOutputStream text = new ByteArrayOutputStream();
		// System.out is captured to read the warning for an unknown page title and restored before
		// the assertion.
		System.setOut(new PrintStream(text));
		model._setPageEnabled("Nowhere", true);
		System.setOut(out);
		assertTrue(text.toString().contains("Page not found: Nowhere"));
	}

	@Test
	public void appletShowsTheModelInBothBranchesAndFreesItOnDestroy() {
		JFrame host = new JFrame();
		// true hosts the applet inside a frame, which makes mainFrame the bare panel; false leaves
		// it unhosted and mainFrame not a JComponent.
		for (boolean framed : new boolean[] {true, false}) {
			PointChargeElectricFieldDemoApplet applet = new PointChargeElectricFieldDemoApplet();
			applet.setStub(new AppletViewer());
			if (framed) host.add(applet);
			applet.init();
			PointChargeElectricFieldDemoView appletView = (PointChargeElectricFieldDemoView) applet._view;
			assertTrue(SwingUtilities.isDescendingFrom(appletView.electricFieldPlottingPanel, applet));
			assertEquals(framed, appletView.mainFrame instanceof JComponent);
			assertFalse(appletView.mainFrame.isShowing());
			// stop then start must keep the model's arrays; only destroy frees them.
			applet.stop();
			applet.start();
			assertNotNull(((PointChargeElectricFieldDemo) applet._model).x);
			applet.destroy();
			assertNull(((PointChargeElectricFieldDemo) applet._model).x);
		}
		host.dispose();
	}

	/**
	 * Depth-first collection of every component of the given type, in container order.
	 */
	private static <T> List<T> find(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			if (child instanceof Container) find((Container) child, type, found);
		}
		return found;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void modelPaneHoldsTheWorkingFieldPanel() {
		// The pane must hold one working plot; choosing Dipole turns its second text field to 2.
		JComponent pane = PointChargeElectricFieldDemo.getModelPane(null, new JFrame());
		assertEquals(1, find(pane, DrawingPanel.class, new ArrayList<DrawingPanel>()).size());
		find(pane, JComboBox.class, new ArrayList<JComboBox>()).get(0).setSelectedItem("Dipole");
		assertEquals("2", find(pane, JTextField.class, new ArrayList<JTextField>()).get(1).getText());
	}

	@Test
	public void descriptionPagesAndResourcesResolve() {
		PointChargeElectricFieldDemo._common_initialization(null);
		LocaleItem locale = LocaleItem.getLocaleItem("_default_");
		// Each description page's link must resolve as a classpath resource, and an unknown title
		// gives null.
		for (String title : new String[] {"Point Charge Electric Field Demo", "Electric Field Exploration"}) {
			HtmlPageInfo page = model.getHtmlPageInfo(title, locale);
			assertEquals(title, page.getTitle());
			assertNotNull(getClass().getResource(page.getLink()));
		}
		assertNull(PointChargeElectricFieldDemo.getHtmlPageClassInfo("Nowhere", locale));
		for (String path : PointChargeElectricFieldDemo._getEjsResources()) assertNotNull(path, getClass().getResource(path));
	}
}

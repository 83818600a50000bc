package users.davidson.wochristian.em.PointChargeElectricFieldDemo_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/*
 *  EJS Model
 *  The model class PointChargeElectricFieldDemo
 */
public class PointChargeElectricFieldDemo extends Model {

	static {
		__translatorUtil = new TranslatorUtil();
	}

	public PointChargeElectricFieldDemoSimulation _simulation = null;
	public PointChargeElectricFieldDemoView _view = null;
	public PointChargeElectricFieldDemo _model = this;

	// EJS HTML pages support
	private static Map<String,Set<HtmlPageInfo>> _htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
	public static void addHtmlPageInfo(String className, String localeName, String title, String url)
	{
		Set<HtmlPageInfo> pages = _htmlPagesMap.get(className);
		if (pages==null) {
			pages = new HashSet<HtmlPageInfo>();
			_htmlPagesMap.put(className,pages);
		}
		final LocaleItem locale = LocaleItem.getLocaleItem(localeName);
		if (locale!=null) pages.add(new HtmlPageInfo(locale,title,url));
	}
	public static HtmlPageInfo getHtmlPageClassInfo(String className, LocaleItem locale)
	{
		Set<HtmlPageInfo> pages = _htmlPagesMap.get(className);
		if (pages==null) return null;
		HtmlPageInfo defaultPage = null;
		for (HtmlPageInfo p : pages) {
			if (p.getLocaleItem().isDefaultItem()) defaultPage = p;
			if (p.getLocaleItem().equals(locale)) return p;
		}
		return defaultPage; // default or null
	}
	@Override
	public HtmlPageInfo getHtmlPageInfo(String className, LocaleItem locale)
	{
		return getHtmlPageClassInfo(className,locale);
	}

	public static String _getEjsModel() {
		return "/users/davidson/wochristian/em/PointChargeElectricFieldDemo.xml";
	}
	public static String _getModelDirectory() {
		return "users/davidson/wochristian/em/";
	}
	public static Dimension _getEjsAppletDimension() {
		return new Dimension(609,568);
	}
	public static Set<String> _getEjsResources() {
		HashSet<String> resources = new HashSet<String>();
		resources.add("/users/davidson/wochristian/em/PointChargeElectricFieldDemo/DipoleField.gif");
		resources.add("/users/davidson/wochristian/em/PointChargeElectricFieldDemo/ElectricFieldExploration.html");
		resources.add("/users/davidson/wochristian/em/PointChargeElectricFieldDemo/PointChargeElectricFieldDemo.html");
		resources.add("/users/davidson/wochristian/em/PointChargeElectricFieldDemo/ElectricFieldExploration.html");
		resources.add("/users/davidson/wochristian/ejsPage.css");
		resources.add("/users/davidson/wochristian/em/PointChargeElectricFieldDemo/PointChargeElectricFieldDemo.html");
		return resources;
	}
	public static boolean _common_initialization(String[] _args) {
		String _lookAndFeel = null;
		boolean _decorateWindows = true;
		if (_args!=null) { // search for items
			for (int i=0;i<_args.length;i++) {
				if (_args[i].equals("-_lookAndFeel")) {
					_lookAndFeel = _args[++i];
				}
				else if (_args[i].equals("-_decorateWindows")) {
					_decorateWindows = true;
				}
				else if (_args[i].equals("-_doNotDecorateWindows")) {
					_decorateWindows = false;
				}
			}
		}
		if (_lookAndFeel!=null) OSPRuntime.setLookAndFeel(_decorateWindows,_lookAndFeel);
		ResourceLoader.addSearchPath("users/davidson/wochristian/em/");

    boolean pathSet = false, osp = false;
    try { osp = System.getProperty("osp_ejs")!=null; if (osp) {Simulation.setPathToLibrary("C:/Users/user/ejs/EJS_4.3.1/bin/config/"); pathSet = true;} } catch(Exception exc) { pathSet = false; }
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch(Exception exc) {}
		if (!pathSet) Simulation.setPathToLibrary("C:/Users/user/ejs/EJS_4.3.1/bin/config/");

		// Ejs HTML pages support
		addHtmlPageInfo("Point Charge Electric Field Demo","_default_","Point Charge Electric Field Demo","/users/davidson/wochristian/em/PointChargeElectricFieldDemo/PointChargeElectricFieldDemo.html");
		addHtmlPageInfo("Electric Field Exploration","_default_","Electric Field Exploration","/users/davidson/wochristian/em/PointChargeElectricFieldDemo/ElectricFieldExploration.html");

		return true; // properly initialized
	}

	public static void main(String[] _args) {
		if (!_common_initialization(_args)) {
			if (OSPRuntime.isLauncherMode()) return;
			System.exit(-1);
		}
		new PointChargeElectricFieldDemo(_args);
	}
	public static JComponent getModelPane(String[] _args, JFrame _parent) {
		if (!_common_initialization(_args)) return null;
		return (JComponent) new PointChargeElectricFieldDemo("mainFrame", _parent, null, null, _args, true)._getView().getComponent("mainFrame");
	}
	public PointChargeElectricFieldDemo() {
		this(null,null,null,null,null,false);
	}
	public PointChargeElectricFieldDemo(String[] args) {
		this(null,null,null,null,args,true);
	}
	public PointChargeElectricFieldDemo(String _paramEditorName, Frame _parent, URL _codeBase, LauncherApplet _applet, String[] _arguments, boolean _enablePrivateTag) {
		__theArguments = _arguments;  // save them, just in case ...
		__theApplet = _applet;
		NumberFormat nfmt = NumberFormat.getInstance();
		if (nfmt instanceof DecimalFormat) ((DecimalFormat)nfmt).getDecimalFormatSymbols().setDecimalSeparator('.');
		_simulation = new PointChargeElectricFieldDemoSimulation(this, _paramEditorName, _parent, _codeBase, _enablePrivateTag);
		_view = (PointChargeElectricFieldDemoView) _simulation.getView();
		_simulation.processArguments(_arguments);
	}
	@Override
	public Set<String> _getClassEjsResources() {
		return _getEjsResources();
	}
	@Override
	public String _getClassEjsModel() {
		return _getEjsModel();
	}
	@Override
	public String _getClassModelDirectory() {
		return _getModelDirectory();
	}

	@Override
	public View _getView() {
		return _view;
	}
	@Override
	public Simulation _getSimulation() {
		return _simulation;
	}

	@Override
	public int _getPreferredStepsPerDisplay() {
		return 1;
	}
	@Override
	public void _resetModel() {
		_isEnabled_initialization1 = true;
		_isEnabled_constraints1 = true;
		scale = 3.0;
		dragMsg = "Drag the charge.";
		d = 10;
		eGrid = 13;
		Ex = new double [eGrid][eGrid];
		for (int _i=0; _i<eGrid; _i++)
		for (int _j=0; _j<eGrid; _j++)
		Ex[_i][_j] = 0.0;
		Ey = new double [eGrid][eGrid];
		for (int _i=0; _i<eGrid; _i++)
		for (int _j=0; _j<eGrid; _j++)
		Ey[_i][_j] = 0.0;
		configuration = "Positive Charge";
		nMax = 10;
		n = 1;
		index = 0;
		ns = 1;
		xs = 0.0;
		ys = 0.0;
		qs = 1.0;
		x = new double[nMax];
		for (int i=0; i<nMax; i++)
		x[i] = 0.0;
		y = new double[nMax];
		for (int i=0; i<nMax; i++)
		y[i] = 0.0;
		q = new double[nMax];
		for (int i=0; i<nMax; i++)
		q[i] = 1.0;
		fx = new double[nMax];
		fy = new double[nMax];
		colors = new Object[nMax];
		for (int i=0; i<nMax; i++)
		colors[i] = new Color(255, 0, 0, 128);
		xTest = 2.0;
		yTest = 2.0;
		testGrid = new double [eGrid*eGrid][2];
	}

	public void _initializeSolvers() { }

	@Override
	public void _initializeModel() {
		if (_isEnabled_initialization1) _initialization1();
		_initializeSolvers();
	}
	@Override
	public void _resetSolvers() {
		_external.resetIC();
	}
	@Override
	public void _stepModel() { }
	@Override
	public void _updateModel() {
		if (_isEnabled_constraints1) _constraints1();
	}

	@Override
	public void _freeMemory() {
		Ex = null;
		Ey = null;
		x = null;
		y = null;
		q = null;
		fx = null;
		fy = null;
		colors = null;
		testGrid = null;
		System.gc(); // recommend a garbage collection
	}

	public String _externalInitCommand(String solverTitle) { return null; }
	public void _externalSetValues(boolean reset, ExternalApp external) { }
	public void _externalGetValues(boolean reset, ExternalApp external) { }

// Variables declaration - do not modify BEGIN VariableDeclarations
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	public double scale = 3.0;
	public int visualMode;
	public String dragMsg = "Drag the charge.";
	public int d = 10;
	public int eGrid = 13;
	public double [][] Ex;
	public double [][] Ey;
	public boolean showForces;
	public boolean showField;
	public String configuration = "Positive Charge";
	public int nMax = 10;
	public int n = 1;
	public int index = 0;
	public int ns = 1;
	public double xs = 0.0;
	public double ys = 0.0;
	public double qs = 1.0;
	public double [] x;
	public double [] y;
	public double [] q;
	public double [] fx;
	public double [] fy;
	public Object [] colors;
	public double xTest = 2.0;
	public double yTest = 2.0;
	public double fxTest;
	public double fyTest;
	public double [][] testGrid;
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_constraints1 = true;

// Variables declaration - DO NOT edit END VariableDeclarations

	public void _setPageEnabled(String pageTitle, boolean enable) {
		boolean found = false;
		if ("Initialize Test Grid".equals(pageTitle)) { found = true; _isEnabled_initialization1 = enable; }
		if ("Compute electric field".equals(pageTitle)) { found = true; _isEnabled_constraints1 = enable; }
		if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageTitle);
	}

// Initialization Sections corresponding to INITIALIZABLE : initialization1

	public void _initialization1() {
		_view.lengthRadio.setSelected(visualMode==0);
		_view.colorRadio.setSelected(visualMode!=0);
		setTestGrid();
	}

	public void _constraints1() {
		computeGridValues();
		computeTestChargeValues();
		computeInteractions();
	}

// Methods declarations - DO NOT edit BEGIN MethodsDeclarations
	public void addCharge() {
		n++;
		n = Math.min(n,nMax);
		ns = n;
		index = ns-1;
		setNumbersFromArray();
	}
	public void clearCharge() {
		n = 0;
		ns = n;
		index = ns-1;
		setNumbersFromArray();
	}
	public void setNumbersFromArray() {
		if (index<0) {
			xs = Double.NaN;
			ys = Double.NaN;
			qs = Double.NaN;
			return;
		}
		xs = x[index];
		ys = y[index];
		qs = q[index];
	}
	public void setArrayFromNumbers() {
		if (index<0) return;
		x[index] = xs;
		y[index] = ys;
		q[index] = qs;
		if (qs<0) {
			colors[index] = new Color(0,0,255,128);
		} else {
			colors[index] = new Color(255,0,0,128);
		}
	}
	public void fieldMagnitudeMessage() {
		double xm = _view.electricFieldPlottingPanel.getMouseX();
		double ym = _view.electricFieldPlottingPanel.getMouseY();
		double exm = 0;
		double eym = 0;
		for (int i=0; i<n; i++) {
			double dx = xm-x[i];
			double dy = ym-y[i];
			double dist2 = dx*dx+dy*dy;
			double dist3 = dist2*Math.sqrt(dist2);
			if (dist2 == 0) {
				exm = Double.NaN;
				eym = Double.NaN;
				break;
			}
			exm += q[i]*dx/dist3;
			eym += q[i]*dy/dist3;
		}
		double em = Math.sqrt(exm*exm+eym*eym);
		dragMsg = "|E| = "+_view.format(em,"0.00E0");
	}
	public void selectConfiguration() {
		if (configuration.equals("Positive Charge")) {
			n = 1;
			x[0] = 0.0; y[0] = 0.0; q[0] = 1;
			colors[0] = new Color(255,0,0,128);
		} else if (configuration.equals("Negative Charge")) {
			n = 1;
			x[0] = 0.0; y[0] = 0.0; q[0] = -1;
			colors[0] = new Color(0,0,255,128);
		} else if (configuration.equals("Dipole")) {
			n = 2;
			x[0] = -5.0; y[0] = 0.0; q[0] = 1;
			colors[0] = new Color(255,0,0,128);
			x[1] = 5.0; y[1] = 0.0; q[1] = -1;
			colors[1] = new Color(0,0,255,128);
		} else if (configuration.equals("Ring")) {
			n = 8;
			double dang = 2*Math.PI/n;
			for (int i=0; i<n; i++) {
				x[i] = 4.25*Math.cos(i*dang); y[i] = 4.25*Math.sin(i*dang); q[i] = 0.5;
				colors[i] = new Color(255,0,0,128);
			}
		} else if (configuration.equals("Random")) {
			n = 6;
			for (int i=0; i<n; i++) {
 				x[i] = 0.9*d*(-1.0+2.0*Math.random());
 				y[i] = 0.9*d*(-1.0+2.0*Math.random());
				q[i] = (Math.random()<0.5)?-1:1;
				colors[i] = (q[i]<1)?new Color(0,0,255,128):new Color(255,0,0,128);
			}
		}
		ns = n;
		index = ns-1;
		setNumbersFromArray();
	}
	public void setGrid() {
		if (Ex.length==eGrid) return;
		eGrid = Math.max(5,eGrid);
		eGrid = Math.min(49,eGrid);
		Ex = new double [eGrid][eGrid];
		Ey = new double [eGrid][eGrid];
		testGrid = new double [eGrid*eGrid][2];
		_initialize();
	}
	public void setTestGrid() {
		for (int i=0; i<eGrid; i++) {
			double x = _view.vectorField.indexToX(i);
			for (int j=0; j<eGrid; j++) {
				double y = _view.vectorField.indexToY(j);
				testGrid[i*eGrid+j][0] = x;
				testGrid[i*eGrid+j][1] = y;
			}
		}
	}
	public void computeGridValues() {
		if (!showField) return;
		for (int i=0; i<eGrid; i++) {
			double x = _view.vectorField.indexToX(i);
			for (int j=0; j<eGrid; j++) {
				double y = _view.vectorField.indexToY(j);
				Ex[i][j] = 0;
				Ey[i][j] = 0;
				for (int k=0; k<n; k++) {
					double dx = x-this.x[k];
					double dy = y-this.y[k];
					double dist2 = dx*dx+dy*dy;
					double dist3 = dist2*Math.sqrt(dist2);
					if (dist2 == 0) continue;
					Ex[i][j] += scale*q[k]*dx/dist3;
					Ey[i][j] += scale*q[k]*dy/dist3;
				}
			}
		}
  }
  public void computeTestChargeValues() {
		fyTest = 0;
		fxTest = 0;
		for (int j=0; j<n; j++) {
			double dx = xTest-x[j];
	 		double dy = yTest-y[j];
	 		double dist2 = dx*dx+dy*dy;
			double dist3 = dist2*Math.sqrt(dist2);
	 		if (dist2 == 0) continue;
		 	fxTest += scale*q[j]*dx/dist3;
		 	fyTest += scale*q[j]*dy/dist3;
  	}
	}
	public void computeInteractions() {
		if (!showForces) return;
		for (int i=0; i<n; i++) {
			fy[i] = 0;
			fx[i] = 0;
		}
		for (int i=0; i<n; i++) {
			for (int j=i+1; j<n; j++) {
				double dx = x[i]-x[j];
				double dy = y[i]-y[j];
				double dist2 = dx*dx+dy*dy;
				if (dist2 == 0) {
					fx[i] = Double.NaN;
					fy[i] = Double.NaN;
					fx[j] = Double.NaN;
					fy[j] = Double.NaN;
					continue;
				}
				double temp1 = scale*q[i]*q[j]/dist2/Math.sqrt(dist2);
				fx[i] += temp1*dx;
				fy[i] += temp1*dy;
				fx[j] -= temp1*dx;
				fy[j] -= temp1*dy;
			}
		}
	}
	public double _method_for_electricFieldPlottingPanel_minimumX() {
		return -d;
	}
	public double _method_for_electricFieldPlottingPanel_minimumY() {
		return -d;
	}
	public void _method_for_electricFieldPlottingPanel_pressaction() {
		fieldMagnitudeMessage();
	}
	public void _method_for_electricFieldPlottingPanel_dragaction() {
		fieldMagnitudeMessage();
	}
	public void _method_for_electricFieldPlottingPanel_action() {
		dragMsg = null;
	}
	public boolean _method_for_chargeShapes_visible() {
		return index>=0;
	}
	public void _method_for_chargeShapes_pressAction() {
		ns = index+1;
	}
	public void _method_for_chargeShapes_dragAction() {
		setNumbersFromArray();
	}
	public double _method_for_vectorField_minimumX() {
		return -d;
	}
	public double _method_for_vectorField_minimumY() {
		return -d;
	}
	public boolean _method_for_vectorField_visible() {
		return showField&&visualMode==0&&n>0;
	}
	public boolean _method_for_vectorField_measured() {
		return showField&&visualMode==0;
	}
	public double _method_for_colorVectorField_minimumX() {
		return -d;
	}
	public double _method_for_colorVectorField_minimumY() {
		return -d;
	}
	public boolean _method_for_colorVectorField_visible() {
		return showField&&visualMode!=0&&n>0;
	}
	public boolean _method_for_colorVectorField_measured() {
		return showField&&visualMode!=0;
	}
	public void _method_for_testCharge_pressAction() {
		fieldMagnitudeMessage();
	}
	public void _method_for_testCharge_dragAction() {
		fieldMagnitudeMessage();
	}
	public void _method_for_testCharge_releaseAction() {
		dragMsg = null;
	}
	public void _method_for_resetButton_action() {
				String oldConfig = configuration;
				_reset();
				configuration = oldConfig;
				selectConfiguration();
				setTestGrid();
	}
	public void _method_for_configurationComboBox_action() {
		selectConfiguration();
	}
	public boolean _method_for_inputChargePanel_visible() {
		return configuration.equals("User Defined");
	}
	public void _method_for_nsField_action() {
		ns = Math.max(1,ns);
		ns = Math.min(n,ns);
		index = ns-1;
		setNumbersFromArray();
	}
	public void _method_for_xField_action() {
		setArrayFromNumbers();
	}
	public void _method_for_yField_action() {
		setArrayFromNumbers();
	}
	public void _method_for_qField_action() {
		setArrayFromNumbers();
	}
	public boolean _method_for_addParticlePanel_visible() {
		return configuration.equals("User Defined");
	}
	public void _method_for_addParticle_action() {
		addCharge();
	}
	public void _method_for_clear_action() {
		clearCharge();
	}
	public void _method_for_fieldPointsField_action() {
		setGrid();
	}
	public void _method_for_lengthRadio_actionon() {
				visualMode = 0;
				_initialize();
	}
	public void _method_for_colorRadio_actionon() {
				visualMode = 1;
				_initialize();
	}
// Methods declarations - DO NOT edit END MethodsDeclarations

}

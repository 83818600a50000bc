// Stand-in for Open Source Physics' DrawingPanel (the renderer): a world range shown at one scale
// in both axes, the mouse in world units, and its Drawables painted in order.
package org.opensourcephysics.display;

import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel extends JPanel {
	private final List<Drawable> drawables = new ArrayList<Drawable>();
	private double xmin = -1, xmax = 1, ymin = -1, ymax = 1, mouseX, mouseY;

	public DrawingPanel() {
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				mouseDragged(e);
			}
			public void mouseReleased(MouseEvent e) {
				mouseDragged(e);
			}
			public void mouseDragged(MouseEvent e) {
				mouseX = pixToX(e.getX());
				mouseY = pixToY(e.getY());
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}
	public void setPreferredMinMax(double xmin, double xmax, double ymin, double ymax) {
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
	}
	public void addDrawable(Drawable drawable) {
		drawables.add(drawable);
	}
	/**
	 * Both axes share the smaller scale in this stub, always square; the Open Source Physics
	 * DrawingPanel scales each axis on its own unless square aspect is turned on.
	 */
	private double pixelsPerUnit() {
		return Math.min(getWidth()/(xmax-xmin), getHeight()/(ymax-ymin));
	}
	public int xToPix(double x) {
		return (int) Math.round(getWidth()/2.0+(x-(xmin+xmax)/2)*pixelsPerUnit());
	}
	public int yToPix(double y) {
		return (int) Math.round(getHeight()/2.0-(y-(ymin+ymax)/2)*pixelsPerUnit());
	}
	public double pixToX(int pix) {
		return (xmin+xmax)/2+(pix-getWidth()/2.0)/pixelsPerUnit();
	}
	public double pixToY(int pix) {
		return (ymin+ymax)/2-(pix-getHeight()/2.0)/pixelsPerUnit();
	}
	public double getMouseX() {
		return mouseX;
	}
	public double getMouseY() {
		return mouseY;
	}
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		for (Drawable drawable : drawables) drawable.draw(this, g);
	}
}

// Stand-in for Open Source Physics' Drawable: what a DrawingPanel paints.
package org.opensourcephysics.display;

import java.awt.Graphics;

public interface Drawable {
	void draw(DrawingPanel panel, Graphics g);
}

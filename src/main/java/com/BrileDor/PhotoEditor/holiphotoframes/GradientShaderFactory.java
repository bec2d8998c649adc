/*
 * Builds a fresh shader on each call for the box fixed at construction, and CLAMP repeats the end
 * colors beyond the box. Flooring both sides at 1 keeps the linear endpoints apart and the radial
 * radius above 0.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;

/**
 * Three gradients over a box of the given size in px. The context is not needed; a box of 0 x 0
 * is taken as 1 x 1.
 */
public class GradientShaderFactory {
	private int width;
	private int height;

	public GradientShaderFactory(Context context, Point size) {
		width = Math.max(size.x, 1);
		height = Math.max(size.y, 1);
	}

	/** Left to right, red through yellow to green. */
	public Shader primaryGradient() {
		return new LinearGradient(0, 0, width, 0,
				new int[] { Color.RED, Color.YELLOW, Color.GREEN }, null, Shader.TileMode.CLAMP);
	}

	/** Top to bottom, blue to magenta. */
	public Shader secondaryGradient() {
		return new LinearGradient(0, 0, 0, height, Color.BLUE, Color.MAGENTA, Shader.TileMode.CLAMP);
	}

	/** From the middle out, yellow to red. */
	public Shader tertiaryGradient() {
		// Centered, with a radius of half the longer side: for 100 x 40 the center is 50, 20 and
		// the radius 50, so red reaches both short ends.
		return new RadialGradient(width / 2f, height / 2f, Math.max(width, height) / 2f,
				Color.YELLOW, Color.RED, Shader.TileMode.CLAMP);
	}
}

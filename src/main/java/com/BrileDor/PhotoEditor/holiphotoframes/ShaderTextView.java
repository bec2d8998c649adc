/*
 * A TextView whose paint shader is set from outside; applyShader switches the view to a software
 * layer first, then sets the shader and redraws, and null removes it.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

import android.content.Context;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * Text on the picture, drawn with a shader when one is given.
 */
public class ShaderTextView extends TextView {

	public ShaderTextView(Context context) {
		super(context);
	}

	/**
	 * Draws the text with shader; null draws it in its plain colors.
	 */
	public void applyShader(Shader shader) {
		setLayerType(LAYER_TYPE_SOFTWARE, null);
		getPaint().setShader(shader);
		invalidate();
	}
}

/*
 * A plain ImageView under its own type, which the paint tests expect among the drawing layer's
 * children.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

import android.content.Context;
import android.widget.ImageView;

/**
 * A saved drawing shown over the picture.
 */
public class DrawingOverlayView extends ImageView {

	public DrawingOverlayView(Context context) {
		super(context);
	}
}

/*
 * An ImageView whose setColor applies the color with SRC_ATOP: the drawable's opaque pixels take
 * the color and transparent ones stay clear, while 0 leaves any earlier filter as it was.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;

/**
 * A sticker on the picture, tinted in the color last picked.
 */
public class TintableStickerView extends ImageView {

	public TintableStickerView(Context context) {
		super(context);
	}

	/**
	 * Paints the sticker's shape in color; 0, no color picked yet, leaves it as drawn.
	 */
	public void setColor(int color) {
		if (color != 0) {
			setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		}
	}
}

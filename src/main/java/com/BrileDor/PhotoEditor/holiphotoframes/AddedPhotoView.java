/*
 * One finger moves the view: a down records how far the touch lies from the view's x and y, and
 * each move sets x and y to the raw touch point minus that gap.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * An added photo, 250 px square like the main picture, that one finger drags.
 */
public class AddedPhotoView extends ImageView {
	/**
	 * Set on each down; e.g. a raw touch at 110 over x 100 gives dX 10.
	 */
	private float dX, dY;

	public AddedPhotoView(Context context) {
		super(context);
		setLayoutParams(new FrameLayout.LayoutParams(250, 250));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The grab point stays under the finger, as in the main picture's touch handler.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			dX = event.getRawX() - getX();
			dY = event.getRawY() - getY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			setX(event.getRawX() - dX);
			setY(event.getRawY() - dY);
		}
		return true;
	}
}

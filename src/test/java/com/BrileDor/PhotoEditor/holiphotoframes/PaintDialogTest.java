/*
 * Each test opens the paint dialog from the editor's linearCat7 button and draws across its
 * DrawingViewPhoto with synthetic strokes. Pixels are read back by drawing the whole view into a
 * bitmap. Points off any stroke read white, so the view shows white behind its transparent drawing
 * bitmap.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;

/** The paint dialog. */
public class PaintDialogTest extends FromStart {
	private AlertDialog dialog;
	private DrawingViewPhoto drawing;

	@Before
	public void openPaintDialog() {
		editor.findViewById(R.id.linearCat7).performClick();
		dialog = shownDialog();
		drawing = dialog.findViewById(R.id.drawing);
	}

	/** A finger stroke across the drawing at height y. */
	private void stroke(int y) {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			// Down at x 20, then move and up at x 200, all at height y; the up is what puts the
			// line on the bitmap.
			drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
					action == MotionEvent.ACTION_DOWN ? 20 : 200, y, 0));
		}
	}

	private int pixel(int x, int y) {
		Bitmap shown = Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(), Bitmap.Config.ARGB_8888);
		drawing.draw(new Canvas(shown));
		return shown.getPixel(x, y);
	}

	private void pickSize(int button, int size) {
		dialog.findViewById(button).performClick();
		Dialog sizes = shownDialog();
		sizes.findViewById(size).performClick();
	}

	@Test
	public void saveAddsEachDrawingAtMediumSizeAndCancelAddsNothing() {
		stroke(100);
		// At medium size the line is black 7 px below its center and white 13 px below, so half
		// its width lies between the two.
		assertEquals(Color.BLACK, pixel(100, 107));
		assertEquals(Color.WHITE, pixel(100, 113));
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		FrameLayout drawings = editor.findViewById(R.id.dvMain);
		DrawingOverlayView saved = (DrawingOverlayView) drawings.getChildAt(0);
		// OK hands the drawing to the editor as an overlay whose bitmap keeps the line at the same
		// coordinates.
		assertEquals(Color.BLACK, ((BitmapDrawable) saved.getDrawable()).getBitmap().getPixel(100, 100));

		openPaintDialog();
		stroke(50);
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, drawings.getChildCount());
		openPaintDialog();
		stroke(50);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(2, drawings.getChildCount());
	}

	@Test
	public void swatchesAndThePickerSetTheColor() {
		LinearLayout swatches = dialog.findViewById(R.id.paint_colors);
		ImageButton yellow = (ImageButton) swatches.getChildAt(3);
		yellow.performClick();
		stroke(100);
		assertEquals(Color.YELLOW, pixel(100, 100));
		assertTrue(shows(yellow, R.drawable.pallet_pressed));
		assertTrue(shows((ImageButton) swatches.getChildAt(1), R.drawable.pallet));

		// The picked red must reach the drawing once OK is pressed.
		press(pickRed(dialog.findViewById(R.id.colorp)), DialogInterface.BUTTON_POSITIVE);
		stroke(200);
		assertEquals(Color.RED, pixel(100, 200));
	}

	@Test
	public void brushAndEraserSizesAndASwatchEndsErasing() {
		pickSize(R.id.buttonBrush, R.id.large_brush);
		stroke(100);
		// The large brush is black 12 px below center, where medium was white at 13, and the size
		// is remembered as 30.
		assertEquals(Color.BLACK, pixel(100, 112));
		assertEquals(30f, drawing.getLastBrushSize(), 0f);

		pickSize(R.id.buttonErase, R.id.vvsmall_brush);
		stroke(100);
		// A very small eraser clears the center of the wide line but leaves 12 px below it black,
		// and the remembered size stays 30.
		assertEquals(Color.WHITE, pixel(100, 100));
		assertEquals(Color.BLACK, pixel(100, 112));
		assertEquals(30f, drawing.getLastBrushSize(), 0f);

		((LinearLayout) dialog.findViewById(R.id.paint_colors)).getChildAt(0).performClick();
		// After a swatch click this stroke paints black again, 12 px below center too, so erasing
		// has ended and the line is wide again.
		stroke(200);
		assertEquals(Color.BLACK, pixel(100, 212));
	}

	@Test
	public void newAsksAndOnlyYesClears() {
		stroke(100);
		dialog.findViewById(R.id.buttonNew).performClick();
		// No on the confirm dialog keeps the stroke.
		press(shownDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Color.BLACK, pixel(100, 100));
		dialog.findViewById(R.id.buttonNew).performClick();
		press(shownDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.WHITE, pixel(100, 100));
	}
}

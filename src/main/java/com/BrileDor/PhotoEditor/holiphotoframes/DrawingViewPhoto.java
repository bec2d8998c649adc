/*
 * Keeps finished strokes on a bitmap and the stroke under the finger in a path. Down starts the
 * path, moves extend it, and up draws it onto the bitmap through drawCanvas and empties it, while
 * onDraw paints the bitmap and then the live path. onSizeChanged must run before any touch or
 * startNew, since it makes the bitmap. lastBrushSize is only stored and read back, so setBrushSize
 * does not change it.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The paint dialog's canvas: a finger draws lines in the current color and brush size, which
 * stay on a bitmap of the view's size. In erase mode the lines clear what lies under them. Both
 * sizes start at medium_size.
 */
public class DrawingViewPhoto extends View {
	private Path drawPath = new Path();
	private Paint drawPaint = new Paint();
	private Bitmap canvasBitmap;
	private Canvas drawCanvas;
	private float lastBrushSize;

	public DrawingViewPhoto(Context context, AttributeSet attrs) {
		super(context, attrs);
		drawPaint.setColor(Color.BLACK);
		drawPaint.setAntiAlias(true);
		drawPaint.setStyle(Paint.Style.STROKE);
		drawPaint.setStrokeJoin(Paint.Join.ROUND);
		drawPaint.setStrokeCap(Paint.Cap.ROUND);
		lastBrushSize = getResources().getInteger(R.integer.medium_size);
		drawPaint.setStrokeWidth(lastBrushSize);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Each size change replaces the bitmap with an empty one, so earlier strokes are dropped.
		canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		drawCanvas = new Canvas(canvasBitmap);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(canvasBitmap, 0, 0, null);
		canvas.drawPath(drawPath, drawPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			drawPath.moveTo(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			drawPath.lineTo(x, y);
			break;
		case MotionEvent.ACTION_UP:
			drawPath.lineTo(x, y);
			// The stroke is committed with the paint as it stands now, so later color or size
			// changes leave it alone.
			drawCanvas.drawPath(drawPath, drawPaint);
			drawPath.reset();
			break;
		default:
			return false;
		}
		invalidate();
		return true;
	}

	/** Takes a color string such as a swatch's tag, "#FF0000FF". */
	public void setColor(String color) {
		setColor(Color.parseColor(color));
	}

	public void setColor(int color) {
		drawPaint.setColor(color);
		invalidate();
	}

	public void setBrushSize(float size) {
		drawPaint.setStrokeWidth(size);
	}

	public void setLastBrushSize(float size) {
		lastBrushSize = size;
	}

	public float getLastBrushSize() {
		return lastBrushSize;
	}

	public void setErase(boolean erase) {
		// CLEAR turns the stroke's bitmap pixels transparent, so whatever lies behind the view
		// shows through; null paints normally again.
		drawPaint.setXfermode(erase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
	}

	/** Clears the drawing. */
	public void startNew() {
		drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		invalidate();
	}
}

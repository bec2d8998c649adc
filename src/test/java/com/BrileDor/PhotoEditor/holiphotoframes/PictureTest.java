/*
 * Drives the main picture, the frame gallery, the sticker panel and added photos through clicks
 * and window touches. It checks layout margins, scale, rotation, visibility and child order.
 * Positions are read with getLocationInWindow, so touches land on the view under test wherever the
 * layout put it.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;

/** The picture, frames, stickers and added photos. */
public class PictureTest extends FromStart {

	@Test
	public void oneFingerMovesThePictureThroughAFrameAndTwoScaleAndRotateIt() {
		ImageView icon = editor.findViewById(R.id.icon1);
		((Gallery) editor.findViewById(R.id.simpleGallery)).performItemClick(null, 0, 0);
		// A frame is chosen first, so the drag must reach the picture through the frame above it.
		int[] at = new int[2];
		icon.getLocationInWindow(at);
		// 50 px inside the picture's top left, in window coordinates.
		float x = at[0] + 50, y = at[1] + 50;
		touch(editor, ACTION_DOWN, x, y);
		touch(editor, ACTION_MOVE, x + 30, y + 40);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icon.getLayoutParams();
		// The margins start at 100, 100, so the 30, 40 drag gives 130, 140: moving the picture
		// changes its margins.
		assertEquals(130, params.leftMargin);
		assertEquals(140, params.topMargin);

		// Fingers 100 px apart side by side, then 150 px apart one above the other.
		touch(editor, ACTION_POINTER_DOWN | (1 << ACTION_POINTER_INDEX_SHIFT), x + 30, y + 40, x - 70, y + 40);
		// Scale is 150 / 100 = 1.5 on both axes, and the line from the first finger to the second
		// turns from pointing left to pointing up, read as 90 degrees.
		touch(editor, ACTION_MOVE, x + 30, y + 40, x + 30, y - 110);
		assertEquals(1.5f, icon.getScaleX(), 0.001f);
		assertEquals(1.5f, icon.getScaleY(), 0.001f);
		assertEquals(90f, icon.getRotation(), 0.001f);
		// Fingers held where they are: the picture stays as it is.
		touch(editor, ACTION_MOVE, x + 30, y + 40, x + 30, y - 110);
		assertEquals(1.5f, icon.getScaleX(), 0.001f);
		assertEquals(90f, icon.getRotation(), 0.001f);
		// 20 px apart would give 0.3: refused.
		touch(editor, ACTION_MOVE, x + 30, y + 40, x + 30, y + 20);
		assertEquals(1.5f, icon.getScaleX(), 0.001f);
	}

	@Test
	public void galleryButtonReplacesThePictureAndNoDataKeepsIt() throws Exception {
		ImageView icon = editor.findViewById(R.id.icon1);
		pick(editor, R.id.gallery, new Intent());
		// An answer with no data keeps the 40 px wide picture the editor opened with.
		assertEquals(40, icon.getDrawable().getIntrinsicWidth());
		pick(editor, R.id.gallery, new Intent().setData(picture(60, 20, Color.RED)));
		assertEquals(60, icon.getDrawable().getIntrinsicWidth());
		assertEquals(20, icon.getDrawable().getIntrinsicHeight());
	}

	@Test
	public void framesShowOverThePictureAndClearHidesThem() {
		Gallery frames = editor.findViewById(R.id.simpleGallery);
		ImageView frame = editor.findViewById(R.id.selectedImageView);
		View clear = editor.findViewById(R.id.clearframe);
		View framesButton = editor.findViewById(R.id.frames);
		assertEquals(27, frames.getAdapter().getCount());
		frames.performItemClick(null, 3, 3);
		assertTrue(shows(frame, R.drawable.holi23));
		assertEquals(View.INVISIBLE, frames.getVisibility());

		// The frames button shows the gallery along with the clear button; clear then hides the
		// frame and both of them.
		framesButton.performClick();
		assertEquals(View.VISIBLE, frames.getVisibility());
		assertEquals(View.VISIBLE, clear.getVisibility());
		clear.performClick();
		assertEquals(View.INVISIBLE, frame.getVisibility());
		assertEquals(View.INVISIBLE, frames.getVisibility());
		assertEquals(View.INVISIBLE, clear.getVisibility());

		// Clear does not reset the button's toggle: the first press after it keeps the gallery
		// hidden, and the second shows it.
		framesButton.performClick();
		assertEquals(View.INVISIBLE, frames.getVisibility());
		framesButton.performClick();
		frames.performItemClick(null, 0, 0);
		assertTrue(shows(frame, R.drawable.holi21));
		// This pick shows the frame view again and leaves the gallery open.
		assertEquals(View.VISIBLE, frame.getVisibility());
		assertEquals(View.VISIBLE, frames.getVisibility());
	}

	@Test
	public void categoriesListTheirFolderAndATapAddsThatSticker() {
		View panel = editor.findViewById(R.id.allStickerLayout);
		GridView grid = editor.findViewById(R.id.gridView);
		FrameLayout stickers = editor.findViewById(R.id.vMain);
		editor.findViewById(R.id.linearCat1).performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		// The grid holds the three images of category 1's asset folder.
		assertEquals(3, grid.getAdapter().getCount());
		grid.performItemClick(null, 1, 0);
		assertEquals(View.GONE, panel.getVisibility());
		TintableStickerView sticker = (TintableStickerView) stickers.getChildAt(0);
		assertEquals(Color.rgb(40, 180, 60), ((BitmapDrawable) sticker.getDrawable()).getBitmap().getPixel(24, 24));
		// With no color picked yet, the sticker gets no filter.
		assertNull(sticker.getColorFilter());

		editor.findViewById(R.id.linearCat1).performClick();
		editor.findViewById(R.id.linearCat2).performClick();
		// Another category keeps the panel open and lists folder 2; pressing that same category
		// again closes it.
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("2/heart.png", editor.assetPaths.get(0));
		editor.findViewById(R.id.linearCat2).performClick();
		assertEquals(View.GONE, panel.getVisibility());

		editor.findViewById(R.id.linearCat2).performClick();
		grid.performItemClick(null, 0, 0);
		assertEquals(2, stickers.getChildCount());
		// A new sticker goes after the earlier one, which keeps index 0.
		assertEquals(sticker, stickers.getChildAt(0));
	}

	@Test
	public void addPhotoAddsPhotosThatOneFingerDrags() throws Exception {
		FrameLayout added = editor.findViewById(R.id.addpicMain);
		pick(editor, R.id.AddPhoto, new Intent().setData(picture(50, 50, Color.RED)));
		pick(editor, R.id.AddPhoto, new Intent().setData(picture(50, 50, Color.BLUE)));
		assertEquals(2, added.getChildCount());
		// The later photo lies on top, so the window touch goes to it rather than the first.
		View photo = added.getChildAt(1);
		int[] at = new int[2];
		photo.getLocationInWindow(at);
		touch(editor, ACTION_DOWN, at[0] + 10, at[1] + 10);
		touch(editor, ACTION_MOVE, at[0] + 60, at[1] + 30);
		// Photos start at 0, 0; a finger move of 50, 20 puts this one at 50, 20 and leaves the
		// first at 0.
		assertEquals(50f, photo.getX(), 0.001f);
		assertEquals(20f, photo.getY(), 0.001f);
		assertEquals(0f, added.getChildAt(0).getX(), 0.001f);
	}
}

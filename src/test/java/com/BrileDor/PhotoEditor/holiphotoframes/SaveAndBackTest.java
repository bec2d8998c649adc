/*
 * Checks Save and Back through what they leave behind: the file under external storage, the media
 * scan, the share screen and its send intent, and the confirm dialog. Neither path may stop for an
 * ad, so each result is looked for at once.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/** Save and share, Back, and the no-ad branches that both take. */
public class SaveAndBackTest extends FromStart {

	@Test
	public void saveWritesWhatTheEditorShowsAndOpensTheShareScreenAtOnce() {
		editor.findViewById(R.id.save).performClick();
		File folder = new File(Environment.getExternalStorageDirectory(), "Holi Photo Frames");
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		// The name is photo- plus one to four digits, so a pattern is matched rather than a fixed
		// name.
		assertTrue(saved[0].getName().matches("photo-\\d{1,4}\\.jpg"));
		Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
		View shown = editor.findViewById(R.id.framelayout);
		// The JPEG is the framelayout drawn at its own size.
		assertEquals(shown.getWidth(), jpeg.getWidth());
		assertEquals(shown.getHeight(), jpeg.getHeight());
		// The green picture fills the middle of its 250 px box, 100 px from the left and top.
		int middle = jpeg.getPixel(225, 225);
		assertTrue(Color.green(middle) > 200 && Color.red(middle) < 60);
		// Saving also asks the media scanner about that exact path.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));

		// No dialog stands between the two: the next started activity is already the share screen,
		// with the file's Uri in "preview".
		Intent opened = shadowOf(editor).getNextStartedActivity();
		Uri preview = opened.getParcelableExtra("preview");
		PhotoFrameShare share = Robolectric.buildActivity(PhotoFrameShare.class, opened).setup().get();
		assertEquals(jpeg.getWidth(), ((ImageView) share.findViewById(R.id.preview)).getDrawable().getIntrinsicWidth());
		share.findViewById(R.id.share).performClick();
		// The share button's chooser wraps the send intent, so it is unwrapped from EXTRA_INTENT
		// before checking.
		Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(preview, send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	private void back() {
		// A whole press, down then up, through the activity's key dispatch.
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backClosesTheStickerPanelElseAsksAndYesFinishesAtOnce() {
		editor.findViewById(R.id.linearCat1).performClick();
		back();
		assertEquals(View.GONE, editor.findViewById(R.id.allStickerLayout).getVisibility());
		// With the sticker panel open, Back only closes it, and no dialog has been made.
		assertNull(ShadowDialog.getLatestDialog());
		back();
		press(shownDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(editor.isFinishing());
		back();
		press(shownDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(editor.isFinishing());
	}
}

/*
 * Checks PhotoFrameStart from both ends: the requests its buttons send and the editor each kind of
 * answer opens. The gallery case reuses the 40 x 30 picture FromStart opened. The camera case
 * builds its own launcher and editor from a 20 x 10 bitmap answered in the "data" extra.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The launcher's Camera and Gallery open the editor on the picked picture. */
public class StartTest extends FromStart {

	@Test
	public void galleryPickOpensEditorShowingIt() throws Exception {
		Drawable shown = ((ImageView) editor.findViewById(R.id.icon1)).getDrawable();
		assertEquals(40, shown.getIntrinsicWidth());
		assertEquals(30, shown.getIntrinsicHeight());
	}

	@Test
	public void cameraPhotoOpensEditorShowingIt() throws Exception {
		Activity launcher = launcher();
		Bitmap photo = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		Intent opened = pick(launcher, R.id.camera, new Intent().putExtra("data", photo));
		PhotoFrameMain editor = Robolectric.buildActivity(PhotoFrameMain.class, opened).setup().get();
		BitmapDrawable shown = (BitmapDrawable) ((ImageView) editor.findViewById(R.id.icon1)).getDrawable();
		// The camera bitmap reaches the editor's picture pixel for pixel through the intent
		// extras.
		assertTrue(photo.sameAs(shown.getBitmap()));
	}

	@Test
	public void launcherAsksTheCameraAndGalleryAndACancelledPickOpensNothing() throws Exception {
		Activity launcher = launcher();
		ShadowActivity shadow = shadowOf(launcher);
		launcher.findViewById(R.id.camera).performClick();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadow.getNextStartedActivityForResult().intent.getAction());
		launcher.findViewById(R.id.gallery).performClick();
		Intent chooser = shadow.getNextStartedActivityForResult().intent;
		// The gallery request is a chooser, so the picker intent sits inside its EXTRA_INTENT.
		Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());
		// Earlier starts are cleared, so the check below sees only what the cancel starts.
		shadow.clearNextStartedActivities();
		shadow.receiveResult(chooser, Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());
	}
}

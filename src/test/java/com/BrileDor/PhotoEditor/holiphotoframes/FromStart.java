/*
 * Drives the app the way a user would, under Robolectric with native graphics so bitmaps hold real
 * pixels. launcher() starts whichever activity the package names for launch, and pick() clicks a
 * button there and answers the request it started. editor() chains the two to build PhotoFrameMain
 * from the intent that follows. The helpers idle the main looper after each step, so posted work
 * and dialogs are in place before a test looks.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tests' base: each test starts with the editor opened as the user opens it, from the
 * launcher's Gallery button, on a 40 x 30 px green picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class FromStart {
	/**
	 * Rebuilt before every test, so no test sees another's changes.
	 */
	PhotoFrameMain editor;

	@Before
	public void openEditor() throws Exception {
		editor = editor(picture(40, 30, Color.GREEN));
	}

	/**
	 * Runs the tasks queued on the main looper, so work posted by clicks, results or dialogs has
	 * run before the next check.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Activity launcher() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the package manager, so the test follows the manifest
		// rather than naming a class.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
	}

	/** Answers the picker that the activity's button asks with result; gives what starts then. */
	static Intent pick(Activity activity, int button, Intent result) {
		activity.findViewById(button).performClick();
		ShadowActivity shadow = shadowOf(activity);
		// Whatever request code the click used, the answer is RESULT_OK with result, delivered to
		// the activity's onActivityResult.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
		idle();
		return shadow.getNextStartedActivity();
	}

	/** The editor opened from the launcher's Gallery button on picture. */
	static PhotoFrameMain editor(Uri picture) throws ClassNotFoundException {
		Intent opened = pick(launcher(), R.id.gallery, new Intent().setData(picture));
		PhotoFrameMain editor = Robolectric.buildActivity(PhotoFrameMain.class, opened).setup().get();
		idle();
		return editor;
	}

	/** A PNG file of w x h px in one color. */
	static Uri picture(int w, int h, int color) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		File file = File.createTempFile("picture", ".png");
		file.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	/** Hands the activity's window a touch of one or two fingers at window points x0, y0, x1, y1. */
	static void touch(Activity activity, int action, float... xy) {
		// Each x, y pair is one finger, with pointer ids 0 and 1 in order; two values give one
		// finger, four give two.
		int fingers = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Sent through the activity, so the window's view tree picks the view that gets it, as
		// with a real touch.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0));
		idle();
	}

	@SuppressWarnings("unchecked")
	static <T extends Dialog> T shownDialog() {
		idle();
		// The cast takes effect where the caller assigns the result, and a wrong type fails there.
		return (T) ShadowDialog.getLatestDialog();
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	/** Opens the color picker, touches its saturation/brightness square at its top right (hue 0: red). */
	static AlertDialog pickRed(View colorButton) {
		colorButton.performClick();
		AlertDialog picker = shownDialog();
		View square = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
		square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, square.getWidth() + 10, -10, 0));
		return picker;
	}

	/**
	 * Compares pixels, not ids: true when the view's bitmap equals the resource decoded from the
	 * view's own resources; a drawable that is not a BitmapDrawable throws.
	 */
	static boolean shows(ImageView view, int drawableId) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap()
				.sameAs(BitmapFactory.decodeResource(view.getResources(), drawableId));
	}
}

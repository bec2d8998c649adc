/*
 * Opens the text dialog from the editor's textcatogary button and types into its input. It picks
 * fonts, textures, gradients and colors, then presses OK or Cancel and checks the ShaderTextView
 * that OK adds to tvMain. A color picked here also tints stickers added later. The last test calls
 * GradientShaderFactory directly and paints each shader over a 100 x 40 box to compare pixels.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

/** The text dialog. */
public class TextDialogTest extends FromStart {

	private AlertDialog openTextDialog(String text) {
		editor.findViewById(R.id.textcatogary).performClick();
		AlertDialog dialog = shownDialog();
		((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText(text);
		return dialog;
	}

	@Test
	public void okAddsTheStyledTextEachTimeAndCancelAddsNothing() {
		FrameLayout texts = editor.findViewById(R.id.tvMain);
		AlertDialog dialog = openTextDialog("Holi");
		EditText input = dialog.findViewById(R.id.editTextDialogUserInput);
		dialog.findViewById(R.id.f3).performClick();
		((Gallery) dialog.findViewById(R.id.simpleGallery1)).performItemClick(null, 2, 2);
		// Gallery item 2 gives the text a bitmap shader, which OK carries over together with the
		// f3 font.
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		ShaderTextView text = (ShaderTextView) texts.getChildAt(0);
		assertEquals("Holi", text.getText().toString());
		// The added text shares the very Typeface object the input holds.
		assertSame(input.getTypeface(), text.getTypeface());
		assertTrue(text.getPaint().getShader() instanceof BitmapShader);

		press(openTextDialog("Not added"), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, texts.getChildCount());

		dialog = openTextDialog("Frames");
		press(pickRed(dialog.findViewById(R.id.fcolor)), DialogInterface.BUTTON_POSITIVE);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		text = (ShaderTextView) texts.getChildAt(1);
		assertEquals("Frames", text.getText().toString());
		// The picked red becomes the plain text color, and with no texture or gradient chosen this
		// time there is no shader.
		assertEquals(Color.RED, text.getCurrentTextColor());
		assertNull(text.getPaint().getShader());
	}

	@Test
	public void pickedColorTintsLaterStickersAndCancelKeepsTheColor() {
		AlertDialog dialog = openTextDialog("Holi");
		EditText input = dialog.findViewById(R.id.editTextDialogUserInput);
		int before = input.getCurrentTextColor();
		press(pickRed(dialog.findViewById(R.id.fcolor)), DialogInterface.BUTTON_NEGATIVE);
		// Cancelling the picker leaves the input's color as it was.
		assertEquals(before, input.getCurrentTextColor());
		press(pickRed(dialog.findViewById(R.id.fcolor)), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.RED, input.getCurrentTextColor());

		editor.findViewById(R.id.linearCat1).performClick();
		((GridView) editor.findViewById(R.id.gridView)).performItemClick(null, 0, 0);
		FrameLayout stickers = editor.findViewById(R.id.vMain);
		// A sticker added after the dialog has closed is tinted with that red using SRC_ATOP.
		assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP),
				((TintableStickerView) stickers.getChildAt(0)).getColorFilter());
	}

	@Test
	public void eachFontPreviewShowsTheFontItsClickGivesTheInput() {
		AlertDialog dialog = openTextDialog("Holi");
		EditText input = dialog.findViewById(R.id.editTextDialogUserInput);
		int[] previews = { R.id.f1, R.id.f2, R.id.f3, R.id.f4, R.id.f5, R.id.f6, R.id.f7, R.id.f8, R.id.f9,
				R.id.f10, R.id.f11, R.id.f13, R.id.f14, R.id.f15, R.id.f16 };
		// Each click gives the input that preview's own Typeface object, and no preview repeats
		// the Typeface object of the one before it.
		for (int i = 0; i < previews.length; i++) {
			TextView preview = dialog.findViewById(previews[i]);
			preview.performClick();
			assertSame(preview.getTypeface(), input.getTypeface());
			if (i > 0) {
				assertNotSame(((TextView) dialog.findViewById(previews[i - 1])).getTypeface(), input.getTypeface());
			}
		}
	}

	@Test
	public void gradientButtonGivesTheInputAGradientThatOkKeeps() {
		AlertDialog dialog = openTextDialog("Holi");
		EditText input = dialog.findViewById(R.id.editTextDialogUserInput);
		dialog.findViewById(R.id.gradient).performClick();
		Shader gradient = input.getPaint().getShader();
		// The gradient is not a BitmapShader, which tells it apart from the texture gallery's
		// shaders.
		assertTrue(gradient != null && !(gradient instanceof BitmapShader));
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		FrameLayout texts = editor.findViewById(R.id.tvMain);
		// OK passes on the same shader object.
		assertSame(gradient, ((ShaderTextView) texts.getChildAt(0)).getPaint().getShader());
	}

	private static Bitmap paint(Shader shader) {
		// Only the shader colors the box, so its pixels show the gradient alone.
		Bitmap box = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setShader(shader);
		new Canvas(box).drawPaint(paint);
		return box;
	}

	@Test
	public void theThreeGradientsDifferAndSpanTheBoxOfAnySize() {
		// The context is never read, so null is enough.
		GradientShaderFactory factory = new GradientShaderFactory(null, new Point(100, 40));
		Bitmap primary = paint(factory.primaryGradient());
		Bitmap secondary = paint(factory.secondaryGradient());
		Bitmap tertiary = paint(factory.tertiaryGradient());
		// Each gradient must change along its own line: primary across x, secondary down y, and
		// tertiary from the center 50, 20 out to the left edge.
		assertNotEquals(primary.getPixel(1, 20), primary.getPixel(98, 20));
		assertNotEquals(secondary.getPixel(50, 1), secondary.getPixel(50, 38));
		assertNotEquals(tertiary.getPixel(50, 20), tertiary.getPixel(1, 20));
		assertTrue(!primary.sameAs(secondary) && !secondary.sameAs(tertiary) && !primary.sameAs(tertiary));

		// A 0 x 0 box is floored to 1 x 1; the only check is that painting its shaders does not
		// throw.
		GradientShaderFactory empty = new GradientShaderFactory(null, new Point(0, 0));
		paint(empty.primaryGradient());
		paint(empty.secondaryGradient());
		paint(empty.tertiaryGradient());
	}
}

/*
 * Sends the camera or an image chooser off for a result and turns a RESULT_OK answer into the
 * PhotoFrameMain intent. The request code alone decides how the answer is read: 1 takes a bitmap
 * from the result's extras, and anything else takes the result's data Uri.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: Camera or Gallery gives the picture that PhotoFrameMain opens with, as its
 * "Bitmap" or "gallery" extra.
 */
public class PhotoFrameStart extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
			}
		});
		findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
				photoPickerIntent.setType("image/*");
				// Wrapped in a chooser, so the user picks which app serves the image.
				startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), 2);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancel, or an answer with no intent, opens nothing and leaves the launcher showing.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		Intent intent = new Intent(this, PhotoFrameMain.class);
		if (requestCode == 1) {
			intent.putExtra("Bitmap", (Bitmap) data.getExtras().getParcelable("data"));
		} else {
			intent.putExtra("gallery", data.getData());
		}
		startActivity(intent);
	}
}

package com.BrileDor.PhotoEditor.holiphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the saved picture, the "preview" Uri, and shares it.
 */
public class PhotoFrameShare extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);
		// Final so the listener can capture it; a missing extra gives null, which is passed on as
		// is.
		final Uri preview = getIntent().getParcelableExtra("preview");
		((ImageView) findViewById(R.id.preview)).setImageURI(preview);
		findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");
				share.putExtra(Intent.EXTRA_STREAM, preview);
				startActivity(Intent.createChooser(share, "Share"));
			}
		});
	}
}

/*
 * Backs a Gallery with a fixed array of drawable ids: the count is the array length, each position
 * indexes it for getItem and getView, and getItemId is the position itself.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Gallery adapter with one image cell per drawable id; positions index the ids.
 */
public class DrawableGalleryAdapter extends BaseAdapter {
	private Context context;
	private int[] drawableIds;

	public DrawableGalleryAdapter(Context c, int[] drawableIds) {
		context = c;
		this.drawableIds = drawableIds;
	}

	public int getCount() {
		return drawableIds.length;
	}

	public Object getItem(int position) {
		return drawableIds[position];
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds a new 120 px square cell on every call and stretches the drawable to fill it,
	 * whatever its shape.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new Gallery.LayoutParams(120, 120));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setImageResource(drawableIds[position]);
		return imageView;
	}
}

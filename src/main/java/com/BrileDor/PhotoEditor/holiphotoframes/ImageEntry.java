/*
 * Holds a position and a path set through setters; nothing here reads them back.
 */
package com.BrileDor.PhotoEditor.holiphotoframes;

/**
 * The sticker grid's entry: its position and asset path.
 */
public class ImageEntry {
	private int position;
	private String path;

	public void setPosition(int position) {
		this.position = position;
	}

	public void setPath(String path) {
		this.path = path;
	}
}

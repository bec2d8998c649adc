package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener. The stand-in ads never load, so nothing calls it.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}
}

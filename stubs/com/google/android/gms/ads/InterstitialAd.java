/*
 * Stand-in for the ad SDK's full-screen ad, with no ad service behind it. loadAd always succeeds;
 * show closes at once. Both tell the listener on the main thread, never on the caller's stack.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	String adUnitId;
	AdListener adListener;
	boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		post(true);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			post(false);
		}
	}

	private void post(final boolean load) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = loaded || load;
				if (adListener != null) {
					if (load) {
						adListener.onAdLoaded();
					} else {
						adListener.onAdClosed();
					}
				}
			}
		});
	}
}

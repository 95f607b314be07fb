/*
 * Stand-in for the ad SDK's listener, so that ADSManagerAndroid builds and runs without the ad
 * service. Every callback does nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}

/*
 * Stand-in for the ad SDK's request, so that ADSManagerAndroid builds and runs without the ad
 * service. It carries nothing that the stand-in ads use.
 */
package com.google.android.gms.ads;

public final class AdRequest {
	AdRequest() {
	}

	public static final class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}

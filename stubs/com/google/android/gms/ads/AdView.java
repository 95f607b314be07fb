/*
 * Stand-in for the ad SDK's banner: a plain Android View, with no ad service behind it. Its
 * loadAd always succeeds and tells the listener so on the main thread, never on the caller's
 * stack. It shows no ad content.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	String adUnitId;
	AdSize adSize;
	AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = adSize == null || adSize.width < 0 ? MeasureSpec.getSize(widthMeasureSpec)
				: (int) (adSize.width * density);
		int height = adSize == null ? 0 : (int) (adSize.height * density);
		setMeasuredDimension(width, height);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}

/*
 * Wraps the Google Mobile Ads banner and interstitial for a libGDX Android app. The constructor
 * only stores settings. InitAD builds the banner view inside the given layout, and
 * InitInterstitial creates and loads the interstitial. Before InitAD runs, showBanner and
 * hideBanner only record the requested visibility in banner_AcceptShow; the banner load listener
 * reads that flag later, so a request made before the first ad arrives still takes effect. View
 * changes are posted through runOnUiThread. showInterstitial throttles how often ads appear, and
 * the pause, resume and destroy methods forward to the banner view.
 */
package com.zenvirix.rongvang;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ADSManagerAndroid {
    /**
     * Top and Bottom place a smart banner at that edge, centred horizontally; Medium places a
     * medium rectangle centred inside a padded container.
     */
    public enum BannerType {
        Top,
        Bottom,
        Medium
    }


    private Boolean isPortrait = true;
    private Boolean isTest = false;
    private String interstitial_ID = "";
    private String banner_ID = "";
    private BannerType bannerType = BannerType.Medium;
    /**
     * Latest requested banner visibility, written by showBanner and hideBanner and read by the
     * banner's onAdLoaded listener.
     */
    private Boolean banner_AcceptShow = false;


    /**
     * The paddings only matter for Medium, where they shrink the container and offset it by
     * margins; for example, a width of 720 with 20 on each side gives 680.
     */
    private double padding_left = 0;
    private double padding_right = 0;
    private double padding_top = 0;
    private double padding_bottom = 0;
    private double screenWidth = 0;
    private double screenHeight = 0;


    /**
     * When true, closing an interstitial immediately starts loading the next one.
     */
    private Boolean interstitial_AcceptReload = true;
    /**
     * Kept up to date by the interstitial listener; showInterstitial checks
     * mInterstitial.isLoaded() rather than this field.
     */
    private Boolean interstitial_IsLoaded = false;

    /**
     * Epoch milliseconds of the last interstitial shown; 0 means none yet, which lets the first
     * show through the throttle.
     */
    private long interstitial_TimeLastShow = 0;

    AndroidApplication androidApplication;

    /**
     * Note the parameter order padding_bottom then padding_top, unlike the field order; swapping
     * them moves the Medium container.
     */
    public ADSManagerAndroid(Boolean isPortrait,
                             Boolean isTest,
                             String interstitial_ID,
                             Boolean interstitial_AcceptReload,
                             String banner_ID,
                             BannerType bannerType,
                             Boolean banner_AcceptShow,
                             double screenWidth, double screenHeight,
                             double padding_left, double padding_right, double padding_bottom, double padding_top,
                             AndroidApplication androidApplication) {

        this.isPortrait = isPortrait;
        this.isTest = isTest;
        this.interstitial_ID = interstitial_ID;
        this.interstitial_AcceptReload = interstitial_AcceptReload;

        this.banner_ID = banner_ID;
        this.bannerType = bannerType;
        this.banner_AcceptShow = banner_AcceptShow;

        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        this.padding_left = padding_left;
        this.padding_right = padding_right;
        this.padding_bottom = padding_bottom;
        this.padding_top = padding_top;


        this.androidApplication = androidApplication;
    }


    /**
     * rl_AdView is only created for Medium and stays null for Top and Bottom, which is why every
     * visibility change null-checks it.
     */
    RelativeLayout rl_parent;
    RelativeLayout rl_AdView;

    AdView mAdView;
    InterstitialAd mInterstitial;

    public void InitAD(RelativeLayout layout) {
        rl_parent = layout;

        AdSize adsize = AdSize.SMART_BANNER;
        if (bannerType == BannerType.Medium) {

            rl_AdView = new RelativeLayout(androidApplication.getApplicationContext());

            // Each double is cast to int before subtracting, so fractions drop per term: 720.9 -
            // 20.5 - 20.5 becomes 720 - 20 - 20 = 680.
            RelativeLayout.LayoutParams rl_ad_params = new RelativeLayout.LayoutParams(
                    (int) screenWidth - (int) padding_left - (int) padding_right,
                    (int) screenHeight - (int) padding_bottom - (int) padding_top);
            rl_ad_params.setMargins((int) padding_left, (int) padding_top, (int) padding_right, (int) padding_bottom);
            rl_AdView.setLayoutParams(rl_ad_params);

            adsize = AdSize.MEDIUM_RECTANGLE;
        }

        try {
            // Swallow crashes from the ad SDK's worker threads; forward everything else
            final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            // Replaces the process-wide default handler. Throwables on threads whose names start
            // with "AdWorker" are logged and dropped; others go to the previous handler, or are
            // rethrown as a RuntimeException if there was none. Each call to InitAD wraps the
            // handler once more.
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    if (thread.getName().startsWith("AdWorker")) {
                        Log.w("ADMOB", "AdWorker thread thrown an exception.", ex);
                    } else {
                        if (defaultHandler == null) {
                            throw new RuntimeException("No default uncaught exception handler.", ex);
                        }
                        defaultHandler.uncaughtException(thread, ex);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mAdView = new AdView(androidApplication.getApplicationContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                mAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            mAdView.setAdUnitId(banner_ID);

            mAdView.setAdSize(adsize);

            // Runs on every banner load; the show or hide is posted with runOnUiThread so the
            // views are touched on the UI thread.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    // The flag is read at load time, so a hideBanner call made before the ad
                    // arrived keeps the banner hidden.
                    if (banner_AcceptShow) {
                        try {
                            androidApplication.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (rl_AdView != null)
                                            rl_AdView.setVisibility(View.VISIBLE);
                                        if (mAdView != null) {
                                            mAdView.setVisibility(View.VISIBLE);
                                            mAdView.bringToFront();
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                        } catch (Exception ignored) {
                        }
                    } else {
                        try {
                            androidApplication.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (mAdView != null)
                                            mAdView.setVisibility(View.GONE);
                                        if (rl_AdView != null)
                                            rl_AdView.setVisibility(View.GONE);
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                        } catch (Exception ignored) {
                        }
                    }
                }
            });

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            if (bannerType == BannerType.Top)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            if (bannerType == BannerType.Bottom)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


            // Medium centres in its padded container; Top and Bottom combine their edge rule with
            // horizontal centring.
            if (bannerType == BannerType.Medium)
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
            else
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);

            mAdView.setLayoutParams(params);

            // For Medium, the container's visibility is set at once from the flag; for Top and
            // Bottom, the AdView is added straight to the layout and its visibility is left alone
            // until the load callback.
            if (bannerType == BannerType.Medium) {
                rl_AdView.addView(mAdView);
                layout.addView(rl_AdView);

                if (banner_AcceptShow) {
                    rl_AdView.setVisibility(View.VISIBLE);
                } else {
                    rl_AdView.setVisibility(View.GONE);
                }

            } else layout.addView(mAdView);


            // The only difference between the two branches is the test device added to the
            // request.
            if (isTest) {
                mAdView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
            } else
                mAdView.loadAd(new AdRequest.Builder().build());

            // Raises the AdView within its parent so it draws above sibling views.
            mAdView.bringToFront();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Each call builds a fresh interstitial and clears the loaded flag before the listener and
     * first request are set.
     */
    public void InitInterstitial() {
        try {
            interstitial_IsLoaded = false;
            mInterstitial = new InterstitialAd(androidApplication.getApplicationContext());
            mInterstitial.setAdUnitId(interstitial_ID);
            mInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    interstitial_IsLoaded = false;
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    interstitial_IsLoaded = true;
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The reload issues a plain request with no test device, whichever mode was
                    // used at first.
                    if (interstitial_AcceptReload) {
                        interstitial_IsLoaded = false;
                        mInterstitial.loadAd(new AdRequest.Builder().build());
                    }
                }
            });

            if (isTest) {
                mInterstitial.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
            } else
                mInterstitial.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showInterstitial() {
        if (androidApplication == null)
            return;

        // The loaded check, throttle and show all run on the UI thread; nothing happens if no ad
        // is loaded yet.
        androidApplication.runOnUiThread(new Runnable() {
            public void run() {
                if (mInterstitial != null && mInterstitial.isLoaded()) {

                    // Show at most once every five minutes
                    long time_now = System.currentTimeMillis();
                    // 300000 ms is five minutes. If the last show was at 1,000,000 and now is
                    // 1,200,000, the difference of 200,000 is skipped; at 1,300,001 the ad shows
                    // and the timestamp resets.
                    if (interstitial_TimeLastShow == 0 || time_now - interstitial_TimeLastShow > 300000L) {
                        interstitial_TimeLastShow = time_now;
                        mInterstitial.show();
                    }
                }
            }
        });

    }

    /**
     * The flag is set before the null check, so a later banner load still honours it even when no
     * view exists yet.
     */
    public void showBanner() {
        banner_AcceptShow = true;

        try {
            if (androidApplication == null) {
                return;
            }
            androidApplication.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        if (rl_AdView != null) {
                            rl_AdView.setVisibility(View.VISIBLE);
                        }
                        if (mAdView != null) {
                            mAdView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Mirrors showBanner: the flag is cleared first, then both views are set to GONE if they
     * exist.
     */
    public void hideBanner() {
        banner_AcceptShow = false;
        try {
            if (androidApplication == null) {
                return;
            }

            androidApplication.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        if (mAdView != null) {
                            mAdView.setVisibility(View.GONE);
                        }
                        if (rl_AdView != null) {
                            rl_AdView.setVisibility(View.GONE);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }

    }

    /**
     * Forwards to the banner view and does nothing before InitAD has created it.
     */
    public void onPause() {
        try {
            if (mAdView != null)
                mAdView.pause();
        } catch (Exception ignored) {

        }
    }

    /**
     * Forwards to the banner view and does nothing before InitAD has created it.
     */
    public void onResume() {
        try {
            if (mAdView != null)
                mAdView.resume();
        } catch (Exception ignored) {
        }

    }

    /**
     * Forwards to the banner view; exceptions are swallowed.
     */
    public void onDestroy() {
        try {
            if (mAdView != null)
                mAdView.destroy();
        } catch (Exception ignored) {
        }
    }
}

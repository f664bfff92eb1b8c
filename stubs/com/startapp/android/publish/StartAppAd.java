package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/** Stand-in for StartApp's interstitial ad: it shows no ad, it only logs the call. */
public class StartAppAd {

	/**
	 * The context is ignored here; StartApp's class uses it to load ads.
	 */
	public StartAppAd(Context context) {
	}

	public void loadAd() {
		Log.d("StartAppAd", "loadAd");
	}

	public void showAd() {
		Log.d("StartAppAd", "showAd");
	}

}

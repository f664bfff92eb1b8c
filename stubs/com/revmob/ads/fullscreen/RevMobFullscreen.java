package com.revmob.ads.fullscreen;

import android.util.Log;

/** Stand-in for RevMob's full-screen ad: it shows no ad, it only logs the call. */
public class RevMobFullscreen {

	public void show() {
		Log.d("RevMobFullscreen", "show");
	}

}

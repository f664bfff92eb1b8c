package com.revmob;

import android.app.Activity;
import android.util.Log;

import com.revmob.ads.fullscreen.RevMobFullscreen;

/** Stand-in for the RevMob ad SDK: it shows no ad, it only logs the call. */
public class RevMob {

	public static RevMob start(Activity activity) {
		Log.d("RevMob", "start");
		return new RevMob();
	}

	public RevMobFullscreen createFullscreen(Activity activity, Object listener) {
		Log.d("RevMob", "createFullscreen");
		return new RevMobFullscreen();
	}

}

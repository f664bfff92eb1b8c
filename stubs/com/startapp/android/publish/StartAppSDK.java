package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/** Stand-in for the StartApp ad SDK: it shows no ad, it only logs the call. */
public class StartAppSDK {

	public static void init(Context context, String devId, String appId, boolean returnAds) {
		Log.d("StartAppSDK", "init " + devId + " " + appId);
	}

}

/*
 * A home screen of twelve click handlers, each opening DisplayActivity with its own fixed number
 * from 1 to 12 under the extra key "valuesms". Most handlers then show an interstitial ad.
 * onCreate must run first, because it builds the RevMob fullscreen ad that seven of the handlers
 * reuse. Four handlers instead load and show the StartApp ad, and twelve shows none. Pressing back
 * leaves for DynamicAppWall.
 */
package com.welleno.entertainment.sextips;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvinex.mmappwall.MM;
import com.revmob.RevMob;
import com.revmob.ads.fullscreen.RevMobFullscreen;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends Activity {

	private static final String AD_UNIT_ID1 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private RevMobFullscreen fullscreen;
	private RevMob revmob;
	/**
	 * Built during construction, before onCreate, so StartAppSDK.init runs after this object
	 * already exists; each handler that uses it loads an ad before showing it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	MM mm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mm = new MM(this);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		revmob = RevMob.start(this);
		// Created once here and shown again by each RevMob handler, so onCreate must have run
		// before any of them is called.
		fullscreen = revmob.createFullscreen(this, null);

	}

	/**
	 * Public with a single View parameter, the signature Android needs to bind it as an onClick
	 * handler from the layout; DisplayActivity reads the number passed under "valuesms".
	 */
	public void one(View ob) {
		int value = 1;
		Intent i = new Intent(getApplicationContext(), DisplayActivity.class);
		i.putExtra("valuesms", value);
		startActivity(i);
		startAppAd.loadAd();
		startAppAd.showAd();

	}

	public void two(View ob) {
		int value = 2;
		Intent i = new Intent(getApplicationContext(), DisplayActivity.class);
		i.putExtra("valuesms", value);
		startActivity(i);
		fullscreen.show();

	}

	public void three(View ob) {
		int value = 3;
		Intent i = new Intent(getApplicationContext(), DisplayActivity.class);
		i.putExtra("valuesms", value);
		startActivity(i);
		fullscreen.show();

	}

	public void four(View ob) {
		int value = 4;
		Intent i = new Intent(getApplicationContext(), DisplayActivity.class);
		i.putExtra("valuesms", value);
		startActivity(i);
		fullscreen.show();
	}

	public void five(View ob) {
		int value = 5;
		Intent i = new Intent(getApplicationContext(), DisplayActivity.class);
		i.putExtra("valuesms", value);
		startActivity(i);
		startAppAd.loadAd();
		startAppAd.showAd();

	}

	public void six(View ob) {
		int value = 6;
		Intent i = new Intent(getApplicationContext(), DisplayActivity.class);
		i.putExtra("valuesms", value);
		startActivity(i);
		fullscreen.show();

	}

	public void seven(View ob) {
		int value = 7;
		Intent i = new Intent(getApplicationContext(), DisplayActivity.class);
		i.putExtra("valuesms", value);
		startActivity(i);
		fullscreen.show();

	}

	public void eight(View ob) {
		int value = 8;
		Intent i = new Intent(getApplicationContext(), DisplayActivity.class);
		i.putExtra("valuesms", value);
		startActivity(i);
		startAppAd.loadAd();
		startAppAd.showAd();
	}

	public void nine(View ob) {
		int value = 9;
		Intent i = new Intent(getApplicationContext(), DisplayActivity.class);
		i.putExtra("valuesms", value);
		startActivity(i);
		fullscreen.show();

	}

	public void ten(View ob) {
		int value = 10;
		Intent i = new Intent(getApplicationContext(), DisplayActivity.class);
		i.putExtra("valuesms", value);
		startActivity(i);
		startAppAd.loadAd();
		startAppAd.showAd();

	}

	public void eleven(View ob) {
		int value = 11;
		Intent i = new Intent(getApplicationContext(), DisplayActivity.class);
		i.putExtra("valuesms", value);
		startActivity(i);
		fullscreen.show();

	}

	/**
	 * The only handler that opens DisplayActivity without showing any ad.
	 */
	public void twelve(View ob) {
		int value = 12;
		Intent i = new Intent(getApplicationContext(), DisplayActivity.class);
		i.putExtra("valuesms", value);
		startActivity(i);
	}

	@Override
	public void onBackPressed() {
		// finish marks this activity to close, so DynamicAppWall, started next, takes its place
		// instead of stacking above it.
		finish();
		Intent i = new Intent(getApplicationContext(),
				DynamicAppWall.class);
		startActivity(i);
		super.onBackPressed();
	}

}

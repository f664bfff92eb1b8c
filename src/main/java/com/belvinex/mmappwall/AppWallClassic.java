/*
 * Shows a full-screen wall of six tappable strips, each filled from a three-element array in
 * SavedResources: index 0 is the label, index 1 goes to BitmapCreater.images for the picture, and
 * index 2 is the link. onCreate builds the views through CreateWallLayout, which first calls
 * CreateDialogLayout to create the strips and six polling runnables, then posts those runnables on
 * mHandler. Each runnable shows its progress bar and re-posts itself every INTERVAL until its
 * array is set, then swaps in image and text. A tap on a loaded strip reports the label through
 * ReportClick and opens the link.
 */
package com.belvinex.mmappwall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvinex.resources.LayoutClass;
import com.belvinex.resources.Pictures;
import com.belvinex.resources.SavedResources;
import com.belvinex.resources.UrlResouce;
import com.belvinex.utilities.BitmapCreater;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;

public class AppWallClassic extends Activity {
	LinearLayout toplayout;
	LinearLayout strip1, strip2, strip3, strip4, strip5, strip6;
	LinearLayout parent;
	TextView Top, text_strip1, text_strip2, text_strip3, text_strip4,
			text_strip5, text_strip6;
	ImageView image_strip1, image_strip2, image_strip3, image_strip4,
			image_strip5, image_strip6;
	ProgressBar bar1, bar2, bar3, bar4, bar5, bar6;
	Button close, close2;
	LayoutClass layoutHelper;
	Activity mActivity;
	/**
	 * One poller per strip; they are assigned in CreateDialogLayout and posted in
	 * CreateWallLayout, so they are null until CreateDialogLayout has run.
	 */
	Runnable runnable, runnable2, runnable3, runnable4, runnable5, runnable6;
	Context mContext;

	/**
	 * Built with the activity on the main thread, so it posts to the main looper and every
	 * runnable may touch views directly.
	 */
	final Handler mHandler = new Handler();

	// Delay between checks for data fetched from the backend
	long INTERVAL = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before the listeners below, because CreateDialogLayout is what assigns strip1
		// to strip6 and close; they are null until then.
		setContentView(CreateWallLayout(this));

		// A tap before the block is loaded indexes a null array; the NullPointerException is
		// caught and logged, so the tap does nothing. With data, an empty link also does nothing;
		// otherwise the label at index 0 is reported in the background and the link at index 2
		// opens with ACTION_VIEW.
		strip1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (!SavedResources.appWall_blockOne[2].equals("")) {
						new ReportClick()
								.execute(SavedResources.appWall_blockOne[0]);
						startActivity(new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse(SavedResources.appWall_blockOne[2])));
					}
				} catch (NullPointerException ex) {
					Log.d("TAG", "Values are null");
				}

			}

		});

		// Same handling as strip1, reading appWall_blockTwo.
		strip2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (!SavedResources.appWall_blockTwo[2].equals("")) {
						new ReportClick()
								.execute(SavedResources.appWall_blockTwo[0]);
						startActivity(new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse(SavedResources.appWall_blockTwo[2])));
					}
				} catch (NullPointerException ex) {
					Log.d("TAG", "Values are null");
				}
			}

		});

		// Same handling as strip1, reading appWall_blockThree.
		strip3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (!SavedResources.appWall_blockThree[2].equals("")) {
						new ReportClick()
								.execute(SavedResources.appWall_blockThree[0]);
						startActivity(new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse(SavedResources.appWall_blockThree[2])));
					}
				} catch (NullPointerException ex) {
					Log.d("TAG", "Values are null");
				}
			}

		});

		// Same handling as strip1, reading appWall_blockFour.
		strip4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (!SavedResources.appWall_blockFour[2].equals("")) {
						new ReportClick()
								.execute(SavedResources.appWall_blockFour[0]);
						startActivity(new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse(SavedResources.appWall_blockFour[2])));
					}
				} catch (NullPointerException ex) {
					Log.d("TAG", "Values are null");
				}
			}

		});

		// Same handling as strip1, reading appWall_blockFive.
		strip5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (!SavedResources.appWall_blockFive[2].equals("")) {
						new ReportClick()
								.execute(SavedResources.appWall_blockFive[0]);
						startActivity(new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse(SavedResources.appWall_blockFive[2])));
					}
				} catch (NullPointerException ex) {
					Log.d("TAG", "Values are null");
				}
			}

		});
		// Same handling as strip1, reading appWall_blockSix.
		strip6.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (!SavedResources.appWall_blockSix[2].equals("")) {
						new ReportClick()
								.execute(SavedResources.appWall_blockSix[0]);
						startActivity(new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse(SavedResources.appWall_blockSix[2])));
					}
				} catch (NullPointerException ex) {
					Log.d("TAG", "Values are null");
				}
			}

		});

		// Finishes this activity and then sends the user to the home screen instead of back to
		// whatever opened the wall.
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Intent i = new Intent(Intent.ACTION_MAIN);
				i.addCategory(Intent.CATEGORY_HOME);
				startActivity(i);
			}

		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key closes the wall and returns to the home screen
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_HOME);
			startActivity(i);
			// Returning true consumes the key so the default back handling does not run as well.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The lint suppression covers setBackground, which the SDK check below only reaches on API 16
	 * and up.
	 */
	@SuppressLint("NewApi")
	LinearLayout CreateWallLayout(Context ctx) {
		/**
		 * Wraps the dialog layout in a scroll view inside a full-screen
		 * linear layout
		 */

		ScrollView scroll = new ScrollView(ctx);
		scroll.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// CreateDialogLayout runs here, before the postDelayed calls below, because it is what
		// assigns runnable through runnable6; posting earlier would post null.
		scroll.addView(CreateDialogLayout(ctx));

		LinearLayout layout = new LinearLayout(ctx);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		/**
		 * Setting the image as background for linear layout; setBackground
		 * needs API 16
		 */
		BitmapDrawable d = new BitmapDrawable(null,
				Pictures.layoutBackGroundOne());
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			layout.setBackgroundDrawable(d);
		} else {
			layout.setBackground(d);
		}

		layout.addView(scroll);

		// A delay of 0 still queues each runnable behind the current main-thread message, so none
		// runs before onCreate returns and the listeners are set.
		mHandler.postDelayed(runnable, 0);
		mHandler.postDelayed(runnable2, 0);
		mHandler.postDelayed(runnable3, 0);
		mHandler.postDelayed(runnable4, 0);
		mHandler.postDelayed(runnable5, 0);
		mHandler.postDelayed(runnable6, 0);
		return layout;
	}

	/**
	 * Creates the six runnables, then all views; the runnables only read the fields when run, so
	 * both parts just have to finish before any runnable runs. Returns parent holding the top bar
	 * and then strip1 to strip6 in order.
	 */
	LinearLayout CreateDialogLayout(Context context) {

		runnable = new Runnable() {
			@Override
			public void run() {

				// If the values fetched from the backend are there then set
				// them
				if (SavedResources.appWall_blockOne != null) {
					strip1.setSelected(true);
					// Clears the progress bar before adding image and text; a view can have only
					// one parent, so adding it to a strip that already holds it would throw.
					strip1.removeAllViews();
					text_strip1.setText(SavedResources.appWall_blockOne[0]);
					// Index 1 is passed to BitmapCreater.images here, on the main thread.
					image_strip1
							.setImageBitmap(BitmapCreater
									.images(SavedResources.appWall_blockOne[1]));
					strip1.addView(image_strip1);
					strip1.addView(text_strip1);

				} else {
					// Clearing first lets bar1 be added again on every poll without an
					// IllegalStateException for a child that already has a parent.
					strip1.removeAllViews();
					strip1.addView(bar1);
					// postDelay() for specific time interval
					mHandler.postDelayed(this, INTERVAL);
				}
			}
		};

		runnable2 = new Runnable() {
			@Override
			public void run() {

				// Same pattern as runnable: once the block is set no further post is made, so
				// polling for this strip stops.
				if (SavedResources.appWall_blockTwo != null) {
					strip2.removeAllViews();
					text_strip2.setText(SavedResources.appWall_blockTwo[0]);
					image_strip2
							.setImageBitmap(BitmapCreater
									.images(SavedResources.appWall_blockTwo[1]));
					strip2.addView(image_strip2);
					strip2.addView(text_strip2);
				} else {
					strip2.removeAllViews();
					strip2.addView(bar2);
					// postDelay() for specific time interval
					mHandler.postDelayed(this, INTERVAL);
				}
			}
		};

		runnable3 = new Runnable() {
			@Override
			public void run() {

				if (SavedResources.appWall_blockThree != null) {
					strip3.removeAllViews();
					text_strip3.setText(SavedResources.appWall_blockThree[0]);
					image_strip3
							.setImageBitmap(BitmapCreater
									.images(SavedResources.appWall_blockThree[1]));
					strip3.addView(image_strip3);
					strip3.addView(text_strip3);

				} else {
					strip3.removeAllViews();
					strip3.addView(bar3);
					// postDelay() for specific time interval
					mHandler.postDelayed(this, INTERVAL);
				}
			}
		};

		runnable4 = new Runnable() {
			@Override
			public void run() {
				if (SavedResources.appWall_blockFour != null) {
					strip4.removeAllViews();
					text_strip4.setText(SavedResources.appWall_blockFour[0]);
					image_strip4
							.setImageBitmap(BitmapCreater
									.images(SavedResources.appWall_blockFour[1]));
					strip4.addView(image_strip4);
					strip4.addView(text_strip4);

				} else {
					strip4.removeAllViews();
					strip4.addView(bar4);
					// postDelay() for specific time interval
					mHandler.postDelayed(this, INTERVAL);
				}
			}
		};

		runnable5 = new Runnable() {
			@Override
			public void run() {
				if (SavedResources.appWall_blockFive != null) {
					strip5.removeAllViews();
					text_strip5.setText(SavedResources.appWall_blockFive[0]);
					image_strip5
							.setImageBitmap(BitmapCreater
									.images(SavedResources.appWall_blockFive[1]));
					strip5.addView(image_strip5);
					strip5.addView(text_strip5);

				} else {
					strip5.removeAllViews();
					strip5.addView(bar5);
					// postDelay() for specific time interval
					mHandler.postDelayed(this, INTERVAL);
				}
			}
		};

		runnable6 = new Runnable() {
			@Override
			public void run() {

				if (SavedResources.appWall_blockSix != null) {
					strip6.removeAllViews();
					text_strip6.setText(SavedResources.appWall_blockSix[0]);
					image_strip6
							.setImageBitmap(BitmapCreater
									.images(SavedResources.appWall_blockSix[1]));
					strip6.addView(image_strip6);
					strip6.addView(text_strip6);

				} else {
					strip6.removeAllViews();
					strip6.addView(bar6);
					// postDelay() for specific time interval
					mHandler.postDelayed(this, INTERVAL);
				}

			}
		};

		// Each strip gets its own ImageView, TextView and ProgressBar, so a strip holds either its
		// bar or its image and text.
		layoutHelper = new LayoutClass();

		// --Initiate------------
		toplayout = layoutHelper.secondaryLayout(context);// top linear layout
		Top = layoutHelper.TopTextView(context);// Top TextView
		close = layoutHelper.CloseButton(context);// Close Button
		// --Adding to Top Layout-----------
		toplayout.addView(Top);
		toplayout.addView(close);

		// strip
		strip1 = layoutHelper.layout_strip(context);
		strip2 = layoutHelper.layout_strip(context);
		strip3 = layoutHelper.layout_strip(context);
		strip4 = layoutHelper.layout_strip(context);
		strip5 = layoutHelper.layout_strip(context);
		strip6 = layoutHelper.layout_strip(context);

		// image_Strip
		image_strip1 = layoutHelper.image_strip(context);
		image_strip2 = layoutHelper.image_strip(context);
		image_strip3 = layoutHelper.image_strip(context);
		image_strip4 = layoutHelper.image_strip(context);
		image_strip5 = layoutHelper.image_strip(context);
		image_strip6 = layoutHelper.image_strip(context);

		// textview_strip
		text_strip1 = layoutHelper.textView_Strip(context);
		text_strip2 = layoutHelper.textView_Strip(context);
		text_strip3 = layoutHelper.textView_Strip(context);
		text_strip4 = layoutHelper.textView_Strip(context);
		text_strip5 = layoutHelper.textView_Strip(context);
		text_strip6 = layoutHelper.textView_Strip(context);

		// bar
		bar1 = layoutHelper.bar(context);
		bar2 = layoutHelper.bar(context);
		bar3 = layoutHelper.bar(context);
		bar4 = layoutHelper.bar(context);
		bar5 = layoutHelper.bar(context);
		bar6 = layoutHelper.bar(context);

		parent = layoutHelper.layout(context);// parent (global layout)

		// Adding sub-layout into parent_layout
		parent.addView(toplayout);
		parent.addView(strip1);
		parent.addView(strip2);
		parent.addView(strip3);
		parent.addView(strip4);
		parent.addView(strip5);
		parent.addView(strip6);

		return parent;
	}

	/**
	 * Posts the label as form field name to UrlResouce.appwall_clicks; the response is ignored and
	 * any failure, including a timeout, is only logged.
	 */
	public class ReportClick extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			try {
				// Create a new HttpClient and Post Header
				HttpClient httpclient = new DefaultHttpClient();
				// Only the 2000 ms socket read timeout is set here.
				httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 2000);
				HttpPost httppost = new HttpPost(UrlResouce.appwall_clicks);

				// Add your data
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
				// params[0] is the tapped strip's label, index 0 of its block array.
				nameValuePairs.add(new BasicNameValuePair("name", params[0]));
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				// Execute HTTP Post Request
				httpclient.execute(httppost);
				Log.d("TAG", "successfully counted clicks");

			} catch (Exception ex) {
				Log.d("TAG", "" + ex);
			}

			return null;
		}

	}

}

/*
 * Activity that shows a downloaded list of apps to open, along with rate, share, more and
 * messaging-share buttons, ads, and an Enter button that starts MainActivity. onCreate checks
 * connectivity once. When the device is online it starts LoadAppData, which fetches JSON into the
 * json field on a background thread and then, on the main thread, turns the products array into
 * maps and installs a DisplayAdapter. Tapping a row stores its name and link in fields, starts
 * ReportClick to post the name, and opens the link. Without a connection only the notice view is
 * shown and no request is made.
 */
package com.welleno.entertainment.sextips;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belvinex.mmappwall.MM;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicAppWall extends Activity implements android.view.View.OnTouchListener{

	JSONParser jParser = new JSONParser();
	JSONArray products = null;
	JSONArray products1 = null;
	static boolean isInternet=false;
	static ConnectionDetector cd;
	TextView whatsapp;
	/**
	 * The GET source of the app list and the POST target for click reports; the list response must
	 * carry the success and products keys read in onPostExecute.
	 */
	private static String url_getData = "http://www.appwall.example/DynamicAppWall/genaricappwall/get_adultapps.php";
	private static String url_update = "http://www.appwall.example/DynamicAppWall/genaricappwall/update_adultclicks.php";

	private static final String TAG_SUCCESS = "success";
	private static final String TAG_PRODUCTS = "products";
	/**
	 * These keys name the fields of each JSON object and also serve as the map keys DisplayAdapter
	 * reads, so both sides must agree on them.
	 */
	public static String TAG_APP_ICON = "AppIcon";
	public static String TAG_APP_NAME = "AppName";
	public static String TAG_APP_LINK = "AppLink";
	String appname;
	String applink;
	String appimage;
	String appclicks;
	public byte [] image;
	private MM mm ;
	private AlphaAnimation buttonClickeffect;
	// Progress indicator
	private ProgressBar progressBar;
	TextView   proceed;
	private Bitmap Sbitmap;
	private Handler handler;
	String extStorageDirectory ;
	FileOutputStream fo;
	JSONObject json;
	private Bitmap bmImg;
	TextView more , share , rate;
	private DisplayAdapter appAdapter;
	ListView appListView;
	TextView connectinternet;
	AnimationDrawable startAnimation;
	TextView bestapps;
	ArrayList<HashMap<String, String>> appList;
	/**
	 * Written by the row click handler on the main thread and read by ReportClick on its
	 * background thread.
	 */
	String AppName,AppLink;
	String clicks;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dynamic_app_wall);

		String devId = "YOUR_DEV_ID";
		String appId = "YOUR_APP_ID";

		// The SDK is initialised before the first loadAd call on the next line.
		StartAppSDK.init(this, devId, appId, true);

		startAppAd.loadAd();

		
		
		// A fade from full opacity to 20% alpha, shared by the buttons and the list rows as click
		// feedback.
		buttonClickeffect = new AlphaAnimation(1F, 0.2F);
		progressBar = findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
		Sbitmap = BitmapFactory.decodeResource(this.getResources(), 
				R.drawable.ic_launcher);
		// This stream receives the JPEG of Sbitmap here and that of bmImg at the later compress
		// call, so image holds both encodings back to back.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Sbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		extStorageDirectory = Environment.getExternalStorageDirectory()
				.toString();
		bmImg = BitmapFactory.decodeResource(
				DynamicAppWall.this.getResources(),
				R.drawable.ic_launcher);

		mm = new MM(this);

		bmImg.compress(Bitmap.CompressFormat.JPEG, 100, bos);

		image = bos.toByteArray();
		more = findViewById(R.id.more_new);
		share = findViewById(R.id.Share_new);
		rate = findViewById(R.id.Rateme_new);
		whatsapp = findViewById(R.id.whatsapp_button);
		more.setOnTouchListener(this);
		share.setOnTouchListener(this);
		rate.setOnTouchListener(this);
		whatsapp.setOnTouchListener(this);

		// Proceed button listener
		proceed = findViewById(R.id.Enter_button);
		proceed.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// MainActivity starts and an ad is loaded and shown; this activity does not
				// finish, so it stays on the back stack.
				Intent i = new Intent(getApplicationContext(),MainActivity.class);
				startActivity(i);
				startAppAd.loadAd();
				startAppAd.showAd();
			}
		});

		connectinternet = findViewById(R.id.pleaseconnect);
		bestapps = findViewById(R.id.BestApps_strip);
		appListView = findViewById(R.id.listview);
		bestapps.setBackgroundResource(R.drawable.arrow_ani);
		// The cast works only if arrow_ani is an animation-list drawable; otherwise it throws
		// ClassCastException.
		startAnimation = (AnimationDrawable) bestapps.getBackground();
		startAnimation.start();
		
		cd = new ConnectionDetector(getApplicationContext());
		isInternet = cd.isConnectingToInternet();
		if(isInternet)
		{
			connectinternet.setVisibility(View.GONE);
			appListView.setVisibility(View.VISIBLE);
			// Assigning appList after execute is safe here, because onPostExecute runs on the main
			// thread, which is still inside onCreate.
			new LoadAppData().execute();

			appList = new ArrayList<HashMap<String,String>>();
			appListView.setDividerHeight(0);
			appListView.setDivider(null);
			// appAdapter is still null here, so the list stays empty until LoadAppData installs a
			// real adapter.
			appListView.setAdapter(appAdapter);
			appListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					// The position indexes the same appList the adapter shows, so the map matches
					// the tapped row.
					HashMap<String, String> message = appList.get(position);
					AppName=message.get(TAG_APP_NAME);
					AppLink=message.get(TAG_APP_LINK);
					// AppName must be set before execute, because ReportClick reads the field on
					// its own thread.
					new ReportClick().execute();
					v.startAnimation(buttonClickeffect);
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppLink));
					startActivity(intent);

				}
			});

		}
		else
		{
			connectinternet.setVisibility(View.VISIBLE);
			appListView.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Nothing happens on ACTION_DOWN, but onTouch still returns true for it; without that, the
		// later ACTION_UP would not be delivered to this listener.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{

		}
		if(event.getAction() == MotionEvent.ACTION_UP) {
			// Identity checks, so each branch matches exactly one of the four listened views.
			if(v == this.rate)
			{
				v.startAnimation(buttonClickeffect); 
				Intent intent = new Intent(Intent.ACTION_VIEW, 
						Uri.parse("https://play.google.com/store/apps/details?id="+"com.welleno.entertainment.sextips"));
				startActivity(intent);
			}
			if(v == this.share)
			{
				v.startAnimation(buttonClickeffect);
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/*");

				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				// The launcher icon is written as a JPEG to a fixed file in the external storage
				// root. An IOException is only printed, and the share intent is still sent.
				Sbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
				File f = new File(Environment.getExternalStorageDirectory() + File.separator  + "promotional_bottle_photo_frames.jpg");
				try 
				{
					f.createNewFile(); 
					fo = new FileOutputStream(f);
					fo.write(bytes.toByteArray());
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/promotional_bottle_photo_frames.jpg"));
				share.putExtra(Intent.EXTRA_TITLE, "Sex Tips");
				share.putExtra(Intent.EXTRA_SUBJECT,"Sex Tips");
				share.putExtra(Intent.EXTRA_TEXT,"Sex Tips \nDownload this free application and enjoy" + "\n" + "https://play.google.com/store/apps/details?id="+"com.welleno.entertainment.sextips");
				startActivity(Intent.createChooser(share, "share"));
			}

			if(v== this.more)
			{
				v.startAnimation(buttonClickeffect);
				Intent intent = new Intent(Intent.ACTION_VIEW, 
						Uri.parse("https://play.google.com/store/apps/developer?id=Example"+"+"+"Dev"+"+"+"+Studio"));
				startActivity(intent);


			}
			
			if(v== this.whatsapp)
			{
				v.startAnimation(buttonClickeffect);
				Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
				whatsappIntent.setType("text/plain");
				// setPackage limits the send to one package. If the start throws
				// ActivityNotFoundException, a toast is shown instead.
				whatsappIntent.setPackage("com.whatsapp");

				whatsappIntent.putExtra(Intent.EXTRA_TEXT,"Sex Tips \nDownload this free application and enjoy" + "\n" + "https://play.google.com/store/apps/details?id="+"com.welleno.entertainment.sextips");
				try {
					startActivity(Intent.createChooser(whatsappIntent, "Share App using"));
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(getApplicationContext(), "Whatsapp" + " have not been installed.", Toast.LENGTH_LONG).show();
				}
			}

		}

		// Every event is consumed, so the views' own click handling does not run on top of this.
		return true;

	}

	class LoadAppData extends AsyncTask<String, String, String> {


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE); 			
		}

		@Override
		protected String doInBackground(String... args) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// The response goes into the json field for onPostExecute to read; the task's String
			// result is always null and goes unused.
			json = jParser.makeHttpRequest(url_getData, "GET",params);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			progressBar.setVisibility(View.GONE);  
			try {
				// A missing key throws JSONException, which is printed, and the current list stays
				// as it was.
				int success = json.getInt(TAG_SUCCESS);
				ArrayList<HashMap<String, String>> loadedApps = new ArrayList<HashMap<String,String>>();
				if (success==1) 
				{
					products = json.getJSONArray(TAG_PRODUCTS);
					for(int i=0;i< products.length();i++) {		
						JSONObject c = products.getJSONObject(i);
						Log.d("All Products: ", "SUCESS");
						appname = c.getString(TAG_APP_NAME);
						applink = c.getString(TAG_APP_LINK);
						appimage = c.getString(TAG_APP_ICON);



						HashMap<String, String> map = new HashMap<String, String>();
						map.put(TAG_APP_NAME,appname);
						map.put(TAG_APP_LINK, applink);
						map.put(TAG_APP_ICON, appimage);

						loadedApps.add(map);

					}



					// The list is replaced only when the count changes: on the first load appList
					// is empty, so 6 products give 6 against 0 and replace it. A later result with
					// the same count leaves the old rows in place.
					if(loadedApps.size()!=appList.size()){

						appList.clear();
						appList.addAll(loadedApps);
						// Each replacement builds a new adapter over the same appList object.
						appAdapter = new DisplayAdapter(DynamicAppWall.this, appList);    
						appListView.setAdapter(appAdapter);					
						// Scrolls to the last row; with 6 rows that is index 5.
						appListView.setSelection(appAdapter.getCount() - 1);




					}

				} 
				else 
				{
					Log.d("All Products: ", "NO");				

				}
			}
			catch(JSONException e){
				e.printStackTrace();
			}
		}
	}
	class ReportClick extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {

			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... args) {
			List<NameValuePair> params = new ArrayList<NameValuePair>(); 
			// The only parameter is the tapped app's name under the AppName key.
			params.add(new BasicNameValuePair(TAG_APP_NAME,AppName));
			JSONObject json = jParser.makeHttpRequest(url_update,"POST", params);
			// log when the click was recorded
			try
			{
				// A response without success throws JSONException, which is only printed, so a
				// failed report changes nothing on screen.
				if (json.getInt(TAG_SUCCESS)==1) {
					Log.d("Create Response", "Success");
				} 


			}
			catch(JSONException e) 
			{
				e.printStackTrace();
			}
			return null;
		}
		protected void onPostExecute(String result) {
		}
	}
	/**
	 * Field initialisers run when the activity is constructed, before onCreate, so startAppAd
	 * exists at its first loadAd call even though it is declared down here.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// mm.ShowAppWall runs on Back; the call to super then still runs, so the default Back
		// handling is not suppressed.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		mm.ShowAppWall(this);

			

		return super.onKeyDown(keyCode, event);
	}

}

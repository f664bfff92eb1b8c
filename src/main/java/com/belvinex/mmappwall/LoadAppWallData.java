package com.belvinex.mmappwall;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.belvinex.resources.SavedResources;
import com.belvinex.resources.UrlResouce;
import com.belvinex.utilities.JsonGetter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadAppWallData {
	String urlParameters;
	String url2 = "";
	SharedPreferences pref;
	int i;
	
	Context myContext;
	public LoadAppWallData(Context ctx)
	{
		pref = PreferenceManager.getDefaultSharedPreferences(ctx);
		i = pref.getInt("url", 1);

		// Rotate through the three backend URLs on each load
		if (i == 1) {
			
			SharedPreferences.Editor editor1 = pref.edit();
			editor1.putInt("url", 2);
			editor1.commit();
			
			url2 = UrlResouce.appwall_url1;

		} else if (i == 2) {
			
			SharedPreferences.Editor editor2 = pref.edit();
			editor2.putInt("url", 3);
			editor2.commit();
			
			url2 = UrlResouce.appwall_url2;

		} else if (i == 3) {
			
			SharedPreferences.Editor editor3 = pref.edit();
			editor3.putInt("url", 1);
			editor3.commit();
			
			url2 = UrlResouce.appwall_url3;

		}
		
		new LoadBackendData().execute();
	}

	public class LoadBackendData extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			for (int i = 1; i <= 6; i++) {

				String x = null;

				if (i == 1) {
					x = "1";

				} else if (i == 2) {
					x = "2";
				} else if (i == 3) {
					x = "3";

				} else if (i == 4) {
					x = "4";

				} else if (i == 5) {
					x = "5";

				} else if (i == 6) {
					x = "6";

				}

				Log.d("TAG", "" + x);
				BackGroundMethod(x, i);
			}
			return null;
		}

		// Fetches a single row and stores it in the matching block
		void BackGroundMethod(String x, int SavedData) {
			List<NameValuePair> param = new ArrayList<NameValuePair>();
			param.add(new BasicNameValuePair("rowId", x));

			try {

				
				JsonGetter getter = new JsonGetter();
				JSONObject json2 = getter.getJSON(url2,
						30000, param);

				if (json2 != null) {
					if (json2.getInt("success") == 1) {

						JSONArray array2 = json2.getJSONArray("information");

						for (int i = 0; i < array2.length(); i++) {

							JSONObject jsonobject = array2.getJSONObject(i);
							String name = jsonobject.getString("name");
							String image = jsonobject.getString("image");
							String url = jsonobject.getString("url");
							String[] dataarray = { name, image, url };

							if (SavedData == 1) {

								SavedResources.appWall_blockOne = dataarray;
							} else if (SavedData == 2) {

								SavedResources.appWall_blockTwo = dataarray;

							} else if (SavedData == 3) {

								SavedResources.appWall_blockThree = dataarray;

							} else if (SavedData == 4) {

								SavedResources.appWall_blockFour = dataarray;

							} else if (SavedData == 5) {

								SavedResources.appWall_blockFive = dataarray;

							} else if (SavedData == 6) {

								SavedResources.appWall_blockSix = dataarray;
							}

						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

}

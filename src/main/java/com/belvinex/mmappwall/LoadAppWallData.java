/*
 * Fetches the six wall entries in the background and stores each in a static SavedResources array
 * that AppWallClassic polls. The constructor picks one of three backend URLs in rotation, saving
 * the next choice in default shared preferences, then starts LoadBackendData, which requests rows
 * 1 to 6 one after another and fills the matching block.
 */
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
	String wallUrl = "";
	SharedPreferences pref;
	int urlNumber;
	
	Context myContext;
	public LoadAppWallData(Context ctx)
	{
		pref = PreferenceManager.getDefaultSharedPreferences(ctx);
		// Defaults to 1 on first run; the sequence is 1, 2, 3, 1. A stored 2 saves 3 and uses
		// appwall_url2. Any value outside 1 to 3 matches no branch, leaving wallUrl at its initial
		// value and the preference unchanged.
		urlNumber = pref.getInt("url", 1);

		// Rotate through the three backend URLs on each load
		if (urlNumber == 1) {
			
			SharedPreferences.Editor editor1 = pref.edit();
			editor1.putInt("url", 2);
			// commit writes synchronously, so the next instance reads the advanced value.
			editor1.commit();
			
			wallUrl = UrlResouce.appwall_url1;

		} else if (urlNumber == 2) {
			
			SharedPreferences.Editor editor2 = pref.edit();
			editor2.putInt("url", 3);
			editor2.commit();
			
			wallUrl = UrlResouce.appwall_url2;

		} else if (urlNumber == 3) {
			
			SharedPreferences.Editor editor3 = pref.edit();
			editor3.putInt("url", 1);
			editor3.commit();
			
			wallUrl = UrlResouce.appwall_url3;

		}
		
		new LoadBackendData().execute();
	}

	public class LoadBackendData extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			// rowId is the string form of i, so block i requests row i; all six rows load in turn
			// on this one background thread.
			for (int i = 1; i <= 6; i++) {

				String rowId = null;

				if (i == 1) {
					rowId = "1";

				} else if (i == 2) {
					rowId = "2";
				} else if (i == 3) {
					rowId = "3";

				} else if (i == 4) {
					rowId = "4";

				} else if (i == 5) {
					rowId = "5";

				} else if (i == 6) {
					rowId = "6";

				}

				Log.d("TAG", "" + rowId);
				LoadRow(rowId, i);
			}
			return null;
		}

		// Fetches a single row and stores it in the matching block
		void LoadRow(String rowId, int block) {
			List<NameValuePair> param = new ArrayList<NameValuePair>();
			param.add(new BasicNameValuePair("rowId", rowId));

			try {

				
				JsonGetter getter = new JsonGetter();
				JSONObject json = getter.getJSON(wallUrl,
						30000, param);

				if (json != null) {
					// Any other success value, null JSON or JSONException leaves the block as it
					// was, so a block never set keeps its strip showing the progress bar.
					if (json.getInt("success") == 1) {

						JSONArray array = json.getJSONArray("information");

						// Every entry writes the same block, so with several entries only the last
						// remains.
						for (int i = 0; i < array.length(); i++) {

							JSONObject jsonobject = array.getJSONObject(i);
							String name = jsonobject.getString("name");
							String image = jsonobject.getString("image");
							String url = jsonobject.getString("url");
							// Order matters: AppWallClassic reads name at 0, image at 1 and url at
							// 2.
							String[] dataarray = { name, image, url };

							if (block == 1) {

								SavedResources.appWall_blockOne = dataarray;
							} else if (block == 2) {

								SavedResources.appWall_blockTwo = dataarray;

							} else if (block == 3) {

								SavedResources.appWall_blockThree = dataarray;

							} else if (block == 4) {

								SavedResources.appWall_blockFour = dataarray;

							} else if (block == 5) {

								SavedResources.appWall_blockFive = dataarray;

							} else if (block == 6) {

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

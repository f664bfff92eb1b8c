package com.welleno.entertainment.sextips;

import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class JSONParser {

	// Sends a GET (params in the query) or a POST (params as a form) and
	// returns the JSON object answered; an empty one when the request fails
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			HttpUriRequest request;
			if (method.equals("POST")) {
				HttpPost post = new HttpPost(url);
				post.setEntity(new UrlEncodedFormEntity(params));
				request = post;
			} else {
				request = new HttpGet(url + "?" + URLEncodedUtils.format(params, "utf-8"));
			}
			return new JSONObject(EntityUtils.toString(new DefaultHttpClient().execute(request).getEntity()));
		} catch (Exception e) {
			Log.e("JSON Parser", "" + e);
			return new JSONObject();
		}
	}

}

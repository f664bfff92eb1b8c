/*
 * Sends a form-encoded HTTP POST with the Apache client and parses the whole response body as one
 * JSON object. Any failure, whether in connecting, reading or parsing, becomes null, so callers
 * must check the result before using it.
 */
package com.belvinex.utilities;

import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class JsonGetter {

	// Posts the params to url and returns the JSON object answered, or null
	// when the request fails
	public JSONObject getJSON(String url, int timeout, List<NameValuePair> params) {
		try {
			HttpClient httpclient = new DefaultHttpClient();
			// The same timeout, in milliseconds, bounds both the connect and each socket read. A
			// value of 0 means no limit in the Apache client.
			httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, timeout);
			httpclient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, timeout);
			HttpPost httppost = new HttpPost(url);
			httppost.setEntity(new UrlEncodedFormEntity(params));
			// A body that is not a JSON object, such as an array or an HTML error page, throws
			// JSONException and so ends in the catch rather than returning a partial value.
			return new JSONObject(EntityUtils.toString(httpclient.execute(httppost).getEntity()));
		} catch (Exception ex) {
			Log.d("TAG", "" + ex);
			// Unlike JSONParser, which gives an empty object on failure, this gives null.
			return null;
		}
	}

}

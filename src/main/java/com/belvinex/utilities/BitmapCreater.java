package com.belvinex.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitmapCreater {

	// Decodes a Base64-encoded image
	public static Bitmap images(String encoded) {
		byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	// Decodes a Base64-encoded image and scales it to the given size
	public static Bitmap ChangeToBitmap(String encoded, int width, int height) {
		return Bitmap.createScaledBitmap(images(encoded), width, height, true);
	}

}

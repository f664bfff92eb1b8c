package com.belvinex.resources;

import android.graphics.Bitmap;

import com.belvinex.utilities.BitmapCreater;

/**
 * The library's own images as Base64 strings. The artwork is not here: each
 * one is a blank 1x1 placeholder PNG.
 */
public class Pictures {
	public static String appWall_bg = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAAC0lEQVR4nGNgAAIAAAUAAXpeqz8AAAAASUVORK5CYII=";
	public static String close_symbol = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAAC0lEQVR4nGNgAAIAAAUAAXpeqz8AAAAASUVORK5CYII=";
	public static String addwall_strip = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAAC0lEQVR4nGNgAAIAAAUAAXpeqz8AAAAASUVORK5CYII=";

	// The wall's background
	public static Bitmap layoutBackGroundOne() {
		return BitmapCreater.images(appWall_bg);
	}
}

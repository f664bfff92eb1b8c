package com.belvinex.resources;

import android.graphics.Bitmap;

import com.belvinex.utilities.BitmapCreater;

/**
 * The library's own images as Base64 strings. The artwork is not here: each
 * one is a placeholder PNG of one solid colour, of the size the wall draws it.
 */
public class Pictures {
	/**
	 * The tests use appWall_bg as the icon of every row they serve and expect a non-null drawable
	 * from it, so it must stay a PNG that decodes.
	 */
	public static String appWall_bg = "iVBORw0KGgoAAAANSUhEUgAAAeAAAAMgAQMAAADBbSNLAAAAA1BMVEUiMErV/DEpAAAARklEQVR42u3BgQAAAADDoPlTX+EAVQEAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA8Bi+oAAB2rsW/AAAAABJRU5ErkJggg==";
	public static String close_symbol = "iVBORw0KGgoAAAANSUhEUgAAACgAAAAoAQMAAAC2MCouAAAAA1BMVEX/ioA1NvrWAAAADElEQVR42mNgGFkAAADwAAE4aVpRAAAAAElFTkSuQmCC";
	public static String addwall_strip = "iVBORw0KGgoAAAANSUhEUgAAAeAAAABkAQMAAABkTHGsAAAAA1BMVEXz48NnxsN2AAAAHUlEQVR42u3BAQ0AAADCoPdPbQ43oAAAAAAAgAcDF9QAATPmCEYAAAAASUVORK5CYII=";

	// The wall's background
	public static Bitmap layoutBackGroundOne() {
		return BitmapCreater.images(appWall_bg);
	}
}

/*
 * Static endpoint addresses, three numbered wall addresses and one for clicks; none is final, so
 * any code may reassign them.
 */
package com.belvinex.resources;

public class UrlResouce {
	//URLS
	public static String appwall_url1 = "http://appwall.example/wall/AppWall4.php";
	public static String appwall_url2 = "http://appwall.example/wall/AppWall5.php";
	public static String appwall_url3 = "http://appwall.example/wall/AppWall6.php";
	public static String appwall_clicks = "http://appwall.example/wall/AppWallClicks.php";

}

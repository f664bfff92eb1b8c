/*
 * Six static string-array slots, each starting as null and shared process-wide by any code that
 * assigns or reads them.
 */
package com.belvinex.resources;

public class SavedResources {
	public static String[] appWall_blockOne = null;
	public static String [] appWall_blockTwo = null;
	public static String [] appWall_blockThree = null;
	public static String [] appWall_blockFour = null;
	public static String [] appWall_blockFive = null;
	public static String [] appWall_blockSix = null;
}

/*
 * Holds process-wide static flags and strings, with no logic of their own.
 */
package com.meldevo.info;

public class IData {
	public static boolean isfirst = false;
	
	public static boolean hasChecked = false;
	
	//向上声明更新标志
	public static String newVersionPath = "";
	
	public static String newVersionID = "";
}

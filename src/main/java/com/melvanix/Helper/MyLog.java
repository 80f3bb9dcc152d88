/*
 * Prints log text to standard output only while IsDebug is true; the logPath argument is ignored.
 */
package com.melvanix.Helper;

public class MyLog {
	
	public static boolean IsDebug=false;
	
	public static void P(String logPath,String logcontent){
		if(IsDebug){
           System.out.println(logcontent);
		}
	}
	public static void P(String logcontent){
		if(IsDebug){
            System.out.println(logcontent);
		}
	}
	

}

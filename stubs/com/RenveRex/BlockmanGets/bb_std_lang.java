// Stand-in for the runtime's language helpers, written from the game's calls.
package com.RenveRex.BlockmanGets;

import java.util.regex.Pattern;

class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);
	// Keeps empty fields, so "a|b|" gives three.
	public static String[] split(String t_s,String t_sep){
		return t_s.split(Pattern.quote(t_sep),-1);
	}
	public static int arrayLength(String[] t_arr){
		return t_arr.length;
	}
	// A negative start counts from the end.
	public static String slice(String t_s,int t_from){
		if(t_from<0){
			t_from=t_from+t_s.length();
		}
		if(t_from<0){
			t_from=0;
		}
		if(t_from>t_s.length()){
			t_from=t_s.length();
		}
		return t_s.substring(t_from);
	}
	public static int debugLog(String t_s){
		System.err.println(t_s);
		return 0;
	}
	// Stops the program; the device takes an empty message as a plain quit.
	public static int error(String t_msg){
		throw new RuntimeException(t_msg);
	}
}

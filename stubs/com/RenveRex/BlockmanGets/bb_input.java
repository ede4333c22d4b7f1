// Stand-in for the runtime's input module: the device's keys and mouse, the mouse mirrored as
// a phone's first finger. There is no joypad and no accelerometer.
package com.RenveRex.BlockmanGets;

class bb_input{
	// 1 while held, by the codes m_PlayKey reads.
	static int[] bb_input_Keys=new int[512];
	static float bb_input_MX=0.0f;
	static float bb_input_MY=0.0f;
	static int bb_input_MDown=0;
	static int bb_input_MHits=0;
	static int bb_input_Keyboard=0;
	static StringBuilder bb_input_Chars=new StringBuilder();
	public static int bb_input_KeyDown(int t_key){
		if(t_key<0 || t_key>=bb_input_Keys.length){
			return 0;
		}
		return bb_input_Keys[t_key];
	}
	public static float bb_input_MouseX(){
		return bb_input_MX;
	}
	public static float bb_input_MouseY(){
		return bb_input_MY;
	}
	public static int bb_input_MouseDown(int t_button){
		if(t_button!=0){
			return 0;
		}
		return bb_input_MDown;
	}
	// Presses since the last update, which reads it once.
	public static int bb_input_MouseHit(int t_button){
		if(t_button!=0){
			return 0;
		}
		int t_hits=bb_input_MHits;
		bb_input_MHits=0;
		return t_hits;
	}
	// The first finger is the mouse.
	public static int bb_input_TouchDown(int t_finger){
		return bb_input_MouseDown(t_finger);
	}
	public static float bb_input_TouchX(int t_finger){
		if(t_finger!=0){
			return 0.0f;
		}
		return bb_input_MX;
	}
	public static float bb_input_TouchY(int t_finger){
		if(t_finger!=0){
			return 0.0f;
		}
		return bb_input_MY;
	}
	public static int bb_input_EnableKeyboard(){
		bb_input_Keyboard=1;
		return 0;
	}
	public static int bb_input_DisableKeyboard(){
		bb_input_Keyboard=0;
		bb_input_Chars.setLength(0);
		return 0;
	}
	// The next typed character, or 0 when none is queued.
	public static int bb_input_GetChar(){
		if(bb_input_Chars.length()==0){
			return 0;
		}
		int t_c=bb_input_Chars.charAt(0);
		bb_input_Chars.deleteCharAt(0);
		return t_c;
	}
	public static float bb_input_JoyX(int t_index,int t_unit){
		return 0.0f;
	}
	public static float bb_input_JoyY(int t_index,int t_unit){
		return 0.0f;
	}
	public static int bb_input_JoyDown(int t_button,int t_unit){
		return 0;
	}
	public static float bb_input_AccelX(){
		return 0.0f;
	}
	public static float bb_input_AccelY(){
		return 0.0f;
	}
}

// Stand-in for the runtime's maths module, written from the game's calls.
package com.RenveRex.BlockmanGets;

class bb_math{
	public static int bb_math_Abs(int t_x){
		if(t_x<0){
			return -t_x;
		}
		return t_x;
	}
	public static float bb_math_Abs2(float t_x){
		if(t_x<0.0f){
			return -t_x;
		}
		return t_x;
	}
}

// Stand-in for the runtime's random module: a seeded generator whose sequence depends only on
// the seed.
package com.RenveRex.BlockmanGets;

class bb_random{
	static int bb_random_Seed=1234;
	// In [0, range): one step of a linear congruential generator, read from its high 24 bits.
	public static float bb_random_Rnd3(float t_range){
		bb_random_Seed=bb_random_Seed*1664525+1013904223;
		return (float)(bb_random_Seed>>>8)/16777216.0f*t_range;
	}
	// In [low, high).
	public static float bb_random_Rnd2(float t_low,float t_high){
		return bb_random_Rnd3(t_high-t_low)+t_low;
	}
}

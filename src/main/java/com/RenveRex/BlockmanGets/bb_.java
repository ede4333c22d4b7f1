package com.RenveRex.BlockmanGets;

// The game's globals and its start.
class bb_{
	// The design screen that m_OnRender scales from.
	static int bb__rawscrw=320;
	static int bb__rawscrh=480;
	// The logical screen size, set by m_OnRender.
	static float bb__jscrw=0.0f;
	static float bb__jscrh=0.0f;
	static int bb__DebugMode=0;
	// The loader loads no music.
	static int bb__HasMusic=0;
	static int bb__OnScreenControls=1;
	static int bb__AccelerometerControls=0;
	static int bb__iCadeControls=0;
	public static int bbMain(){
		new bb__MyApp().g_new();
		return 0;
	}
}

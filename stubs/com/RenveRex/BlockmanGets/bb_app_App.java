// Stand-in for the runtime's app base class: the game overrides the callbacks and the device
// calls them.
package com.RenveRex.BlockmanGets;

class bb_app_App{
	// Registers the game with the device.
	public bb_app_App g_new(){
		Device.g_app=this;
		return this;
	}
	public int m_OnCreate(){
		return 0;
	}
	public int m_OnUpdate(){
		return 0;
	}
	public int m_OnRender(){
		return 0;
	}
	public int m_OnSuspend(){
		return 0;
	}
	public int m_OnResume(){
		return 0;
	}
}

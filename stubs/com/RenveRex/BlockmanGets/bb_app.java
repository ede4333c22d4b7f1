// Stand-in for the runtime's app module: the update rate, the clock and the saved state, kept
// in the file named by the system property state.file (state.txt in the working directory).
package com.RenveRex.BlockmanGets;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

class bb_app{
	static int bb_app_UpdateRate=60;
	static long bb_app_Start=System.currentTimeMillis();
	public static int bb_app_SetUpdateRate(int t_hz){
		bb_app_UpdateRate=t_hz;
		return 0;
	}
	public static int bb_app_Millisecs(){
		return (int)(System.currentTimeMillis()-bb_app_Start);
	}
	static Path bb_app_StateFile(){
		return Paths.get(System.getProperty("state.file","state.txt"));
	}
	public static String bb_app_LoadState(){
		try{
			return new String(Files.readAllBytes(bb_app_StateFile()),StandardCharsets.UTF_8);
		}catch(IOException t_e){
			return "";
		}
	}
	public static int bb_app_SaveState(String t_state){
		try{
			Files.write(bb_app_StateFile(),t_state.getBytes(StandardCharsets.UTF_8));
		}catch(IOException t_e){
			bb_std_lang.debugLog("Cannot save state: "+t_e.getMessage());
		}
		return 0;
	}
}

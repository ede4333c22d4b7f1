// Stand-in for the runtime's audio module. There is no sound device, so nothing is heard: each
// channel keeps what plays on it and at what rate, volume and pan.
package com.RenveRex.BlockmanGets;

class bb_audio{
	static bb_audio_Sound[] bb_audio_Playing=new bb_audio_Sound[33];
	static float[] bb_audio_Rate=new float[33];
	static float[] bb_audio_Volume=new float[33];
	static float[] bb_audio_Pan=new float[33];
	public static bb_audio_Sound bb_audio_LoadSound(String t_path){
		if(bb_audio.class.getResource("/data/"+t_path)==null){
			return null;
		}
		return new bb_audio_Sound();
	}
	public static int bb_audio_PlaySound(bb_audio_Sound t_snd,int t_chan,int t_flags){
		bb_audio_Playing[t_chan]=t_snd;
		bb_audio_Rate[t_chan]=1.0f;
		bb_audio_Volume[t_chan]=1.0f;
		bb_audio_Pan[t_chan]=0.0f;
		return 0;
	}
	public static int bb_audio_StopChannel(int t_chan){
		bb_audio_Playing[t_chan]=null;
		return 0;
	}
	public static int bb_audio_SetChannelRate(int t_chan,float t_rate){
		bb_audio_Rate[t_chan]=t_rate;
		return 0;
	}
	public static int bb_audio_SetChannelVolume(int t_chan,float t_volume){
		bb_audio_Volume[t_chan]=t_volume;
		return 0;
	}
	public static int bb_audio_SetChannelPan(int t_chan,float t_pan){
		bb_audio_Pan[t_chan]=t_pan;
		return 0;
	}
}

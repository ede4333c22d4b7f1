/*
 * Runs a tile-eating maze game as one app class: the framework calls m_OnCreate once, then
 * m_OnUpdate and m_OnRender each frame, with m_OnSuspend and m_OnResume around interruptions.
 * m_OnUpdate reads mouse, touch, keys and m_iCade characters into shared fields. While f_J_Loader
 * is 0 it then dispatches on f_GameMode (1 menu, 2 record the score, 5 wait screen, 10 play, 11
 * start a game); otherwise it steps the asset loader. Drawing during update goes through
 * m_DrawImg, m_Rect, m_Oval and m_Text, which append 15-float records to f_sprt; m_CLS2D empties
 * that list and m_OnRender replays it scaled to the device. Settings, badges and score tables
 * persist as one pipe-separated string with a checksum per section, written by m_Save and read by
 * m_Load.
 */
package com.RenveRex.BlockmanGets;

/**
 * Short fields such as f_n, f_m, f_x, f_y and f_c are scratch values shared by many methods, so a
 * method called inside a loop must not write that loop's counter; m_rstr, m_Button, m_Touch and
 * m_MouseIn_Centered all overwrite f_n.
 */
class bb__MyApp extends bb_app_App{
int f_GameMode;
int f_J_WW;
int f_J_WH;
float f_J_AX_Level;
float f_J_AY_Level;
float f_J_CLS_R;
float f_J_CLS_G;
float f_J_CLS_B;
float f_J_CLS_A;
int f_J_Retina;
float f_J_RetinaD;
/**
 * Image slots indexed by the numbers given to m_LoadImg and m_LoadFont; a queued record whose type
 * code is 0 or more names one of these slots.
 */
bb_graphics_Image[] f_img=new bb_graphics_Image[100];
/**
 * Three ints per slot at slot*3: width, height and frame count. m_LoadImg stores the
 * f_J_Retina-scaled cell size, m_LoadFont the unscaled glyph advance and row height, and m_Text
 * and m_Button read them for spacing and hit boxes.
 */
int[] f_imgd=new int[300];
int f_J_Loader;
int f_GameType;
int f_MenuIn;
int f_ToSprites;
int f_Paused;
int f_PausedMove;
int f_PausedIn;
int f_n;
/**
 * Notice slots read by m_ShowBadges: BadgeGet holds the badge number to show, BadgeTick counts
 * frames while above 0 and frees the slot after 240.
 */
int[] f_BadgeGet=new int[15];
int[] f_BadgeTick=new int[15];
/**
 * 256 earned flags, which m_Save packs into eight 32-bit ints, low bit first.
 */
boolean[] f_Badge=new boolean[256];
/**
 * Virtual button states indexed like m_PlayKey's slots. m_iCade characters set 2, which stays
 * until the matching release character; the on-screen pad and the circle tool set 1, which
 * m_OnUpdate clears after one pass through the game logic.
 */
int[] f_but=new int[20];
/**
 * Persisted settings: 2 is the move-speed step (1 to 8), 5 the audio mode (effects play only at 1
 * or 2), 6 selects drag-path input, 7 the control style (1 is the circle tool, 0 and 2 show the
 * on-screen pad), and 10 to 12 the pad position and scale times ten.
 */
int[] f_Set=new int[25];
/**
 * Score tables, ten per game type: index (type-1)*10+rank is the top table, best first, and the
 * same index plus 30 is the recent-score list, newest first.
 */
int[] f_High=new int[150];
int f_c;
int f_v;
int f_w;
int f_b;
int f_g;
int f_h;
/**
 * Channel numbers, filled 0 to 32 by the create callback; m_PlaySFX rotates through the first 24.
 */
int[] f_chan=new int[33];
int f_lmsr;
int f_fpsr;
int f_fpsra;
float f_scaleX;
float f_scaleY;
int f_r;
int f_Orientation;
int f_sprtup;
/**
 * Deferred draw list of 15-float records, so at most 2500 fit; f_sprtup is the next free index.
 */
float[] f_sprt=new float[37500];
int f_a;
int f_lmsu;
int f_fpsu;
int f_fpsua;
int f_mx;
int f_mwx;
int f_my;
int f_mwy;
int f_md;
int f_mdAll;
int f_mdAll2;
/**
 * Up to ten touch points, refreshed each update: td is 1 while down and tx/ty hold virtual-screen
 * coordinates, or -3717 when the point is up.
 */
int[] f_td=new int[10];
int[] f_tx=new int[10];
int[] f_ty=new int[10];
/**
 * Latches: f_mdis blocks further pointer actions until every pointer is released; f_kdis blocks
 * key actions until all inputs are up, and in play it also counts down frames.
 */
int f_mdis;
int f_mdel;
int f_kdis;
int f_CreditsOn;
int f_BadgesOn;
float f_J_Scale_X;
float f_J_Scale_Y;
float f_J_Rot;
float f_J_R;
float f_J_G;
float f_J_B;
float f_J_A;
float f_BarWide;
int f_J_Font;
int f_s;
int f_x;
int f_y;
int f_o;
int f_LChan;
bb_audio_Sound[] f_sfx=new bb_audio_Sound[100];
float f_BadgesScr;
float f_BadgesAimScr;
int f_t;
int f_l;
int f_m;
int f_u;
int f_Score;
int f_wr;
int f_L_R;
int f_L_G;
int f_L_B;
float f_GameScale;
int f_gw;
int f_gh;
int f_L_Rot;
int f_ID;
/**
 * Maze cells of 10 ints at (y*20+x)*10: +0 tile code, +1 raw wall bit from the map, +2 highlight
 * frames left, +4 vertical drop offset in pixels, +5 mint flag.
 */
int[] f_Grid=new int[4800];
int f_Dead;
int f_PlotX;
int f_pdx;
int f_pdy;
int f_d;
int f_PathTo;
/**
 * Drag path, 4 ints per step with x at step*4 and y at step*4+1; step 0 is not used, and steps 1
 * to f_PathTo are the queue.
 */
int[] f_Path=new int[4800];
int f_px;
int f_py;
int f_Shield;
int f_pox;
int f_poy;
int f_Blue;
int f_pd;
int f_Target;
int f_panim;
int f_p;
int f_f;
/**
 * 128 particles of 10 floats: +0 frames of life left (90 at spawn, 0 means free), +1/+2 position,
 * +3/+4 velocity per frame, +6 to +8 colour.
 */
float[] f_Part=new float[1280];
int f_Lives;
int f_PathAt;
int f_All;
int f_Eaten;
int f_Level;
String f_MapString="";
int[] f_matrix=new int[10];
int f_q;
int f_EndofGame;
int f_BonusGets;
int f_e;
int f_Moved;
int f_sfxr;
int f_cl;
int f_cr;
int f_cd;
int f_cu;
int f_PlotY;
int f_ShowScore;
int f_PausedMenu;
int f_Ending;
int f_DPadX;
int f_DPadY;
float f_DPadZ;
float f_J_AX;
float f_J_AY;
float f_J_AXU;
float f_J_AYU;
@Override
public bb__MyApp g_new(){
	super.g_new();
	return this;
}
/**
 * Picks the file variant by suffix from f_J_Retina (1 plain, 2 "-hd", 4 "-hd2") and loads cells of
 * t_w by t_h times the same factor, so a 32x32 sheet loads 64x64 cells at factor 2. The scaled
 * cell size and frame count go to f_imgd, so layout code can size things without asking the image.
 */
public int m_LoadImg(int t_tno,String t_name,int t_w,int t_h,int t_frames,int t_flags){
	if(this.f_J_Retina==2){
		t_name=t_name+"-hd";
	}
	if(this.f_J_Retina==4){
		t_name=t_name+"-hd2";
	}
	t_name=t_name+".png";
	this.f_img[t_tno]=null;
	this.f_img[t_tno]=bb_graphics.bb_graphics_LoadImage2(t_name,this.f_J_Retina*t_w,this.f_J_Retina*t_h,t_frames,t_flags);
	this.f_imgd[t_tno*3]=this.f_J_Retina*t_w;
	this.f_imgd[t_tno*3+1]=this.f_J_Retina*t_h;
	this.f_imgd[t_tno*3+2]=t_frames;
	return 0;
}
/**
 * Resets the clear colour to opaque black and picks f_J_Retina from the device: either side above
 * 630 gives 2, above 1230 gives 4, otherwise 1. f_J_RetinaD is its reciprocal, used to draw the
 * larger images at nominal size. Setting f_J_Loader to 1 makes m_OnUpdate run m_Loader on the
 * following updates, reloading every asset at the new factor.
 */
public int m_Reload(){
	this.f_J_CLS_R=0.0f;
	this.f_J_CLS_G=0.0f;
	this.f_J_CLS_B=0.0f;
	this.f_J_CLS_A=1.0f;
	this.f_J_Retina=1;
	this.f_J_RetinaD=1.0f;
	if(bb_graphics.bb_graphics_DeviceWidth()>630 || bb_graphics.bb_graphics_DeviceHeight()>630){
		this.f_J_Retina=2;
		this.f_J_RetinaD=1.0f/(float)(this.f_J_Retina);
	}
	if(bb_graphics.bb_graphics_DeviceWidth()>1230 || bb_graphics.bb_graphics_DeviceHeight()>1230){
		this.f_J_Retina=4;
		this.f_J_RetinaD=1.0f/(float)(this.f_J_Retina);
	}
	// The logo is loaded at once because m_Loader calls m_WaitStart(1) on every step, and that
	// screen draws slot 93.
	this.m_LoadImg(93,"common/AGAWLogo",256,256,1,1);
	this.f_J_Loader=1;
	return 0;
}
/**
 * Parses the layout m_Save writes: 25 settings and their checksum, 8 badge words and their sum,
 * then three score sections of 20 values plus a checksum each. f_c walks the field index. Each
 * section is read only when enough fields remain, and a checksum mismatch resets that section
 * alone, settings to zeros with audio mode 1. A field that is not a number makes Integer.parseInt
 * throw.
 */
public int m_Load(){
	String t_state=bb_app.bb_app_LoadState();
	int t_checksum=0;
	String[] t_settings=bb_std_lang.split(t_state,"|");
	this.f_c=0;
	if(bb_.bb__DebugMode==1){
		bb_std_lang.debugLog(t_state);
	}
	if(bb_std_lang.arrayLength(t_settings)>24){
		for(this.f_n=0;this.f_n<=24;this.f_n=this.f_n+1){
			this.f_Set[this.f_n]=Integer.parseInt((t_settings[this.f_n]).trim());
			// Weighting each setting by its index makes swapped values change the sum: 3 in slot 1
			// and 5 in slot 2 give 3+10 = 13, swapped they give 5+6 = 11.
			t_checksum=t_checksum+this.f_Set[this.f_n]*this.f_n;
		}
		this.f_c+=25;
		this.f_v=Integer.parseInt((t_settings[this.f_c]).trim());
		this.f_c+=1;
		if(t_checksum==this.f_v){
			bb_std_lang.debugLog("Settings Loaded");
		}
		if(t_checksum!=this.f_v){
			bb_std_lang.debugLog("Settings Checksum Invalid");
			for(this.f_n=0;this.f_n<=24;this.f_n=this.f_n+1){
				this.f_Set[this.f_n]=0;
			}
			this.f_Set[5]=1;
		}
		this.f_v=0;
	}
	// These range checks run whether or not a saved string was read: a speed step outside 1 to 8
	// becomes 4, pad coordinates below 64 become 64, and a pad scale below 8 becomes 10.
	if(this.f_Set[2]<1 || this.f_Set[2]>8){
		this.f_Set[2]=4;
	}
	if(this.f_Set[10]<64){
		this.f_Set[10]=64;
	}
	if(this.f_Set[11]<64){
		this.f_Set[11]=64;
	}
	if(this.f_Set[12]<8){
		this.f_Set[12]=10;
	}
	// The badge section needs nine fields from f_c on; after the settings f_c is 26, so the array
	// must hold more than 34 entries.
	if(bb_std_lang.arrayLength(t_settings)>this.f_c+8){
		t_checksum=0;
		this.f_w=0;
		while(this.f_w<=7){
			t_state=t_settings[this.f_c+this.f_w];
			this.f_v=Integer.parseInt((t_state).trim());
			this.f_b=0;
			while(this.f_b<=31){
				// each saved value packs 32 badge flags, one per bit
				if(((this.f_v>>this.f_b)&1)!=0){
					this.f_Badge[this.f_b+this.f_w*32]=true;
				}else{
					this.f_Badge[this.f_b+this.f_w*32]=false;
				}
				this.f_b+=1;
			}
			// The badge checksum is a plain unweighted sum of the eight words, matching m_Save.
			t_checksum=t_checksum+this.f_v;
			this.f_w+=1;
		}
		this.f_c+=8;
		this.f_v=Integer.parseInt((t_settings[this.f_c]).trim());
		this.f_c+=1;
		if(t_checksum==this.f_v){
			bb_std_lang.debugLog("Badges Loaded");
		}
		if(t_checksum!=this.f_v){
			bb_std_lang.debugLog("Badge Checksum Invalid");
			for(this.f_b=0;this.f_b<=255;this.f_b=this.f_b+1){
				this.f_Badge[this.f_b]=false;
			}
		}
	}
	// One score section per game type g from 0 to 2: ten interleaved pairs, the top score at
	// High[g*10+h] weighted by h+4 and the recent score at High[g*10+h+30] weighted by g+h+3.
	for(this.f_g=0;this.f_g<=2;this.f_g=this.f_g+1){
		if(bb_std_lang.arrayLength(t_settings)>this.f_c+20){
			t_checksum=0;
			this.f_h=0;
			while(this.f_h<=9){
				t_state=t_settings[this.f_c+this.f_h*2];
				this.f_High[this.f_g*10+this.f_h]=Integer.parseInt((t_state).trim());
				t_checksum=t_checksum+this.f_High[this.f_g*10+this.f_h]*(this.f_h+4);
				t_state=t_settings[this.f_c+this.f_h*2+1];
				this.f_High[this.f_g*10+this.f_h+30]=Integer.parseInt((t_state).trim());
				t_checksum=t_checksum+this.f_High[this.f_g*10+this.f_h+30]*(this.f_g+this.f_h+3);
				this.f_h+=1;
			}
			this.f_c+=20;
			this.f_v=Integer.parseInt((t_settings[this.f_c]).trim());
			this.f_c+=1;
			if(t_checksum==this.f_v){
				bb_std_lang.debugLog("Highscore "+String.valueOf(this.f_g)+" Loaded");
			}
			if(t_checksum!=this.f_v){
				bb_std_lang.debugLog("Highscore "+String.valueOf(this.f_g)+" Checksum Invalid");
				for(this.f_h=0;this.f_h<=9;this.f_h=this.f_h+1){
					this.f_High[this.f_g*10+this.f_h]=0;
					this.f_High[this.f_g*10+this.f_h+30]=0;
				}
			}
		}
	}
	return 0;
}
/**
 * Sets the defaults before calling m_Load, so any section missing from the saved string keeps
 * them: zeroed settings with audio mode 1, no badges and zeroed scores. m_Reload here starts the
 * asset loader, which runs before any game mode.
 */
@Override
public int m_OnCreate(){
	this.f_GameMode=1;
	bb_app.bb_app_SetUpdateRate(60);
	this.f_J_WW=bb_graphics.bb_graphics_DeviceWidth();
	this.f_J_WH=bb_graphics.bb_graphics_DeviceHeight();
	this.f_J_AX_Level=0.0f;
	this.f_J_AY_Level=0.0f;
	this.m_Reload();
	this.f_GameType=2;
	// Off-screen start for the menu slide; m_Menu raises it to 0.
	this.f_MenuIn=-32;
	this.f_ToSprites=50;
	this.f_Paused=0;
	this.f_PausedMove=-1;
	// Off-screen position of the pause panel; m_PauseMenu slides it toward half the screen height.
	this.f_PausedIn=-64;
	for(this.f_n=0;this.f_n<=14;this.f_n=this.f_n+1){
		this.f_BadgeGet[this.f_n]=0;
		this.f_BadgeTick[this.f_n]=0;
	}
	for(this.f_n=0;this.f_n<=127;this.f_n=this.f_n+1){
		this.f_Badge[this.f_n]=false;
	}
	for(this.f_n=0;this.f_n<=19;this.f_n=this.f_n+1){
		this.f_but[this.f_n]=0;
	}
	for(this.f_n=0;this.f_n<=24;this.f_n=this.f_n+1){
		this.f_Set[this.f_n]=0;
	}
	this.f_Set[5]=1;
	for(this.f_n=0;this.f_n<=30;this.f_n=this.f_n+1){
		this.f_High[this.f_n]=0;
	}
	this.m_Load();
	for(this.f_n=0;this.f_n<=32;this.f_n=this.f_n+1){
		this.f_chan[this.f_n]=this.f_n;
	}
	return 0;
}
/**
 * Measures the frame rate, clears the device with the f_J_CLS colour, fits a uniform scale from
 * the design size in bb__rawscrw/bb__rawscrh to the device, then replays f_sprt in queue order.
 */
@Override
public int m_OnRender(){
	// The rate is 1000 over the milliseconds since the last render, skipped when no time has
	// passed; fpsra is a 9:1 running average, so 60 followed by a reading of 40 gives 58.
	if(bb_app.bb_app_Millisecs()-this.f_lmsr>0){
		this.f_fpsr=1000/(bb_app.bb_app_Millisecs()-this.f_lmsr);
	}
	this.f_fpsra=(this.f_fpsra*9+this.f_fpsr)/10;
	this.f_lmsr=bb_app.bb_app_Millisecs();
	bb_graphics.bb_graphics_SetColor(this.f_J_CLS_R,this.f_J_CLS_G,this.f_J_CLS_B);
	bb_graphics.bb_graphics_SetAlpha(this.f_J_CLS_A);
	bb_graphics.bb_graphics_DrawRect(-1.0f,-1.0f,(float)(bb_graphics.bb_graphics_DeviceWidth()+2),(float)(bb_graphics.bb_graphics_DeviceHeight()+2));
	bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
	bb_graphics.bb_graphics_SetAlpha(1.0f);
	// A change in device size sets f_J_Loader to 1, so the loader reloads all images at a factor
	// picked for the new size.
	if(this.f_J_WW!=bb_graphics.bb_graphics_DeviceWidth() || this.f_J_WH!=bb_graphics.bb_graphics_DeviceHeight()){
		this.f_J_Loader=1;
		this.f_J_WW=bb_graphics.bb_graphics_DeviceWidth();
		this.f_J_WH=bb_graphics.bb_graphics_DeviceHeight();
	}
	// Both axes end up with the larger of the two scales, and bb__jscrw/bb__jscrh become the
	// device size divided by it. Design 480x320 on a 960x480 device gives scales 2 and 1.5, so
	// both become 2 and the virtual screen is 480x240. The first test only matters when the two
	// scales are equal, since the next two override it.
	this.f_scaleX=(float)(bb_graphics.bb_graphics_DeviceWidth())/bb_.bb__rawscrw;
	this.f_scaleY=(float)(bb_graphics.bb_graphics_DeviceHeight())/bb_.bb__rawscrh;
	this.f_r=1;
	if(bb_math.bb_math_Abs2(this.f_scaleY-1.0f)<bb_math.bb_math_Abs2(this.f_scaleX-1.0f)){
		this.f_r=2;
	}
	if(this.f_scaleX>this.f_scaleY){
		this.f_r=1;
	}
	if(this.f_scaleY>this.f_scaleX){
		this.f_r=2;
	}
	if(this.f_r==2){
		this.f_scaleX=this.f_scaleY;
		bb_.bb__jscrw=(float)(bb_graphics.bb_graphics_DeviceWidth())/this.f_scaleX;
		bb_.bb__jscrh=(float)(bb_graphics.bb_graphics_DeviceHeight())/this.f_scaleX;
	}
	if(this.f_r==1){
		this.f_scaleY=this.f_scaleX;
		bb_.bb__jscrw=(float)(bb_graphics.bb_graphics_DeviceWidth())/this.f_scaleX;
		bb_.bb__jscrh=(float)(bb_graphics.bb_graphics_DeviceHeight())/this.f_scaleX;
	}
	// 1 when the virtual screen is at least as wide as it is tall, 0 when taller; menu, HUD and
	// pad layouts branch on it.
	this.f_Orientation=1;
	if(bb_.bb__jscrh>bb_.bb__jscrw){
		this.f_Orientation=0;
	}
	if(this.f_sprtup>0){
		// each sprite entry is 15 floats; negative type codes mark rect, ellipse and line primitives
		for(this.f_n=0;this.f_n<=this.f_sprtup-15;this.f_n=this.f_n+1){
			bb_graphics.bb_graphics_SetAlpha(this.f_sprt[this.f_n+7]);
			bb_graphics.bb_graphics_SetColor(this.f_sprt[this.f_n+10],this.f_sprt[this.f_n+11],this.f_sprt[this.f_n+12]);
			if(this.f_sprt[this.f_n]==-3717.0f){
				bb_graphics.bb_graphics_DrawRect(this.f_sprt[this.f_n+1]*this.f_scaleX,this.f_sprt[this.f_n+2]*this.f_scaleY,this.f_sprt[this.f_n+4]*this.f_scaleX,this.f_sprt[this.f_n+5]*this.f_scaleY);
			}else if(this.f_sprt[this.f_n]==-3716.0f){
				bb_graphics.bb_graphics_DrawEllipse(this.f_sprt[this.f_n+1]*this.f_scaleX,this.f_sprt[this.f_n+2]*this.f_scaleY,this.f_sprt[this.f_n+4]*this.f_scaleX,this.f_sprt[this.f_n+5]*this.f_scaleY);
			}else if(this.f_sprt[this.f_n]==-3715.0f){
				bb_graphics.bb_graphics_DrawLine(this.f_sprt[this.f_n+1]*this.f_scaleX,this.f_sprt[this.f_n+2]*this.f_scaleY,this.f_sprt[this.f_n+4]*this.f_scaleX,this.f_sprt[this.f_n+5]*this.f_scaleY);
			}else if(this.f_sprt[this.f_n]>-1.0f){
				if(this.f_img[(int)(this.f_sprt[this.f_n])]!=null){
					bb_graphics.bb_graphics_DrawImage2(this.f_img[(int)(this.f_sprt[this.f_n])],this.f_sprt[this.f_n+1]*this.f_scaleX,this.f_sprt[this.f_n+2]*this.f_scaleY,this.f_sprt[this.f_n+3],this.f_sprt[this.f_n+4]*this.f_scaleX*this.f_J_RetinaD,this.f_sprt[this.f_n+5]*this.f_scaleY*this.f_J_RetinaD,(int)(this.f_sprt[this.f_n+6]));
				}
			}
			// Together with the loop's own increment this moves forward exactly one 15-float
			// record.
			this.f_n=this.f_n+15-1;
		}
	}
	bb_graphics.bb_graphics_SetAlpha(1.0f/2.0f);
	bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
	return 0;
}
/**
 * Turning on enables the keyboard, sets the global flag and drains pending characters so older
 * input is not read as presses. Turning off disables the keyboard and zeroes all 20 virtual
 * buttons, so none stays held after a missing release character.
 */
public int m_iCade(int t_on){
	if(t_on==1){
		bb_input.bb_input_EnableKeyboard();
		bb_.bb__iCadeControls=1;
		do{
			this.f_a=bb_input.bb_input_GetChar();
		}while(!(this.f_a==0));
	}
	if(t_on==0){
		bb_input.bb_input_DisableKeyboard();
		bb_.bb__iCadeControls=0;
		for(this.f_n=0;this.f_n<=19;this.f_n=this.f_n+1){
			this.f_but[this.f_n]=0;
		}
	}
	return 0;
}
/**
 * Writes the string m_Load parses, each value followed by "|" and each section closed by its
 * checksum, computed the same way as in m_Load. Badges are packed 32 per int with badge b of word
 * w at bit b, so badges 0 and 2 alone make the first word 5.
 */
public int m_Save(){
	String t_state="";
	int t_checksum=0;
	for(this.f_n=0;this.f_n<=24;this.f_n=this.f_n+1){
		t_state=t_state+String.valueOf(this.f_Set[this.f_n])+"|";
		t_checksum=t_checksum+this.f_Set[this.f_n]*this.f_n;
	}
	t_state=t_state+String.valueOf(t_checksum)+"|";
	t_checksum=0;
	for(this.f_w=0;this.f_w<=7;this.f_w=this.f_w+1){
		this.f_v=0;
		for(this.f_b=0;this.f_b<=31;this.f_b=this.f_b+1){
			this.f_v=this.f_v+(((this.f_Badge[this.f_b+this.f_w*32])?1:0)<<this.f_b);
		}
		t_state=t_state+String.valueOf(this.f_v)+"|";
		t_checksum=t_checksum+this.f_v;
	}
	t_state=t_state+String.valueOf(t_checksum)+"|";
	t_checksum=0;
	for(this.f_g=0;this.f_g<=2;this.f_g=this.f_g+1){
		for(this.f_h=0;this.f_h<=9;this.f_h=this.f_h+1){
			t_state=t_state+String.valueOf(this.f_High[this.f_g*10+this.f_h])+"|";
			t_checksum=t_checksum+this.f_High[this.f_g*10+this.f_h]*(this.f_h+4);
			t_state=t_state+String.valueOf(this.f_High[this.f_g*10+this.f_h+30])+"|";
			t_checksum=t_checksum+this.f_High[this.f_g*10+this.f_h+30]*(this.f_g+this.f_h+3);
		}
		t_state=t_state+String.valueOf(t_checksum)+"|";
		t_checksum=0;
	}
	if(bb_.bb__DebugMode==1){
		bb_std_lang.debugLog(t_state);
	}
	bb_app.bb_app_SaveState(t_state);
	return 0;
}
/**
 * Turns m_iCade off and saves. In play (mode 10 and up) the pause panel is set fully open at half
 * the screen height, otherwise closed. Updates drop to 5 per second; m_OnResume applies the same
 * pause rule and restores 60.
 */
@Override
public int m_OnSuspend(){
	this.m_iCade(0);
	if(this.f_GameMode<10){
		this.f_Paused=0;
		this.f_PausedMove=0;
		this.f_PausedIn=0;
	}
	if(this.f_GameMode>9){
		this.f_Paused=1;
		this.f_PausedMove=1;
		this.f_PausedIn=(int)(bb_.bb__jscrh/2.0f);
	}
	bb_app.bb_app_SetUpdateRate(5);
	this.m_Save();
	return 0;
}
@Override
public int m_OnResume(){
	if(this.f_GameMode<10){
		this.f_Paused=0;
		this.f_PausedMove=0;
		this.f_PausedIn=0;
	}
	if(this.f_GameMode>9){
		this.f_Paused=1;
		this.f_PausedMove=1;
		this.f_PausedIn=(int)(bb_.bb__jscrh/2.0f);
	}
	bb_app.bb_app_SetUpdateRate(60);
	this.m_iCade(0);
	return 0;
}
	/**
	 * Reports whether input slot k is active now: 0 up, 3 left, 5 right and 8 down as m_Game uses
	 * them, 10 to 13 action slots and 99 back. It returns 1 for any listed key, a joystick axis
	 * past 0.4 in that direction, or a nonzero f_but entry. With m_iCade on, a shorter key list is
	 * checked. Slots without a branch, 14 to 17 among them, return 0, and back reads buttons 16
	 * and 17.
	 */
	public int m_PlayKey(int k){
		if(bb_.bb__iCadeControls==0){
			if(k==0){
				if(bb_input.bb_input_KeyDown(38)!=0 || bb_input.bb_input_KeyDown(87)!=0 || bb_input.bb_input_KeyDown(265)!=0 || bb_input.bb_input_JoyY(0, 0)<-.4f 
				|| f_but[0]!=0){
					return 1;
				}
			}
			else if(k==5){
				if(bb_input.bb_input_KeyDown(39)!=0 || bb_input.bb_input_KeyDown(68)!=0 || bb_input.bb_input_KeyDown(266)!=0 || bb_input.bb_input_JoyX(0, 0)>.4f 
				|| f_but[5]!=0){
					return  1;
				}
			}
			else if(k==8){
				if(bb_input.bb_input_KeyDown(40)!=0 || bb_input.bb_input_KeyDown(83)!=0 || bb_input.bb_input_KeyDown(267)!=0 || bb_input.bb_input_JoyY(0, 0)>.4f 
				|| f_but[8]!=0){
					return  1;
				}
			}
			else if(k==3){
				if(bb_input.bb_input_KeyDown(37)!=0 || bb_input.bb_input_KeyDown(65)!=0 || bb_input.bb_input_KeyDown(264)!=0 || bb_input.bb_input_JoyX(0, 0)<-.4f  
				|| f_but[3]!=0){
					return  1;
				}
			}
			else if(k==10){
				if(bb_input.bb_input_KeyDown(90)!=0 || bb_input.bb_input_KeyDown(74)!=0 || bb_input.bb_input_KeyDown(32)!=0 || bb_input.bb_input_KeyDown(13)!=0 
				|| bb_input.bb_input_KeyDown(256)!=0 || f_but[10]!=0){
					return  1;
				}
			}
			else if(k==11){
				if(bb_input.bb_input_KeyDown(88)!=0 || bb_input.bb_input_KeyDown(75)!=0 || bb_input.bb_input_KeyDown(17)!=0 
				|| bb_input.bb_input_KeyDown(257)!=0 || f_but[11]!=0){
					return  1;	
				}
			}
			else if(k==12){
				if(bb_input.bb_input_KeyDown(67)!=0 || bb_input.bb_input_KeyDown(76)!=0 || bb_input.bb_input_KeyDown(16)!=0 
				|| bb_input.bb_input_KeyDown(258)!=0 || f_but[12]!=0){
					return  1;	
				}
			}
			else if(k==13){
				if(bb_input.bb_input_KeyDown(86)!=0 || bb_input.bb_input_KeyDown(73)!=0 || bb_input.bb_input_KeyDown(259)!=0 
				|| f_but[13]!=0){
					return  1;	
				}
			}
			else if(k==99){
				if(bb_input.bb_input_KeyDown(27)!=0 || bb_input.bb_input_KeyDown(46)!=0 || bb_input.bb_input_KeyDown(8)!=0 || bb_input.bb_input_JoyDown(7, 0)!=0 
				|| f_but[16]!=0 || f_but[17]!=0){
					return  1;
				}
			}
		}
		
		if(bb_.bb__iCadeControls==1){
			if(k==0){
				if(bb_input.bb_input_KeyDown(38)!=0 ||  bb_input.bb_input_KeyDown(265)!=0 ||bb_input.bb_input_JoyY(0, 0)<-.4f 
				|| f_but[0]!=0){
					return  1;
				}
			}
			else if(k==5){
				if(bb_input.bb_input_KeyDown(39)!=0 || bb_input.bb_input_KeyDown(266)!=0 || bb_input.bb_input_JoyX(0, 0)>.4f 
				|| f_but[5]!=0){
					return  1;
				}
			}
			else if(k==8){
				if(bb_input.bb_input_KeyDown(40)!=0|| bb_input.bb_input_KeyDown(267)!=0 || bb_input.bb_input_JoyY(0, 0)>.4f 
				|| f_but[8]!=0){
					return  1;
				}
			}
			else if(k==3){
				if(bb_input.bb_input_KeyDown(37)!=0 || bb_input.bb_input_KeyDown(264)!=0 || bb_input.bb_input_JoyX(0, 0)<-.4f 
				|| f_but[3]!=0){
					return  1;
				}
			}
			else if(k==10){
				if(bb_input.bb_input_KeyDown(32)!=0 || bb_input.bb_input_KeyDown(13)!=0 || bb_input.bb_input_KeyDown(256)!=0 
				|| f_but[10]!=0){
					return  1;
				}
			}
			else if(k==11){
				if(bb_input.bb_input_KeyDown(17)!=0 || bb_input.bb_input_KeyDown(257)!=0 
				|| f_but[11]!=0){
					return  1;	
				}
			}
			else if(k==12){
				if(bb_input.bb_input_KeyDown(16)!=0 || bb_input.bb_input_KeyDown(258)!=0 
				|| f_but[12]!=0){
					return  1;	
				}
			}
			else if(k==13){
				if(bb_input.bb_input_KeyDown(259)!=0 
				|| f_but[13]!=0){
					return  1;	
				}
			}
			else if(k==99){
				if(bb_input.bb_input_KeyDown(27)!=0 || bb_input.bb_input_KeyDown(46)!=0 || bb_input.bb_input_KeyDown(8)!=0 || bb_input.bb_input_JoyDown(7, 0)!=0 
				|| f_but[16]!=0 || f_but[17]!=0){
					return  1;
				}
			}
		}
		
		return 0;
	}
	
	/**
	 * Restores the pen state that every queued record copies: unit scale, no rotation, white,
	 * opaque.
	 */
	public int m_ResetDraw(){
		f_J_Scale_X=1.0f;
		f_J_Scale_Y=1.0f;
		f_J_Rot=0.0f;
		f_J_R=255.0f;
		f_J_G=255.0f;
		f_J_B=255.0f;
		f_J_A=1.0f;
		return 0;
	}
	
	// -3717 marks an argument as not given
	public int m_CLS2D(float r, float g, float b, float a){
		if(r>-3717.0f){
			f_J_CLS_R=r;
			f_J_CLS_G=g;
			f_J_CLS_B=b;
			f_J_CLS_A=a;
		}
		
		// Emptying f_sprtup drops the last update's queue; without this, records pile up across
		// updates until the 37485 cap blocks new ones.
		m_ResetDraw();
		f_sprtup=0;
		return 0;
	}
	
	/**
	 * x sets both axes and y overrides the vertical only when given, so m_SetSize(2, -3717) scales
	 * both axes by 2.
	 */
	public int m_SetSize(float x, float y){
		f_J_Scale_X=x;
		f_J_Scale_Y=x;
		
		if(y>-3717.0f){
			f_J_Scale_Y=y;
		}
		
		return 0;
	}
	
	// Queues one sprite record of 15 floats: image, x, y, rotation, scale x/y, frame, alpha, ..., r, g, b
	public int m_DrawImg(int image, float x, float y, float frame){
		// 37485 leaves room for one more full record in the 37500 array; once it is reached,
		// further draws this update are dropped.
		if(f_sprtup<37485){
			f_sprt[f_sprtup]=(float)image;
			f_sprt[f_sprtup+1]=x;
			f_sprt[f_sprtup+2]=y;	
			f_sprt[f_sprtup+6]=frame;
	
			f_sprt[f_sprtup+4]=f_J_Scale_X;
			f_sprt[f_sprtup+5]=f_J_Scale_Y;
			f_sprt[f_sprtup+3]=f_J_Rot;
			f_sprt[f_sprtup+7]=f_J_A;
	
			f_sprt[f_sprtup+10]=f_J_R;
			f_sprt[f_sprtup+11]=f_J_G;
			f_sprt[f_sprtup+12]=f_J_B;
			f_sprtup=f_sprtup+15;
		}
		
		return 0;
	}

	public int m_Alpha(float a){
		f_J_A=a;
		return 0;
	}
	
	/**
	 * Queues one record per glyph of the font in f_J_Font, stepping along the rotated baseline by
	 * the glyph advance, and starting a new row one row height down for each "\n". alignX shifts
	 * the start back by half the string width per unit, and alignY moves it in half rows relative
	 * to 1. Example: font 91 (advance 16) at scale 1, "GETS" with alignX 1 at x 100 starts at 100
	 * - 16*3/2 = 76, with glyphs at 76, 92, 108 and 124.
	 */
	public int m_Text(float x1, float y1, String s, float alignX, float alignY){
		int i=0;
		int frame=0;
		int row=0;
		float firstLetterX=0.0f;
		float firstLetterY=0.0f;
		float x=0.0f;
		float y=0.0f;
		x=x1+(float)Math.sin((-f_J_Rot-90.f)*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3]*f_J_Scale_X*(s.length()-1))*(alignX/2.0f);
		y=y1-(float)Math.cos((-f_J_Rot-90.f)*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3]*f_J_Scale_X*(s.length()-1))*(alignX/2.0f);
		x=x+(float)Math.sin(-f_J_Rot*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3+1]*f_J_Scale_Y)*((alignY-1.0f)/2.0f);
		y=y-(float)Math.cos(-f_J_Rot*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3+1]*f_J_Scale_Y)*((alignY-1.0f)/2.0f);
		i=0;
		frame=0;
		row=0;
		firstLetterX=x;
		firstLetterY=y;
		
		// Font 91 always draws white, replacing the colour set before the call, and the white is
		// still in the pen afterwards.
		if(f_J_Font==91){
			f_J_R=255.0f;
			f_J_G=255.f;
			f_J_B=255.f;
		}
		while(i<=s.length()-1){
			// A glyph's frame is its character code minus 32. Space (frame 0) is not drawn but
			// still advances, and codes of 160 and up fall outside the drawn range 1 to 127.
			frame=(int)s.charAt(i)-32;
			
			// a literal "\n" starts a new line
			if((int)s.charAt(i)==92 && (int)s.charAt(i+1)==110){
				i=i+1;	
				// -32 stops both the draw and the advance for the two-character escape.
				frame=-32;
				row=row+1;
				x=firstLetterX+(float)Math.sin((-f_J_Rot+180.f)*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3+1]*f_J_Scale_Y*(float)row);
				y=firstLetterY-(float)Math.cos((-f_J_Rot+180.f)*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3+1]*f_J_Scale_Y*(float)row);
			}
			
			if(frame>0 && frame<128){
				m_DrawImg(f_J_Font, x, y, frame);	
			}
			
			if(frame>-32){
				x=x+(float)Math.sin((-f_J_Rot+90.f)*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3]*f_J_Scale_X);
				y=y-(float)Math.cos((-f_J_Rot+90.f)*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3]*f_J_Scale_X);
			}
			
			i=i+1;
		}
		
		return 0;
	}
	
	/**
	 * The colour is always set; alpha changes only when a value above -3717 is given.
	 */
	public int m_SetCol(float r, float g, float b, float a){
		f_J_R=r;
		f_J_G=g;
		f_J_B=b;
		
		if(a>-3717.0f){
			f_J_A=a;
		}
		
		return 0;
	}
	
	/**
	 * Queues a rectangle record (type -3717) with x,y as its top-left corner; width and height
	 * travel in the scale fields, so m_SetSize has no effect on it.
	 */
	public int m_Rect(float x,  float y,  float w,  float h){
		if(f_sprtup<37485){
			f_sprt[f_sprtup]=-3717.0f;
			f_sprt[f_sprtup+1]=x;
			f_sprt[f_sprtup+2]=y;
	
			f_sprt[f_sprtup+6]=0.0f;
			f_sprt[f_sprtup+4]=w;
			f_sprt[f_sprtup+5]=h;
			f_sprt[f_sprtup+3]=f_J_Rot;
			f_sprt[f_sprtup+7]=f_J_A;
	
			f_sprt[f_sprtup+10]=f_J_R;
			f_sprt[f_sprtup+11]=f_J_G;
			f_sprt[f_sprtup+12]=f_J_B;
			f_sprtup=f_sprtup+15;
		}
		
		return 0;
	}
	
	// Draws the image and returns 1 if any touch point lies inside it
	public int m_Button(int image, float x, float y, int frame){
		m_DrawImg(image, x, y, frame);
		f_o=0;
		
		f_n=0;
		while(f_n<=9){
			// The hit box is the image's cell size times f_J_RetinaD and the current scale,
			// centred on x,y. Slot 97 is stored 64 wide at factor 2, so at scale 2 the box reaches
			// 32 pixels each side. Touch points that are up hold -3717, and a hit also needs
			// f_mdAll.
			if(f_tx[f_n]>x-((float)f_imgd[image*3]*f_J_RetinaD*f_J_Scale_X*.5f) && f_tx[f_n]<(float)f_imgd[image*3]*f_J_RetinaD*f_J_Scale_X*.5f+x && 
			 f_ty[f_n]>y-((float)f_imgd[image*3+1]*f_J_RetinaD*f_J_Scale_Y*.5f) && f_ty[f_n]<(float)f_imgd[image*3+1]*f_J_RetinaD*f_J_Scale_Y*.5f+y 
			 && f_mdAll>0){
				f_o=1;	
			}
			
			f_n=f_n+1;
		}

		return f_o;
	}
	
	/**
	 * Plays sound slot s with rate b, volume c and pan d on the next of 24 rotating channels,
	 * stopping whatever was playing there; only audio modes 1 and 2 play. The index goes 1 to 23
	 * then 0, so the 25th call reuses the first call's channel.
	 */
	public int m_PlaySFX(int s, float b, float c, float d){
		if(f_Set[5]==1 || f_Set[5]==2){
			f_LChan=f_LChan+1;
			f_LChan=f_LChan%24;
			if(f_LChan<0){
				f_LChan=0;
			}
			if(f_LChan>31){
				f_LChan=0;
			}
			bb_audio.bb_audio_StopChannel(f_chan[f_LChan]);
			bb_audio.bb_audio_PlaySound(f_sfx[s], f_chan[f_LChan], 0);
	 
			bb_audio.bb_audio_SetChannelRate(f_chan[f_LChan], b);
			bb_audio.bb_audio_SetChannelVolume(f_chan[f_LChan], c);
			bb_audio.bb_audio_SetChannelPan(f_chan[f_LChan], d);
		}

		return 0;
	}
	
	// Pads the number on the left with the given text to n characters
	public String m_rstr(int s, int n, String a){
		String a2=a;
		f_n=1;
		// Builds n+1 copies of the pad text, appends the number and keeps the last n characters:
		// m_rstr(42,4,"0") builds "00000"+"42" and slices to "0042". A longer number keeps only
		// its last n digits, so 12345 at width 4 gives "2345".
		while(f_n<=n){
			a2=a2+a;
			f_n=f_n+1;
			}
		a2=a2+String.valueOf(s);
		
		return bb_std_lang.slice(a2, -n);
	}
	/**
	 * Builds the title screen each update: the slide-in from f_MenuIn, the audio toggle, top and
	 * recent score lists sized to the height, three game-type buttons placed by orientation,
	 * keyboard choice of type, and the m_iCade and credits buttons. Picking a type sets f_GameMode
	 * to 11, so the next update runs m_LoadGame.
	 */
	public int m_Menu(){
		m_CLS2D((float)(0),(float)(0),(float)(80),(float)(1));
		if(f_MenuIn<0 ){
			// -32 + 0.25 = -31.75, which truncates toward zero to -31, so the offset climbs by 1
			// per update and reaches 0 after 32 updates.
			f_MenuIn=(int)((f_MenuIn)+0.25f);
		}
		f_BarWide=(float)(140);
		if(f_kdis==0 && f_mdis==0 && m_PlayKey(99)!=0){
			bb_std_lang.error("");
		}
		m_ResetDraw();
		m_SetSize((float)(3),(float)(-3717));
		m_DrawImg(99,bb_.bb__jscrw/2.0f,bb_.bb__jscrh/2.0f+f_MenuIn*16,(float)(0));
		m_SetSize((float)(3),(float)(-3717));
		m_Alpha(0.5f);
		m_DrawImg(99,bb_.bb__jscrw*0.4f+f_MenuIn*20,bb_.bb__jscrh*0.5f,(float)(2));
		m_SetSize((float)(3),(float)(-3717));
		m_Alpha(1.0f);
		m_SetSize((float)(1),(float)(-3717));
		f_J_Font=91;
		m_SetSize((float)(2),(float)(-3717));
		m_Text(0.4f*bb_.bb__jscrw,bb_.bb__jscrh*0.2f+f_MenuIn*12,"BLOCKMAN",1.0f,1.0f);
		m_Text(0.4f*bb_.bb__jscrw,bb_.bb__jscrh*0.2f+f_MenuIn*12+32,"GETS",1.0f,1.0f);
		m_SetSize((float)(1),(float)(-3717));
		m_Text(0.4f*bb_.bb__jscrw,bb_.bb__jscrh*0.2f+f_MenuIn*12+64,"HUNGRY",1.0f,1.0f);
		f_J_Font=90;
		m_SetCol(0.0f,0.0f,0.0f,0.4f);
		m_Rect(bb_.bb__jscrw-f_BarWide-(f_MenuIn*4),0.0f,f_BarWide,bb_.bb__jscrh);
		m_ResetDraw();
		m_SetSize((float)(2),(float)(-3717));
		m_SetCol(50.0f,250.0f,50.0f,1.0f);
		f_s=4;
		if(f_Set[5]==0){
			f_s=5;
		}
		f_x=(int)(bb_.bb__jscrw/2.0f);
		f_y=f_MenuIn*4+32;
		// With music available the mode cycles 0 to 3. Without it, the mode flips between 0 and 1,
		// and any other result becomes 0; mode 3 becomes -2, then 0.
		if(m_Button(97,(float)(f_x),(float)(f_y),f_s)!=0 && f_mdis==0){
			if(bb_.bb__HasMusic==1){
				f_Set[5]=(f_Set[5]+1) % 4;
			}
			if(bb_.bb__HasMusic==0){
				f_Set[5]=1-f_Set[5];
				if(f_Set[5]<0 || f_Set[5]>1){
					f_Set[5]=0;
				}
			}
			// f_mdis stays 1 until every pointer lifts, so holding a finger on the button toggles
			// it only once.
			f_mdis=1;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(f_Set[5]>0 && f_Set[5]<4 && bb_.bb__HasMusic==1){
			m_SetSize(1.5f,-3717.0f);
			m_SetCol(180.0f,255.0f,255.0f,1.0f);
			m_DrawImg(97,(float)(f_x+20),(float)(f_y),(float)(f_Set[5]+7));
		}
		m_SetCol(255.0f,255.0f,255.0f,0.75f);
		m_SetSize((float)(1),(float)(-3717));
		m_SetCol(255.0f,200.0f,100.0f,1.0f);
		m_SetSize(1.5f,-3717.0f);
		f_g=(f_GameType-1)*10;
		// Score rows fill the height below the middle, less 90 pixels, in rows of font height
		// times scale, clamped to 1 to 10. With jscrh 320 that leaves 70 pixels; font 90 at scale
		// 1.5 has 15-pixel rows, so 4 rows fit.
		f_t=(int)(f_imgd[f_J_Font*3+1]*f_J_Scale_Y);
		f_s=(int)(bb_.bb__jscrh-90-(bb_.bb__jscrh/2.0f));
		f_l=(int)(Math.floor((float)(f_s/f_t)));
		if(f_l<1){
			f_l=1;
		}
		if(f_l>10){
			f_l=10;
		}
		String a_c=("Top "+String.valueOf(f_l));
		if(f_l==1){
			a_c="Highscore";
		}
		f_m=0;
		while(f_m<=f_l-1){
			// The escaped "\\n" is a literal backslash and n, the row break that m_Text
			// recognises.
			a_c=a_c+("\\n"+(m_rstr(f_High[f_g+f_m],8," ")));
			f_m+=1;
		}
		if(f_CreditsOn==0 && f_BadgesOn==0){
			m_Text(bb_.bb__jscrw-f_BarWide-(f_MenuIn*4)+20,60.0f,a_c,0.0f,0.0f);
		}
		m_SetCol(200.0f,255.0f,100.0f,1.0f);
		m_SetSize(1.5f,-3717.0f);
		// Adding 30 moves from the top table to the recent-score list of the same game type.
		f_g+=30;
		a_c=("Last "+String.valueOf(f_l));
		if(f_l==1){
			a_c="Last";
		}
		f_m=0;
		while(f_m<=f_l-1){
			a_c=a_c+("\\n"+(m_rstr(f_High[f_g+f_m],8," ")));
			f_m+=1;
		}
		if(f_CreditsOn==0 && f_BadgesOn==0){
			m_Text(bb_.bb__jscrw-f_BarWide-(f_MenuIn*4)+20,bb_.bb__jscrh/2.0f,a_c,0.0f,0.0f);
		}
		if(f_Orientation==1){
			m_ResetDraw();
			m_SetSize(1.5f,-3717.0f);
			m_Alpha(1.0f);
			if(m_Button(95,bb_.bb__jscrw*0.2f,bb_.bb__jscrh*0.7f-(f_MenuIn*8),0)!=0 && f_mdis==0){
				if(f_CreditsOn==0 && f_BadgesOn==0){
					f_GameMode=11;
					f_mdis=1;
					f_kdis=1;
					f_GameType=1;
					m_PlaySFX(98,1.0f,0.5f,0.0f);
				}
			}
			if(f_GameType==1){
				m_Alpha(0.75f);
				m_DrawImg(95,bb_.bb__jscrw*0.2f,bb_.bb__jscrh*0.7f-(f_MenuIn*8),(float)(15));
			}
			m_Alpha(1.0f);
			if(m_Button(95,bb_.bb__jscrw*0.4f,bb_.bb__jscrh*0.7f-(f_MenuIn*12),1)!=0 && f_mdis==0){
				if(f_CreditsOn==0 && f_BadgesOn==0){
					f_GameMode=11;
					f_mdis=1;
					f_kdis=1;
					f_GameType=2;
					m_PlaySFX(98,1.0f,0.5f,0.0f);
				}
			}
			if(f_GameType==2){
				m_Alpha(0.75f);
				m_DrawImg(95,bb_.bb__jscrw*0.4f,bb_.bb__jscrh*0.7f-(f_MenuIn*12),(float)(15));
			}
			m_Alpha(1.0f);
			if(m_Button(95,bb_.bb__jscrw*0.6f,bb_.bb__jscrh*0.7f-(f_MenuIn*10),2)!=0 && f_mdis==0){
				if(f_CreditsOn==0 && f_BadgesOn==0){
					f_GameMode=11;
					f_mdis=1;
					f_kdis=1;
					f_GameType=3;
					m_PlaySFX(98,1.0f,0.5f,0.0f);
				}
			}
			if(f_GameType==3){
				m_Alpha(0.75f);
				m_DrawImg(95,bb_.bb__jscrw*0.6f,bb_.bb__jscrh*0.7f-(f_MenuIn*10),(float)(15));
			}
			m_ResetDraw();
		}
		if(f_Orientation==0){
			m_ResetDraw();
			m_SetSize(1.5f,-3717.0f);
			m_Alpha(1.0f);
			if(m_Button(95,bb_.bb__jscrw*0.3f-(f_MenuIn*8),bb_.bb__jscrh*0.45f,0)!=0 && f_mdis==0){
				if(f_CreditsOn==0 && f_BadgesOn==0){
					f_GameMode=11;
					f_mdis=1;
					f_kdis=1;
					f_GameType=1;
					m_PlaySFX(98,1.0f,0.5f,0.0f);
				}
			}
			if(f_GameType==1){
				m_Alpha(0.75f);
				m_DrawImg(95,bb_.bb__jscrw*0.3f-(f_MenuIn*8),bb_.bb__jscrh*0.45f,(float)(15));
			}
			m_Alpha(1.0f);
			if(m_Button(95,bb_.bb__jscrw*0.3f,bb_.bb__jscrh*0.65f-(f_MenuIn*12),1)!=0 && f_mdis==0){
				if(f_CreditsOn==0 && f_BadgesOn==0){
					f_GameMode=11;
					f_mdis=1;
					f_kdis=1;
					f_GameType=2;
					m_PlaySFX(98,1.0f,0.5f,0.0f);
				}
			}
			if(f_GameType==2){
				m_Alpha(0.75f);
				m_DrawImg(95,bb_.bb__jscrw*0.3f,bb_.bb__jscrh*0.65f-(f_MenuIn*12),(float)(15));
			}
			m_Alpha(1.0f);
			if(m_Button(95,bb_.bb__jscrw*0.3f+(f_MenuIn*8),bb_.bb__jscrh*0.85f,2)!=0 && f_mdis==0){
				if(f_CreditsOn==0 && f_BadgesOn==0){
					f_GameMode=11;
					f_mdis=1;
					f_kdis=1;
					f_GameType=3;
					m_PlaySFX(98,1.0f,0.5f,0.0f);
				}
			}
			if(f_GameType==3){
				m_Alpha(0.75f);
				m_DrawImg(95,bb_.bb__jscrw*0.3f+(f_MenuIn*8),bb_.bb__jscrh*0.85f,(float)(15));
			}
			m_ResetDraw();
		}
		// Up or left and down or right step the chosen type within 1 to 3. Setting f_kdis makes it
		// one step per press, because m_OnUpdate clears it only when all inputs are up.
		if((m_PlayKey(0)!=0 || m_PlayKey(3)!=0) && f_GameType>1 && f_kdis==0 && f_CreditsOn==0 && f_BadgesOn==0){
			f_kdis=1;
			f_GameType-=1;
			m_PlaySFX(98,0.8f,0.5f,0.0f);
		}
		if((m_PlayKey(8)!=0 || m_PlayKey(5)!=0) && f_GameType<3 && f_kdis==0 && f_CreditsOn==0 && f_BadgesOn==0){
			f_kdis=1;
			f_GameType+=1;
			m_PlaySFX(98,1.2f,0.5f,0.0f);
		}
		if((m_PlayKey(10)!=0 || m_PlayKey(11)!=0 || m_PlayKey(12)!=0 || m_PlayKey(13)!=0 || m_PlayKey(14)!=0 || m_PlayKey(15)!=0 || m_PlayKey(16)!=0 || m_PlayKey(17)!=0) && f_kdis==0 && f_CreditsOn==0 && f_BadgesOn==0){
			f_GameMode=11;
			f_mdis=1;
			f_kdis=1;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		m_ResetDraw();
		// The frame shows the current m_iCade state. Both checks run in order, but the first sets
		// f_mdis, so the second cannot undo it in the same update.
		if(m_Button(92,bb_.bb__jscrw-38.0f,38+f_MenuIn*4,bb_.bb__iCadeControls)!=0){
			if(f_CreditsOn==0 && f_BadgesOn==0){
				if(f_mdis==0 && bb_.bb__iCadeControls==0){
					f_mdis=1;
					m_iCade(1);
					m_PlaySFX(99,1.0f,1.0f,0.0f);
				}
				if(f_mdis==0 && bb_.bb__iCadeControls==1){
					f_mdis=1;
					m_iCade(0);
					m_PlaySFX(99,1.0f,1.0f,0.0f);
				}
			}
		}
		m_SetSize(0.5f,-3717.0f);
		if(m_Button(93,bb_.bb__jscrw-70.0f,bb_.bb__jscrh-40.0f-(f_MenuIn*4),0)!=0){
			if(f_mdis==0 && f_CreditsOn==0 && f_BadgesOn==0){
				f_mdis=1;
				m_PlaySFX(99,1.0f,1.0f,0.0f);
				f_CreditsOn=1;
			}
		}
		return 0;
	}
	public int m_GC_PostScore(int a_gameType,int a_score){
		return 0;
	}
	public int m_GC_Badges(){
		return 0;
	}
	/**
	 * Runs once per finished game, in mode 2. It inserts f_Score into the current type's top
	 * table, moving lower entries down and dropping the tenth, then pushes it to the front of the
	 * recent list and saves. With a table of 500, 300, 100 and a score of 400, the first entry
	 * beaten is rank 1, giving 500, 400, 300, 100. A score equal to an entry goes below it,
	 * because the test is strictly greater.
	 */
	public int m_LoadMenu(){
		f_g=(f_GameType-1)*10;
		f_u=-1;
		f_n=0;
		while(f_n<=9){
			if(f_Score>f_High[f_g+f_n] && f_u==-1){
				f_u=f_n;
			}
			f_n+=1;
		}
		if(f_u>-1){
			f_n=9;
			while(f_n>=f_u+1){
				f_High[f_g+f_n]=f_High[f_g+(f_n-1)];
				f_n+=-1;
			}
			f_High[f_g+f_u]=f_Score;
		}
		m_GC_PostScore(f_GameType,f_High[f_g]);
		m_GC_Badges();
		f_g+=30;
		f_n=9;
		while(f_n>=1){
			f_High[f_g+f_n]=f_High[f_g+(f_n-1)];
			f_n+=-1;
		}
		f_High[f_g]=f_Score;
		m_Save();
		return 0;
	}
	/**
	 * Uses the same record layout as m_Rect with type -3716; the size comes from the arguments,
	 * not from m_SetSize.
	 */
	public int m_Oval(float x,float y,float w,float h){
		// queue an oval draw command in the sprite buffer
		if(f_sprtup<37485){
			f_sprt[f_sprtup]=-3716.0f;
			f_sprt[f_sprtup+1]=x;
			f_sprt[f_sprtup+2]=y;
			f_sprt[f_sprtup+6]=0.0f;
			f_sprt[f_sprtup+4]=w;
			f_sprt[f_sprtup+5]=h;
			f_sprt[f_sprtup+3]=f_J_Rot;
			f_sprt[f_sprtup+7]=f_J_A;
			f_sprt[f_sprtup+10]=f_J_R;
			f_sprt[f_sprtup+11]=f_J_G;
			f_sprt[f_sprtup+12]=f_J_B;
			f_sprtup+=15;
		}
		return 0;
	}
	/**
	 * Draws the wait screen: the logo on a band over a yellow disc. With flash 1, two opposite
	 * rings of eleven dots, fading along their tails, orbit at a quarter of the shorter side and
	 * move 16 degrees per call. With flash 0 (mode 5), a fresh mouse press in the middle half of
	 * the screen returns to the menu, reloads assets through m_Reload and restores 60 updates per
	 * second.
	 */
	public int m_WaitStart(int flash){
		m_CLS2D(40.0f,40.0f,80.0f,1.0f);
		f_u=(int)(bb_.bb__jscrw);
		if(bb_.bb__jscrh<bb_.bb__jscrw){
			f_u=(int)(bb_.bb__jscrh);
		}
		f_wr+=16;
		if(flash==1){
			f_n=0;
			while(f_n<=10){
				m_SetCol(250.0f,250.0f,250.0f,(float)(f_n)/10.0f);
				m_Oval(bb_.bb__jscrw*0.5f+(float)Math.sin((f_wr+180+f_n*16)*bb_std_lang.D2R)*f_u*0.25f,bb_.bb__jscrh*0.5f-(float)Math.cos((f_wr+180+f_n*16)*bb_std_lang.D2R)*f_u*0.25f,8.0f,8.0f);
				f_n+=1;
			}
		}
		m_SetCol(255.0f,255.0f,0.0f,0.8f);
		m_Oval(bb_.bb__jscrw*0.5f,bb_.bb__jscrh*0.5f,f_u*0.3f,f_u*0.3f);
		m_SetCol(250.0f,160.0f,60.0f,0.7f);
		m_Rect(0.0f,bb_.bb__jscrh*0.4f,bb_.bb__jscrw,bb_.bb__jscrh*0.2f);
		m_ResetDraw();
		m_DrawImg(93,bb_.bb__jscrw*0.5f,bb_.bb__jscrh*0.48f,(float)(0));
		if(flash==1){
			f_n=0;
			while(f_n<=10){
				m_SetCol(50.0f,50.0f,50.0f,(float)(f_n)/10.0f);
				m_Oval(bb_.bb__jscrw*0.5f+(float)Math.sin((f_wr+f_n*16)*bb_std_lang.D2R)*f_u*0.25f,bb_.bb__jscrh*0.5f-(float)Math.cos((f_wr+f_n*16)*bb_std_lang.D2R)*f_u*0.25f,8.0f,8.0f);
				f_n+=1;
			}
		}
		if(flash==0 && f_mdAll2>0 && f_mx>bb_.bb__jscrw*0.25f && f_my>bb_.bb__jscrh*0.25f && f_mx<bb_.bb__jscrw*0.75f && f_my<bb_.bb__jscrh*0.75f){
			f_mdis=1;
			f_GameMode=1;
			m_Reload();
			bb_app.bb_app_SetUpdateRate(60);
		}
		return 0;
	}
	/**
	 * Sets an opaque colour for palette index 1 to 9 and grey for any other; bright 2 switches to
	 * a lighter version of the same hue, and other bright values leave the base colour.
	 */
	public int m_Ink(int c,int bright){
		if(c==1){
			m_SetCol(255.0f,80.0f,80.0f,1.0f);
		}else if(c==2){
			m_SetCol(255.0f,180.0f,80.0f,1.0f);
		}else if(c==3){
			m_SetCol(255.0f,255.0f,80.0f,1.0f);
		}else if(c==4){
			m_SetCol(80.0f,255.0f,80.0f,1.0f);
		}else if(c==5){
			m_SetCol(80.0f,255.0f,255.0f,1.0f);
		}else if(c==6){
			m_SetCol(130.0f,130.0f,255.0f,1.0f);
		}else if(c==7){
			m_SetCol(180.0f,80.0f,255.0f,1.0f);
		}else if(c==8){
			m_SetCol(255.0f,80.0f,180.0f,1.0f);
		}else if(c==9){
			m_SetCol(255.0f,255.0f,255.0f,1.0f);
		}else{
			m_SetCol(180.0f,180.0f,180.0f,1.0f);
		}
		if(bright==2){
			if(c==1){
				m_SetCol(255.0f,140.0f,140.0f,1.0f);
			}else if(c==2){
				m_SetCol(255.0f,210.0f,140.0f,1.0f);
			}else if(c==3){
				m_SetCol(255.0f,255.0f,140.0f,1.0f);
			}else if(c==4){
				m_SetCol(140.0f,255.0f,140.0f,1.0f);
			}else if(c==5){
				m_SetCol(140.0f,255.0f,255.0f,1.0f);
			}else if(c==6){
				m_SetCol(180.0f,180.0f,255.0f,1.0f);
			}else if(c==7){
				m_SetCol(210.0f,140.0f,255.0f,1.0f);
			}else if(c==8){
				m_SetCol(255.0f,140.0f,210.0f,1.0f);
			}else if(c==9){
				m_SetCol(255.0f,255.0f,255.0f,1.0f);
			}else{
				m_SetCol(180.0f,180.0f,180.0f,1.0f);
			}
		}
		return 0;
	}
	/**
	 * Returns 1 if a touch point that is down lies strictly inside a box of the given size centred
	 * on x,y. Unlike m_Button it checks each point's f_td rather than f_mdAll.
	 */
	public int m_MouseIn_Centered(float a_x1,float a_y1,float a_width,float a_height){
		int result=0;
		f_n=0;
		while(f_n<=9){
			if(f_td[f_n]!=0){
				if(f_tx[f_n]>a_x1-(a_width*0.5f) && f_ty[f_n]>a_y1-(a_height*0.5f) && f_tx[f_n]<(a_width*0.5f)+a_x1 && f_ty[f_n]<(a_height*0.5f)+a_y1){
					result=1;
				}
			}
			f_n+=1;
		}
		return result;
	}
/**
 * Spawns a burst of particle kind t_ft: 3 particles for kind 1 or below, 12 for most higher kinds,
 * 2 for kinds 7 and 8, and 24 for kind 6. Each particle takes the last free slot found by scanning
 * all 128, and a burst that finds the pool full loses the rest of its particles.
 */
public int m_AddPart(float t_fx,float t_fy,int t_ft){
	f_p=3;
	if(t_ft>1){
		f_p=12;
	}
	if(t_ft==7){
		f_p=2;
	}
	if(t_ft==8){
		f_p=2;
	}
	if(t_ft==6){
		f_p=24;
	}
	f_m=1;
	while(f_m<=f_p){
		// find a free particle slot (each particle uses 10 floats)
		f_f=-1;
		f_n=0;
		while(f_n<=127){
			if(this.f_Part[f_n*10]==0.0f){
				f_f=f_n*10;
			}
			f_n=f_n+1;
		}
		if(f_f>-1){
			// A new particle lives 90 frames, starts within 8 pixels of the point and drifts by a
			// random velocity; the colour defaults to yellow and is overridden per kind.
			this.f_Part[f_f]=90.0f;
			this.f_Part[f_f+1]=bb_random.bb_random_Rnd2(-8.0f,8.0f)+t_fx;
			this.f_Part[f_f+2]=bb_random.bb_random_Rnd2(-8.0f,8.0f)+t_fy;
			this.f_Part[f_f+3]=bb_random.bb_random_Rnd2(-1.0f,1.0f);
			this.f_Part[f_f+4]=bb_random.bb_random_Rnd2(2.0f,6.0f);
			this.f_Part[f_f+6]=255.0f;
			this.f_Part[f_f+7]=255.0f;
			this.f_Part[f_f+8]=80.0f;
			if(t_ft==2){
				this.f_Part[f_f+6]=255.0f;
				this.f_Part[f_f+7]=80.0f;
				this.f_Part[f_f+8]=80.0f;
			}
			if(t_ft==3){
				this.f_Part[f_f+6]=80.0f;
				this.f_Part[f_f+7]=255.0f;
				this.f_Part[f_f+8]=255.0f;
			}
			if(t_ft==4){
				this.f_Part[f_f+6]=255.0f;
				this.f_Part[f_f+7]=255.0f;
				this.f_Part[f_f+8]=80.0f;
			}
			if(t_ft==5){
				this.f_Part[f_f+6]=80.0f;
				this.f_Part[f_f+7]=255.0f;
				this.f_Part[f_f+8]=80.0f;
			}
			if(t_ft==6){
				this.f_Part[f_f+6]=80.0f;
				this.f_Part[f_f+7]=80.0f;
				this.f_Part[f_f+8]=255.0f;
			}
			if(t_ft==7){
				this.f_Part[f_f+6]=80.0f;
				this.f_Part[f_f+7]=80.0f;
				this.f_Part[f_f+8]=255.0f;
				this.f_Part[f_f+4]=bb_random.bb_random_Rnd2(-6.0f,-2.0f);
				this.f_Part[f_f+1]=this.f_Part[f_f+1]+bb_random.bb_random_Rnd2(-8.0f,8.0f);
				this.f_Part[f_f+3]=0.0f;
			}
			if(t_ft==8){
				// Kind 8 sends its two particles in opposite directions at speed 8, with the pair
				// turning 18 degrees for each frame of the death animation.
				f_r=f_Dead*18+f_m*180;
				this.f_Part[f_f+3]=(float)Math.sin(((float)(f_r))*bb_std_lang.D2R)*8.0f;
				this.f_Part[f_f+4]=-(float)Math.cos(((float)(f_r))*bb_std_lang.D2R)*8.0f;
			}
		}
		f_m=f_m+1;
	}
	return 0;
}
/**
 * The angle is stored negated: m_SetRot(90) leaves f_J_Rot at -90.
 */
public int m_SetRot(float t_fr){
	f_J_Rot=-t_fr;
	return 0;
}
/**
 * Returns one of twelve fixed strings of '0' and '1' characters that m_GetLevel reads as a
 * 16-column grid in row order; numbers outside 0 to 10 get the final string.
 */
public String m_GetLev(int t_fn){
	int t_=t_fn;
	String t_map="";
	if(t_==0){
		t_map="0000000001000000011101010001001001000101110101100001110100010000010000000111011001101011010001000000101000010001110110001101110100000010100000000111011000110110000100001010001001010111101010000100000000001010011110101110001001000010001110100001100010000000";
	}else if(t_==1){
		t_map="0000010000000000010101011010111001000000101010000110111010100010000000100010100001111010100010110000001011111000011101100000001001000000011011100001111101000000110100010101111000010100010000000100010101110110000101010000001001110101101010100000000000100000";
	}else if(t_==2){
		t_map="0000100000010000011000111100011000001001100100001011110110111101000001000010000001010001100010100101101111011010000010000001000001101011110101100010000000000100100011011011000110111000000111011000001111000001001011100111010001000100001000100001000110001000";
	}else if(t_==3){
		t_map="0000000100001000011111010100101000010001010110100100010101000010011111010101111000000001000000101101110110101000000100000010111001110111111010000100000000001011010111011110100000010001000010100111010101000010000001010101101001111101010010100000000001100000";
	}else if(t_==4){
		t_map="0001110000000000010010010110111001100011010001000100100000010001000111011011101101001000100100010110001011000100000011100001011001101000011100000010001101000110100010010001001011011101101110001000100000010010001000101100011001110110100100100000000000111000";
	}else if(t_==5){
		t_map="0000000000000000011111011011111001000101101000100001010000101000011101011010111001000000000000100101101111011010000100011000100011000100001000111101010110101011000100011000100001000100001000100101011111101010000100011000100001110101101011100000010000100000";
	}else if(t_==6){
		t_map="0000000000000000011110101110111001000010001000000101111110101010010100000000101001000111110110100111010000010000000101010100011001000101000101000110110111110101010000000000010100001110101100000110111010011110010000101100001001011000010110100000001100000000";
	}else if(t_==7){
		t_map="0000000010000000011101101011101000010010000000100101101010101110010000001010100001011110101000100000000010101110110111100000000000000000011110110111010100000000010001010111101000010101000000100111010101011010010000000100100001011101011011100000000100000000";
	}else if(t_==8){
		t_map="0001000110001000010001000010001001110101101011100100010000100010010111011011101001000000000000100111011111101110000000000000000011101110011101110000000110000000011111011011111001000001100000100101110110111010010100000000101001000111111000100001000000001000";
	}else if(t_==9){
		t_map="0000000001000000010111110101011001010001000100000101010101011101000001000100010101111110111100000100000000000110010110111101011001010010000100000001000011111010011110101000001000000010001110101011101110000000000000000010111001011101011000100000000100001000";
	}else if(t_==10){
		t_map="0000000110000000011011011010101000000100001010100111011011101000000001001000001001110101101111100001000100001000110111000110001111000110001110110001000010001000011111011010111001000001001000000001011101101110010101000010000001010101101101100000000110000000";
	}else{
		t_map="0000000110000000011111011011111001000001100000100001110000111000010110011001101000000011110000000111100000011110010111111111101001000001100000100101110110111010000001000010000011110001100011110000011111100000011100000000111001000111111000100001000000001000";
	}
	return t_map;
}
/**
 * Builds the current level into f_Grid and resets state for the level. Reseeding from game type
 * and level makes a given pair always produce the same layout, tint, mirroring, pickups and drop
 * offsets. Wall bits become connected wall tiles, the player starts near the centre, f_p+1 pickups
 * are scattered, and f_Target comes from a random count of what can be eaten. f_gw and f_gh must
 * already be set; m_LoadGame uses 18 by 18.
 */
public int m_GetLevel(){
	// If a key or pointer is still down, moves stay blocked for up to 160 frames: m_OnUpdate
	// zeroes f_kdis only once all inputs are released, and m_Game lowers it by one per unpaused
	// frame.
	f_kdis=160;
	bb_random.bb_random_Seed=bb_app.bb_app_Millisecs();
	f_Shield=0;
	f_n=0;
	while(f_n<=4000){
		this.f_Path[f_n]=0;
		f_n=f_n+1;
	}
	f_PathTo=0;
	f_PathAt=0;
	f_Blue=0;
	f_All=0;
	f_Eaten=0;
	// levels are generated deterministically from game type and level number
	bb_random.bb_random_Seed=f_GameType*12345+f_Level*12;
	f_m=1;
	// Sixteen draws are thrown away before the tint and map are chosen.
	while(f_m<=16){
		f_a=(int)bb_random.bb_random_Rnd2(1.0f,2.0f);
		f_m=f_m+1;
	}
	f_c=(int)Math.floor(bb_random.bb_random_Rnd2(0.0f,6.0f));
	int t_=f_c;
	if(t_==0){
		f_L_R=200;
		f_L_G=80;
		f_L_B=80;
	}else if(t_==1){
		f_L_R=200;
		f_L_G=140;
		f_L_B=80;
	}else if(t_==2){
		f_L_R=200;
		f_L_G=200;
		f_L_B=80;
	}else if(t_==3){
		f_L_R=80;
		f_L_G=200;
		f_L_B=80;
	}else if(t_==4){
		f_L_R=80;
		f_L_G=200;
		f_L_B=200;
	}else if(t_==5){
		f_L_R=120;
		f_L_G=120;
		f_L_B=200;
	}else if(t_==6){
		f_L_R=200;
		f_L_G=80;
		f_L_B=200;
	}
	f_L_Rot=(int)bb_random.bb_random_Rnd3(360.0f);
	f_MapString=m_GetLev((int)Math.floor(bb_random.bb_random_Rnd2(0.0f,10.9f)));
	// f_r picks one of four mirrorings of the map: none, left-right, both, or top-bottom.
	f_r=(int)Math.floor(bb_random.bb_random_Rnd2(0.0f,3.9f));
	f_x=0;
	while(f_x<=f_gw-1){
		f_y=0;
		while(f_y<=f_gh-1){
			// Every cell starts as wall, with a drop offset one to two screen heights above, which
			// m_Game counts down to 0 so the board falls into place. Border cells stay wall and
			// interior cells take their map bit.
			f_ID=(f_y*20+f_x)*10;
			this.f_Grid[f_ID]=1;
			this.f_Grid[f_ID+1]=1;
			this.f_Grid[f_ID+4]=(int)(0.0f-bb_random.bb_random_Rnd2(bb_.bb__jscrh,bb_.bb__jscrh*2.0f));
			if(f_x==0 || f_x==f_gw-1 || f_y==0 || f_y==f_gh-1){
				this.f_Grid[f_ID]=1;
			}
			if(f_x>0 && f_x<f_gw-1 && f_y>0 && f_y<f_gh-1){
				// index into the 16x16 map string, mirrored according to f_r
				f_a=(f_y-1)*16+(f_x-1);
				if(f_r==1){
					f_a=(f_y-1)*16+((17-f_x)-1);
				}
				if(f_r==2){
					f_a=((17-f_y)-1)*16+((17-f_x)-1);
				}
				if(f_r==3){
					f_a=((17-f_y)-1)*16+(f_x-1);
				}
				// A cell whose index falls outside the map string stays wall.
				if(f_a>-1 && f_a<this.f_MapString.length()){
					this.f_Grid[f_ID]=(int)this.f_MapString.charAt(f_a)-48;
				}
				// Slot +1 keeps the raw bit because the next pass overwrites +0 with tile codes
				// while still reading its neighbours' original bits.
				this.f_Grid[f_ID+1]=this.f_Grid[f_ID];
			}
			f_y=f_y+1;
		}
		f_x=f_x+1;
	}
	f_x=0;
	while(f_x<=f_gw-1){
		f_y=0;
		while(f_y<=f_gh-1){
			f_ID=(f_y*20+f_x)*10;
			// collect the 3x3 neighbourhood (1..9, 5 is the cell itself); outside counts as wall
			f_n=0;
			while(f_n<=9){
				this.f_matrix[f_n]=0;
				f_n=f_n+1;
			}
			this.f_matrix[1]=1;
			if(f_x>0 && f_y>0){
				this.f_matrix[1]=this.f_Grid[((f_y-1)*20+(f_x-1))*10+1];
			}
			this.f_matrix[2]=1;
			if(f_y>0){
				this.f_matrix[2]=this.f_Grid[((f_y-1)*20+f_x)*10+1];
			}
			this.f_matrix[3]=1;
			// The bounds 17 match an 18-wide board, so cells in the last column or row treat the
			// outside as wall.
			if(f_x<17 && f_y>0){
				this.f_matrix[3]=this.f_Grid[((f_y-1)*20+(f_x+1))*10+1];
			}
			this.f_matrix[4]=1;
			if(f_x>0){
				this.f_matrix[4]=this.f_Grid[(f_y*20+(f_x-1))*10+1];
			}
			this.f_matrix[5]=this.f_Grid[(f_y*20+f_x)*10+1];
			this.f_matrix[6]=1;
			if(f_x<17){
				this.f_matrix[6]=this.f_Grid[(f_y*20+(f_x+1))*10+1];
			}
			this.f_matrix[7]=1;
			if(f_x>0 && f_y<17){
				this.f_matrix[7]=this.f_Grid[((f_y+1)*20+(f_x-1))*10+1];
			}
			this.f_matrix[8]=1;
			if(f_y<17){
				this.f_matrix[8]=this.f_Grid[((f_y+1)*20+f_x)*10+1];
			}
			this.f_matrix[9]=1;
			if(f_x<17 && f_y<17){
				this.f_matrix[9]=this.f_Grid[((f_y+1)*20+(f_x+1))*10+1];
			}
			// choose the wall tile shape from the orthogonal neighbours
			int t_sh=40;
			if(this.f_matrix[5]==1){
				t_sh=24;
				if(this.f_matrix[2]==1 && this.f_matrix[4]==0 && this.f_matrix[6]==0 && this.f_matrix[8]==0){
					t_sh=25;
				}
				if(this.f_matrix[2]==0 && this.f_matrix[4]==0 && this.f_matrix[6]==1 && this.f_matrix[8]==0){
					t_sh=26;
				}
				if(this.f_matrix[2]==0 && this.f_matrix[4]==0 && this.f_matrix[6]==0 && this.f_matrix[8]==1){
					t_sh=27;
				}
				if(this.f_matrix[2]==0 && this.f_matrix[4]==1 && this.f_matrix[6]==0 && this.f_matrix[8]==0){
					t_sh=28;
				}
				if(this.f_matrix[2]==1 && this.f_matrix[6]==1 && this.f_matrix[8]==0 && this.f_matrix[4]==0){
					t_sh=29;
				}
				if(this.f_matrix[2]==1 && this.f_matrix[6]==0 && this.f_matrix[8]==1 && this.f_matrix[4]==0){
					t_sh=30;
				}
				if(this.f_matrix[2]==1 && this.f_matrix[6]==0 && this.f_matrix[8]==0 && this.f_matrix[4]==1){
					t_sh=31;
				}
				if(this.f_matrix[2]==0 && this.f_matrix[6]==1 && this.f_matrix[8]==1 && this.f_matrix[4]==0){
					t_sh=32;
				}
				if(this.f_matrix[2]==0 && this.f_matrix[6]==1 && this.f_matrix[8]==0 && this.f_matrix[4]==1){
					t_sh=33;
				}
				if(this.f_matrix[2]==0 && this.f_matrix[6]==0 && this.f_matrix[8]==1 && this.f_matrix[4]==1){
					t_sh=34;
				}
				if(this.f_matrix[2]==0 && this.f_matrix[6]==1 && this.f_matrix[8]==1 && this.f_matrix[4]==1){
					t_sh=35;
				}
				if(this.f_matrix[2]==1 && this.f_matrix[6]==0 && this.f_matrix[8]==1 && this.f_matrix[4]==1){
					t_sh=36;
				}
				if(this.f_matrix[2]==1 && this.f_matrix[6]==1 && this.f_matrix[8]==0 && this.f_matrix[4]==1){
					t_sh=37;
				}
				if(this.f_matrix[2]==1 && this.f_matrix[6]==1 && this.f_matrix[8]==1 && this.f_matrix[4]==0){
					t_sh=38;
				}
				if(this.f_matrix[2]==1 && this.f_matrix[6]==1 && this.f_matrix[8]==1 && this.f_matrix[4]==1){
					t_sh=39;
				}
			}
			// Subtracting 23 turns floor (40) into 17 and the wall shapes 24 to 39 into 1 to 16,
			// which m_Game draws as frame code-1. A wall with walls only above and below (2 and 8)
			// is shape 30, so code 7. Every floor cell gets a mint flag and counts toward f_All.
			this.f_Grid[f_ID]=t_sh-23;
			this.f_Grid[f_ID+5]=0;
			if(this.f_Grid[f_ID]==17){
				this.f_Grid[f_ID+5]=1;
				f_All+=1;
			}
			f_y=f_y+1;
		}
		f_x=f_x+1;
	}
	// place the player on a free cell near the centre
	do{
		// The start cell is drawn within two cells of the centre and redrawn until it is floor; it
		// is then set to 0, so nothing there can be eaten.
		f_x=(int)bb_random.bb_random_Rnd2((float)(f_gw/2-2),(float)(f_gw/2+2));
		f_y=(int)bb_random.bb_random_Rnd2((float)(f_gh/2-2),(float)(f_gh/2+2));
		f_ID=(f_y*20+f_x)*10;
	}while(!(this.f_Grid[f_ID]==17));
	this.f_Grid[f_ID]=0;
	f_px=f_x;
	f_py=f_y;
	f_pox=0;
	f_poy=0;
	f_panim=0;
	f_pd=3;
	// Pickup count is the level (two less in type 1), capped at 10, and the loop places f_p+1:
	// level 1 of type 2 gets two, and type 1 gets none until level 2.
	f_p=f_Level;
	if(f_GameType==1){
		f_p=f_Level-2;
	}
	if(f_p>10){
		f_p=10;
	}
	f_m=0;
	while(f_m<=f_p){
		do{
			f_x=(int)bb_random.bb_random_Rnd2(0.0f,(float)(f_gw));
			f_y=(int)bb_random.bb_random_Rnd2(0.0f,(float)(f_gh));
			f_q=(int)Math.floor(bb_random.bb_random_Rnd2(0.0f,10.0f));
			f_ID=(f_y*20+f_x)*10;
		}while(!(this.f_Grid[f_ID]==17));
		// Each pickup starts as 18 and a roll q from 0 to 9 may change it. 0 to 2 gives 21 from
		// level 2 (level 4 in type 1), 3 or 4 gives 20 (from level 3 in type 2, level 6 in type
		// 1), and 8 or 9 gives 19 plus a paired 25 (from level 4 in type 2, level 8 in type 1).
		// Type 3 applies only the general level-2 gate for 21. Other rolls, and rolls whose gate
		// is closed, stay 18.
		this.f_Grid[f_ID]=18;
		f_c=1;
		if(f_Level<2){
			f_c=0;
		}
		if(f_GameType==1 && f_Level<4){
			f_c=0;
		}
		if((f_q==0 || f_q==1 || f_q==2) && f_c==1){
			this.f_Grid[f_ID]=21;
		}
		f_c=1;
		if(f_GameType==2 && f_Level<3){
			f_c=0;
		}
		if(f_GameType==1 && f_Level<6){
			f_c=0;
		}
		if((f_q==3 || f_q==4) && f_c==1){
			this.f_Grid[f_ID]=20;
		}
		f_c=1;
		if(f_GameType==2 && f_Level<4){
			f_c=0;
		}
		if(f_GameType==1 && f_Level<8){
			f_c=0;
		}
		if((f_q==8 || f_q==9) && f_c==1){
			this.f_Grid[f_ID]=19;
			// its partner goes on a free cell away from the player
			do{
				f_x=(int)bb_random.bb_random_Rnd2(0.0f,(float)(f_gw));
				f_y=(int)bb_random.bb_random_Rnd2(0.0f,(float)(f_gh));
				f_q=(int)Math.floor(bb_random.bb_random_Rnd2(0.0f,10.0f));
				// A candidate within 4 cells of the player on both axes is moved to 0,0, a border
				// wall, so the loop rejects it and draws again.
				if(bb_math.bb_math_Abs(f_x-f_px)<5 && bb_math.bb_math_Abs(f_y-f_py)<5){
					f_x=0;
					f_y=0;
				}
				f_ID=(f_y*20+f_x)*10;
			}while(!(this.f_Grid[f_ID]==17));
			this.f_Grid[f_ID]=25;
		}
		f_m=f_m+1;
	}
	// Estimates what can be eaten: each floor cell counts 1 with an 85% chance, each 18 counts 40
	// and each 20 counts 15.
	int t_total=0;
	f_x=0;
	while(f_x<=f_gw){
		f_y=0;
		while(f_y<=f_gh){
			f_ID=(f_y*20+f_x)*10;
			if(this.f_Grid[f_ID]==17 && bb_random.bb_random_Rnd2(0.0f,10.0f)<8.5f){
				t_total+=1;
			}
			if(this.f_Grid[f_ID]==18){
				t_total+=40;
			}
			if(this.f_Grid[f_ID]==20){
				t_total+=15;
			}
			f_y=f_y+1;
		}
		f_x=f_x+1;
	}
	f_t=f_GameType;
	if(f_t==3){
		f_t=4;
	}
	// The goal is level × weight × 15 + 15, with weight 1, 2 or 4 for types 1, 2 and 3, capped at
	// the estimate less 20; type 2 level 3 asks for 3×2×15+15 = 105.
	f_Target=f_Level*f_t*15+15;
	if(f_Target>t_total-20){
		f_Target=t_total-20;
	}
	return 0;
}
/**
 * Returns 1 if a tile code can be entered: codes 17 to 29 always, and an eaten cell (0) only when
 * t_fp is 1 and f_Blue is positive; wall codes 1 to 16 always block.
 */
public int m_move(int t_fn,int t_fp){
	int t_open=0;
	if(t_fp==1 && f_Blue>0 && t_fn==0){
		t_open=1;
	}else if(t_fn>16 && t_fn<30){
		t_open=1;
	}else{
		t_open=0;
	}
	return t_open;
}
	/**
	 * Runs one frame of play and queues its drawing. It fits the board to the screen, animates and
	 * draws tiles, applies what the player's cell holds, runs the death and win sequences, and
	 * turns keys, drag paths, taps and the circle tool into moves. It then updates particles and
	 * draws the HUD. A step crosses a 16-pixel cell in 3-pixel increments, and new key or tap
	 * moves start only at a cell centre while no tile is moving (f_v is 0).
	 */
	public int m_Game(){
		m_CLS2D (f_L_R / 3, f_L_G / 3, f_L_B / 3, 1);
		f_J_Font = 91;
		int minDist = 4000, targetX = -1, targetY = -1;
		
		// Set game scale
		f_GameScale = 1;
		// The scale fits f_gw cells of 16 pixels across and f_gh down and keeps the smaller;
		// 480x320 with an 18x18 board gives 1.667 and 1.111, so 1.111 and a board 320 pixels tall.
		float drawX = bb_.bb__jscrw / f_gw / 16.0f, drawY = bb_.bb__jscrh / f_gh / 16.0f;
		f_GameScale = drawY;
		if (drawX <= drawY){
			f_GameScale = drawX;
		}
		
		// Center the grid
		float originX = bb_.bb__jscrw / 2.0f - (f_gw - 1) * 8 * f_GameScale; 
		float originY = bb_.bb__jscrh / 2.0f - (f_gh - 1) * 8 * f_GameScale;
		
		// Position depends on the screen orientation
		if (f_Orientation == 0){
			originX = bb_.bb__jscrw / 2.0f - (f_gw - 1) * 8 * f_GameScale; 
			originY = 16;
		}
		if (f_Orientation == 1){
			originX = 16;
			originY = bb_.bb__jscrh / 2.0f - (f_gh - 1) * 8 * f_GameScale; 
		}
		
		// Reset scroll flags and cycle the colours
		f_v = 0;
		// f_v ends the tile loop at 1 if any tile is still moving, which holds back new moves and
		// the end of the death and win sequences; f_w becomes 1 when a tile finishes dropping in
		// and triggers the landing sound.
		f_w = 0;
		// Advancing one degree per frame drives the tint wave, which swings each cell up to 40
		// around the level colour with a phase from its x and y, and the hazard animation.
		f_L_Rot = (f_L_Rot + 1) % 360;

		// Draw tiles
		for (f_x = 0; f_x <= f_gw - 1; f_x = f_x + 1){
			for (f_y = 0; f_y <= f_gh - 1; f_y = f_y + 1){
				f_ID = (f_y * 20 + f_x) * 10;
				drawX = originX + f_x * (16 * f_GameScale);
				drawY = originY + f_y * (16 * f_GameScale);
				
				drawY = drawY + f_Grid[f_ID + 4]; //scrolling
				
				// Animation
				if (f_Grid[f_ID + 4] < 0){
					f_v = 1;
					// A negative offset means the tile is still dropping in. Each frame adds 12 to
					// 20 pixels and clamps at 0, so -100 settles in five to nine frames.
					f_Grid[f_ID + 4] = (int)(f_Grid[f_ID + 4] + bb_random.bb_random_Rnd2(12, 20));
					if (f_Grid[f_ID + 4] > 0){
						f_Grid[f_ID + 4] = 0;
						f_w = 1;
					}
				}
				
				// Random animations (only while the level is ending)
				if ((f_Dead < -40 || f_Dead > 40) && f_Grid[f_ID + 4] == 0 && bb_random.bb_random_Rnd2(0, 10) < 6){
					f_Grid[f_ID + 4] = (int)bb_random.bb_random_Rnd2(1, 4);
				}
				// A positive offset keeps growing until it passes the screen height, then parks 10
				// below it, off screen.
				if (f_Grid[f_ID + 4] > 0 && f_Grid[f_ID + 4] < bb_.bb__jscrh){
					f_v = 1;
					f_Grid[f_ID + 4] = (int)(f_Grid[f_ID + 4] + bb_random.bb_random_Rnd2(12, 20));
					if (f_Grid[f_ID + 4] > bb_.bb__jscrh){
						f_Grid[f_ID + 4] = (int)(bb_.bb__jscrh + 10);
					}
				}
				
				f_s = f_Grid[f_ID];
				
				// f_a picks the sheet: 2 for board tiles, 1 for pickups, hazards and the player.
				f_a = 2;
				
				// Draw flat tiles
				m_SetCol(f_L_R + (float)Math.sin((f_L_Rot + f_x * 4 + f_y * 8) * bb_std_lang.D2R) * 40, f_L_G + (float)Math.cos((f_L_Rot + f_x * 4 + f_y * 8) * bb_std_lang.D2R) * 40, f_L_B - (float)Math.cos((f_L_Rot + f_x * 4 + f_y * 8) * bb_std_lang.D2R) * 40, 1);
				m_SetSize(f_GameScale, -3717);
				if (f_s == 17){
					m_SetSize(f_GameScale, -3717);
					m_SetCol(255, 255, 255, 1);
				}
				
				// Auto-hilight
				if (f_Grid[f_ID + 2] > 0){
					// Cells refilled by a pickup carry a 60 to 150 frame countdown in +2, and
					// flash random colours and sizes until it runs out.
					f_Grid[f_ID + 2] = f_Grid[f_ID + 2] - 1;
					m_Ink ((int)bb_random.bb_random_Rnd2(1, 6), 1);
					m_SetSize(bb_random.bb_random_Rnd2(0.8f, 3) * f_GameScale, -3717);
				}
				// Draw iso tiles
				if (f_s > 17 && f_s < 30){
					// Pickup codes 18 to 29 become frames 25 to 36 of sheet 1.
					f_a = 1;
					f_s += 8;
					m_SetSize(f_GameScale, -3717);
					m_SetCol(255, 255, 255, 1);
				}
				// Select tile
				if (f_s > 16 && f_s < 30 || f_s == 0){
					// Move player by clicking
					if (f_PlotX < 0 && f_Set[6] == 0){
						if (m_MouseIn_Centered(drawX, drawY, 16 * f_GameScale, 16 * f_GameScale) != 0){
							// f_d is the pointer's squared distance from the player's last drawn
							// position, the same for every cell. So while the pointer is within
							// about 63 pixels (the 4000 limit), the first covered cell in scan
							// order becomes the tap target.
							f_d = (f_mx - f_pdx) * (f_mx - f_pdx)+(f_my - f_pdy) * (f_my - f_pdy);
							m_Alpha (0.4f);
							if (f_d < minDist){
								minDist = f_d;
								targetX = f_x;
								targetY = f_y;
							}
						}
					}
					// Fancy mouse drag movement
					if (f_PlotX < 0 && f_Set[6] == 1){
						if (m_MouseIn_Centered(drawX, drawY, 15 * f_GameScale, 15 * f_GameScale) != 0){
							
							// Extend path
							if (f_PathTo > 0 && f_PathTo < 128){
								if ( (f_x == f_Path[f_PathTo * 4] - 1 || f_x == f_Path[f_PathTo * 4] + 1) && f_y == f_Path[f_PathTo * 4 + 1] || (f_y == f_Path[f_PathTo * 4 + 1] - 1 || f_y == f_Path[f_PathTo * 4 + 1] + 1) && f_x == f_Path[f_PathTo * 4]){
									// A covered cell is added only when it borders the last step
									// orthogonally and the path has fewer than 128 steps. Setting
									// f_mdis holds path-following until the finger lifts.
									f_PathTo = f_PathTo + 1;
									f_Path[f_PathTo * 4] = f_x;
									f_Path[f_PathTo * 4 + 1] = f_y;
									f_mdis = 1;
									m_PlaySFX (9, bb_random.bb_random_Rnd2(0.8f, 1.2f), 1, 0);
								}
							}
							
							// Begin a path
							if (f_PathTo == 0){
								if ( (f_x == f_px - 1 || f_x == f_px + 1) && f_y == f_py || (f_y == f_py - 1 || f_y == f_py + 1) && f_x == f_px){
									f_PathTo = f_PathTo + 1;
									f_Path[f_PathTo * 4] = f_x;
									f_Path[f_PathTo * 4 + 1] = f_y;
									f_mdis = 1;
									m_PlaySFX (9, bb_random.bb_random_Rnd2(0.8f, 1.2f), 1, 0);
								}
							}
						}
					}
				}
				// Tiles holding a mint
				if (f_s == 17 && f_Grid[f_ID + 5] == 1){
					f_s = 18;
				}
				// Animated deadly tiles
				if (f_Grid[f_ID] == 25){
					f_a = 1;
					// Hazards cycle eight frames, one per 4 degrees of f_L_Rot, and switch to the
					// set 8 frames later while a shield is held.
					f_s = (int)((f_L_Rot / 4) % 8 + 33);
					if (f_Shield > 0){
						f_s = f_s + 8;
					}
				}
				
				// Draw tile
				if (f_s > 0){
					m_DrawImg(f_a, drawX, drawY, f_s - 1);
				}
			}
		}
		
		// Draw powerup glows
		for (f_x = 0; f_x <= f_gw - 1; f_x = f_x + 1){
			for (f_y = 0; f_y <= f_gh - 1; f_y = f_y + 1){
				// Get our tile
				f_ID = (f_y * 20 + f_x) * 10;
				f_s = f_Grid[f_ID];
				
				drawX = originX + f_x * (16 * f_GameScale);
				drawY = originY + f_y * (16 * f_GameScale);
				drawY = drawY + f_Grid[f_ID + 4]; // apply scroll 
				
				// Codes 18 to 21 get a translucent tinted glow at three times tile scale, drawn
				// after all tiles so it lies on top.
				m_SetSize(f_GameScale * 3, -3717);
				// Draw powerup glow
				if (f_s == 18){
					m_SetCol(255, 140, 140, 0.3f);
				}
				if (f_s == 19){
					m_SetCol(140, 255, 255, 0.3f);
				}
				if (f_s == 20){
					m_SetCol(255, 255, 140, 0.3f);
				}
				if (f_s == 21){
					m_SetCol(140, 255, 140, 0.3f);
				}
				// Draw the glow
				if (f_s == 18 || f_s == 19 || f_s == 20 || f_s == 21){
					m_DrawImg(1, drawX, drawY, 48);
				}
			}
		}
		
		// Reset Alpha and Color
		m_ResetDraw();
		
		// Settling sound
		if (f_w == 1){
			m_PlaySFX(6,  bb_random.bb_random_Rnd2(0.8f, 1.2f), bb_random.bb_random_Rnd2(0.6f, 1), bb_random.bb_random_Rnd2(-0.5f, 0.5f));
		}
		
		// Reset Alpha and Color
		m_ResetDraw();
		
		// Animate and draw player
		m_SetSize(f_GameScale * 0.9f, -3717);
		drawX = originX + f_px * (16 * f_GameScale);
		drawY = originY + f_py * (16 * f_GameScale);
		drawX = drawX + f_pox * f_GameScale;
		drawY = drawY + f_poy * f_GameScale;
		drawY = drawY + f_Grid[(f_py * 20 + f_px) * 10 + 4]; //scrolling
		// f_pdx/f_pdy keep the player's drawn position, which taps, particles and the next frame's
		// pointer checks use.
		f_pdx = (int)(drawX);
		f_pdy = (int)(drawY);
		if (f_Dead == 0){
			if (f_Blue > 0){
				m_SetCol(100, 255, 255, 1);
			}
			m_DrawImg(1, drawX, drawY, f_pd * 2 + (int)(f_pox != 0 || f_poy != 0?1:0));
			if (f_Blue > 0){
				m_SetCol(255, 255, 255, 1);
				m_SetSize(1, -3717);
				m_Text(drawX, drawY - 24, String.valueOf(f_Blue), 1, 1);
			}
			if (f_Target < 1){
				m_Alpha(0.75f);
				m_SetSize(bb_random.bb_random_Rnd2(0.5f, 1.5f) * f_GameScale, bb_random.bb_random_Rnd2(0.5f, 1.5f) * f_GameScale);
				m_DrawImg(1, drawX, drawY, (int)(f_pd * 2 + (f_panim / 4) % 2));
			}
		}
		
		// Player dying animation
		if (f_Dead > 0) {
			f_Dead = f_Dead + 1;
			m_AddPart(f_pdx, f_pdy, 8);
			// Dividing by 8 turns the sprite a quarter turn every 8 frames.
			m_SetRot( (float)Math.floor( (float)( f_Dead / 8)) * 90);
			if (f_Dead < 48){
				m_DrawImg(1, drawX, drawY, 8 + (float)Math.floor( (float)( f_Dead / 6)));
			}
			// After 56 frames, and once no tile is moving, a life is spent: with lives left the
			// same level is rebuilt, otherwise f_EndofGame starts the game-over overlay.
			if (f_Dead > 56 && f_v == 0){
				f_Dead = 0;
				f_Lives = f_Lives - 1;
				if (f_Lives > 0){
					m_GetLevel();
				}
				if (f_Lives < 1 && f_EndofGame == 0){
					f_EndofGame = 1;
				}
			}
		}
		
		// Player win animation
		if (f_Dead < 0) {
			m_AddPart(f_pdx, f_pdy, 7);
			// The bonus drains 5 units per frame at 5 points each, so a bonus of 12 adds 60 points
			// over three frames.
			for (f_n = 1; f_n <= 5; f_n = f_n + 1){
				if (f_BonusGets > 0){
					f_BonusGets = f_BonusGets - 1;
					f_Score = f_Score + 5;
				}
			}
			
			f_Dead = f_Dead - 1;
			m_SetRot( (float)Math.floor( (float)(f_Dead / 8)) * 90); //land on last frame
			// The hop height is |(Dead−16)×((Dead−8)/4)| − 160, floored at 0: at Dead −10 it is 0,
			// at −40 it is |−56×−12| − 160 = 512, so the sprite rises faster and faster.
			f_e = bb_math.bb_math_Abs((f_Dead - 16) * ((f_Dead - 8) / 4)) - 160; // movement
			if (f_e < 0){
				f_e = 0;
			}
			if (f_Dead > -48){
				m_DrawImg(1, drawX, drawY - f_e, 16 + (float)Math.floor( (float)(bb_math.bb_math_Abs(f_Dead ) / 6)));
			}
			// The next level starts only when the bonus is drained and no tile is moving, after at
			// least 56 frames.
			if (f_Dead < -56 && f_v == 0 && f_BonusGets == 0){
				f_Dead = 0;
				f_Level = f_Level + 1;
				m_GetLevel();
			}
		}
		
		// Move player
		f_Moved = 0;
		f_s = 3;
		
		// A nonzero offset means a step is under way. Each frame adds 3 in its direction, and past
		// 16 the cell coordinate changes and the offset returns to 0, so a step takes six frames
		// (3, 6, … 18).
		if (f_pox > 0 && f_Dead == 0){
			f_pox = f_pox + f_s;
			f_Moved = 1;
			if (f_pox > 16){
				f_pox = 0;
				f_px = f_px + 1;
			}
			f_panim = f_panim + 1;
		}
		if (f_poy > 0 && f_Dead == 0){
			f_poy = f_poy + f_s;
			f_Moved = 1;
			if (f_poy > 16){
				f_poy = 0;
				f_py = f_py + 1;
			}
			f_panim = f_panim + 1;
		}
		
		if (f_pox < 0 && f_Dead == 0){
			f_pox = f_pox - f_s;
			f_Moved = 1;
			if (f_pox < -16){
				f_pox = 0;
				f_px = f_px - 1;
			}
			f_panim = f_panim + 1;
		}
		if (f_poy < 0 && f_Dead == 0){
			f_poy = f_poy - f_s;
			f_Moved = 1;
			if (f_poy < -16){
				f_poy = 0;
				f_py = f_py - 1;
			}
			f_panim = f_panim + 1;
		}
		
		f_ID = (f_py * 20 + f_px) * 10;
		// Each eaten cell entered at a centre uses up one of f_Blue.
		if (f_Grid[f_ID] == 0 && f_Moved == 1 && f_pox == 0 && f_poy == 0 && f_Blue > 0){
			f_Blue = f_Blue - 1;
			m_PlaySFX(6, 1, 1, 0);
		}
		// Eating floor gives 5 points, 15 more plus a mint count if the cell held a mint, and
		// lowers the goal by one. Goals of 21, 11 and 6 to 1 play a countdown sound instead of the
		// eat sound, whose volume is f_v (2 plus the mint flag) over 3.
		if (f_Grid[f_ID] == 17){
			f_Grid[f_ID] = 0;
			f_Score = f_Score + 5;
			f_v = f_Grid[f_ID + 5] + 2;
			// if it holds a mint grant a score bonus
			if (f_Grid[f_ID + 5] == 1){
				f_Score = f_Score + 15;
				f_Grid[f_ID + 5] = 0;
				f_Eaten = f_Eaten + 1;
			}
			f_sfxr = 1 - f_sfxr; //toggle the eat sfx
			
			f_s = 0;
			if (f_Target == 21){
				m_PlaySFX (11, 1, 1, 0);
				f_s = 1;
			}
			if (f_Target == 11){
				m_PlaySFX (12, 1, 1, 0);
				f_s = 1;
			}
			if (f_Target == 6){
				m_PlaySFX (13, 1, 1, 0);
				f_s = 1;
			}
			if (f_Target == 5){
				m_PlaySFX (14, 1, 1, 0);
				f_s = 1;
			}
			if (f_Target == 4){
				m_PlaySFX (15, 1, 1, 0);
				f_s = 1;
			}
			if (f_Target == 3){
				m_PlaySFX (16, 1, 1, 0);
				f_s = 1;
			}
			if (f_Target == 2){
				m_PlaySFX (17, 1, 1, 0);
				f_s = 1;
			}
			if (f_Target == 1){
				m_PlaySFX (18, 1, 1, 0);
				f_s = 1;
			}
			m_AddPart(f_pdx, f_pdy, 1);
			f_Target = f_Target - 1;
			if (f_s == 0){
				m_PlaySFX(f_sfxr + 4, 1, f_v / 3.0f, 0);
			}
		}
		// Boxes!
		if (f_Grid[f_ID] == 18){
			m_PlaySFX(1, 1, 1, 0);
			f_Grid[f_ID] = 0;
			f_Score = f_Score + 25;
			f_Target = f_Target - 1;
			// Code 18 turns every eaten cell on the board back into floor with a highlight
			// countdown.
			for (f_x = 0; f_x <= f_gw; f_x = f_x + 1){
				for (f_y = 0; f_y <= f_gh; f_y = f_y + 1){
					if (f_Grid[(f_y * 20 + f_x) * 10] == 0){
						f_Grid[(f_y * 20 + f_x) * 10] = 17;
						f_Grid[(f_y * 20 + f_x) * 10 + 2] = (int)bb_random.bb_random_Rnd2(60, 150);
					}
				}
			}
			m_AddPart(f_pdx, f_pdy, 2);
		}
		// Shields
		if (f_Grid[f_ID] == 19){
			// Code 19 adds one shield charge, which a hazard tile uses up instead of a life.
			f_Shield = f_Shield + 1;
			m_PlaySFX(19, 1, 1, 0);
			f_Grid[f_ID] = 0;
			f_Score = f_Score + 25;
			f_Target = f_Target - 1;
			m_AddPart(f_pdx, f_pdy, 3);
		}
		// Bombs
		if (f_Grid[f_ID] == 20){
			m_PlaySFX(1, 1, 1, 0);
			f_Grid[f_ID] = 0;
			f_Score = f_Score + 25;
			f_Target = f_Target - 1;
			// Code 20 refills like 18, but only within 5 cells of the player on both axes.
			for (f_x = 0; f_x <= f_gw; f_x = f_x + 1){
				for (f_y = 0; f_y <= f_gh; f_y = f_y + 1){
					if (f_Grid[(f_y * 20 + f_x) * 10] == 0 && bb_math.bb_math_Abs(f_x - f_px) < 6 && bb_math.bb_math_Abs(f_y - f_py) < 6){
						f_Grid[(f_y * 20 + f_x) * 10] = 17;
						f_Grid[(f_y * 20 + f_x) * 10 + 2] = (int)bb_random.bb_random_Rnd2(60, 150);
					}
				}
			}
			m_AddPart(f_pdx, f_pdy, 4);
		}
		// Ghosts
		if (f_Grid[f_ID] == 21){
			m_PlaySFX(10, 1, 1, 0);
			// Code 21 lets the player cross five eaten cells (see m_move).
			f_Blue = f_Blue + 5;
			f_Grid[f_ID] = 0;
			m_AddPart(f_pdx, f_pdy, 5);
		}
		// Mint
		if (f_Grid[f_ID + 5] == 1){
			// The mint flag clears on any cell the player stands on, so a pickup placed on floor
			// still counts its mint.
			f_Grid[f_ID + 5] = 0;
			f_Eaten = f_Eaten + 1;
		}
		// Deaths
		if (f_Grid[f_ID] == 25){
			f_Grid[f_ID] = 0;
			// Without a shield the player dies; with one, a charge is spent, nearby eaten cells
			// refill and 100 points are added. Either way the tile is cleared.
			if (f_Shield == 0){
				m_PlaySFX(21, 1, 1, 0);
				f_Dead = 1;
			}
			if (f_Shield > 0){
				f_Shield = f_Shield - 1;
				for (f_x = 0; f_x <= f_gw; f_x = f_x + 1){
					for (f_y = 0; f_y <= f_gh; f_y = f_y + 1){
						if (f_Grid[(f_y * 20 + f_x) * 10] == 0 && bb_math.bb_math_Abs(f_x - f_px) < 6 && bb_math.bb_math_Abs(f_y - f_py) < 6){
							f_Grid[(f_y * 20 + f_x) * 10] = 17;
							f_Grid[(f_y * 20 + f_x) * 10 + 2] = (int)bb_random.bb_random_Rnd2(60, 150);
						}
					}
				}
				f_Score = f_Score + 100;
				m_PlaySFX(20, 1, 1, 0);
				m_AddPart(f_pdx, f_pdy, 6);
			}
		}
		
		// This countdown delays repeated key moves while a key stays held; releasing every input
		// zeroes it in m_OnUpdate.
		if (f_kdis > 0){
			if (f_Paused == 0 && f_EndofGame == 0){
				f_kdis = f_kdis - 1;
			}
		}
		f_cl = 1;
		f_cr = 1;
		f_cd = 1;
		f_cu = 1;
		
		// Each neighbour's open flag comes from m_move, which also decides whether eaten cells
		// block.
		f_cl = m_move(f_Grid[(f_py * 20 + (f_px - 1)) * 10], 1);
		f_cr = m_move(f_Grid[(f_py * 20 + (f_px + 1)) * 10], 1);
		f_cu = m_move(f_Grid[((f_py - 1) * 20 + f_px) * 10], 1);
		f_cd = m_move(f_Grid[((f_py + 1) * 20 + f_px) * 10], 1);
		
		
		// draw the path links
		f_s = 3;
		m_SetSize(f_GameScale, -3717);
		m_SetCol(255,255,255, 0.5f);
		for (f_n = 0; f_n <= 128; f_n = f_n + 1){
			
			if (f_Path[f_n * 4] > 0){
				drawX = originX + f_Path[f_n * 4] * (16 * f_GameScale);
				drawY = originY + f_Path[f_n * 4 + 1] * (16 * f_GameScale);
				drawY = drawY + f_Grid[(f_Path[f_n * 4 + 1] * 20 + f_Path[f_n * 4]) * 10 + 4]; //scrolling
				m_DrawImg(1, drawX, drawY, 49);
			}
		}
		
		// Follow the path
		if (f_mdis == 0 && f_PathTo > 0 && f_pox == 0 && f_poy == 0){
			// Path-following waits until the finger lifts (f_mdis 0) and the player is at a cell
			// centre. Step 1 sets the direction if that neighbour is open. Every step then moves
			// down one slot and f_PathTo drops by one, whether or not a move began.
			drawX = f_Path[1 * 4];
			drawY = f_Path[1 * 4 + 1];
			
			// Move up?
			if (f_cu == 1 && drawY == f_py - 1 && drawX == f_px){
				f_poy = f_poy - f_s;
				f_pd = 0;
				f_kdis = 0;
			}
			// Move left?
			if (f_cl == 1 && drawX == f_px - 1 && drawY == f_py){
				f_pox = f_pox - f_s;
				f_pd = 3;
				f_kdis = 0;
			}
			// Move right?
			if (f_cr == 1 && drawX == f_px + 1 && drawY == f_py){
				f_pox = f_pox + f_s;
				f_pd = 1;
				f_kdis = 0;
			}
			// Move down?
			if (f_cd == 1 && drawY == f_py + 1 && drawX == f_px){
				f_poy = f_poy + f_s;
				f_pd = 2;
				f_kdis = 0;
			}
			
			// Rearrange the path data
			for (f_n = 1; f_n <= 128; f_n = f_n + 1){
				f_Path[f_n * 4] = f_Path[f_n * 4 + 4];
				f_Path[f_n * 4 + 1] = f_Path[f_n * 4 + 5];
			}
			f_PathTo = f_PathTo - 1;
		}
		
		// Touching the board?
		f_c = 0;
		// f_c marks a pointer inside the board's right and bottom edges; the circle tool and the
		// pause corner clear it afterwards.
		if (f_mx < (f_gw - 1) * (16 * f_GameScale) + originX && f_my < (f_gh - 1) * (16 * f_GameScale) + originY){
			f_c = 1;
		}
		
		// Reset Alpha and Color
		m_ResetDraw();
		
		// draw path circle
		if (f_mdAll == 0){
			// With no pointer down the circle tool's anchor is cleared, so the next touch sets a
			// new one.
			f_PlotX = -1;
			f_PlotY = -1;
		}
		if (f_Paused == 0 && f_EndofGame == 0 && (f_c == 0 || f_PlotX > -1) && f_Set[7] == 1 && f_mdAll > 0){ //disable board touch when using the circle tool
			f_c = 0;
			f_mdis = 1;
			if (f_PlotX < 0){
				f_PlotX = f_mx;
				f_PlotY = f_my;
			}
			// Dragging more than 32 pixels from the anchor presses the matching direction button
			// for one pass. Beyond 64 pixels the anchor follows the finger by 8 pixels per frame,
			// so the direction can be changed without a long drag back.
			if (f_PlotX > 0){
				m_SetCol(255, 255, 0, 0.2f);
				m_Oval(f_PlotX, f_PlotY, 16 * 4, 16 * 4);
				m_SetCol(0, 0, 0, 0.2f);
				m_Oval(f_PlotX, f_PlotY, 16 * 4 - 4, 16 * 4 - 4);
				m_SetCol(255, 125, 0, 0.4f);
				m_Oval(f_mx, f_my, 24, 24);
				
				// Check directions
				if (f_mx - 32 > f_PlotX){
					f_but[5] = 1;
				}
				if (f_mx + 32 < f_PlotX){
					f_but[3] = 1;
				}
				if (f_my - 32 > f_PlotY){
					f_but[8] = 1;
				}
				if (f_my + 32 < f_PlotY){
					f_but[0] = 1;
				}
				
				// Warp the drawn circle toward the touch if it gets too far
				if (f_mx - 64 > f_PlotX){
					f_PlotX = f_PlotX + 8;
				}
				if (f_mx + 64 < f_PlotX){
					f_PlotX = f_PlotX - 8;
				}
				if (f_my - 64 > f_PlotY){
					f_PlotY = f_PlotY + 8;
				}
				if (f_my + 64 < f_PlotY){
					f_PlotY = f_PlotY - 8;
				}
			}
		}
		
		// Reset Alpha and Color
		m_ResetDraw();
		
		// Pause/settings button
		if (f_mx < 32){
			if (f_my < 32){
				f_c = 0;
			}
		}
		
		// Mouse control
		if (f_mdAll > 0 && targetX == -1 && f_c == 1 && f_Set[6] == 0){
			// Mouse is horizontally outside player's box
			if (bb_math.bb_math_Abs(f_mx - f_pdx) > bb_math.bb_math_Abs(f_my - f_pdy) && bb_math.bb_math_Abs(f_mx - f_pdx) > 24){
				// Horizontal pull: aim at the far column in this row. If that way is walled and
				// the pointer is more than 14 pixels off vertically, aim up or down the player's
				// column instead.
				targetY = f_py;
				
				// Left or right controlled by mouse if we've run into a wall
				if (f_mx < f_pdx){
					targetX = 0;
					
					// Calculate which way you want to move
					if (f_cl == 0 && bb_math.bb_math_Abs(f_my - f_pdy) > 14){
						targetX = f_px;
						//You want to go up
						if (f_my < f_pdy){
							targetY = 0;
						}
						//You want to go down
						if (f_my > f_pdy){
							targetY = f_gh;
						}
					}
				}
				if (f_mx > f_pdx){
					targetX = f_gw;
					
					// Calculate which way you want to move
					if (f_cr == 0 && bb_math.bb_math_Abs(f_my - f_pdy) > 14){
						targetX = f_px;
						//You want to go up
						if (f_my < f_pdy){
							targetY = 0;
						}
						//You want to go down
						if (f_my > f_pdy){
							targetY = f_gh;
						}
					}
				}
				
			}
			// Mouse is vertically outside player's box
			if (bb_math.bb_math_Abs(f_mx - f_pdx) < bb_math.bb_math_Abs(f_my - f_pdy) && bb_math.bb_math_Abs(f_my - f_pdy) > 24){
				// Vertical pull, the same rule with the axes swapped.
				targetX = f_px;
				
				// Up or down controlled by mouse if we've run into a wall
				if (f_my < f_pdy){
					targetY = 0;
					
					// Calculate which way you want to move
					if (f_cu == 0 && bb_math.bb_math_Abs(f_mx - f_pdx) > 14){
						targetY = f_py;
						//You want to go left
						if (f_mx < f_pdx){
							targetX = 0;
						}
						//You want to go right
						if (f_mx > f_pdx){
							targetX = f_gw;
						}
					}
				}
				if (f_my > f_pdy){
					targetY = f_gh;
					
					// Calculate which way you want to move
					if (f_cd == 0 && bb_math.bb_math_Abs(f_mx - f_pdx) > 14){
						targetY = f_py;
						//You want to go left
						if (f_mx < f_pdx){
							targetX = 0;
						}
						//You want to go right
						if (f_mx > f_pdx){
							targetX = f_gw;
						}
					}
				}					
			}
		}
		
		// Boxed in (and not already ending the level)
		if (f_cu == 0 && f_cl == 0 && f_cr == 0 && f_cd == 0){
			if (f_EndofGame == 0 && f_Paused == 0){
				// With no open neighbour the level ends. Short of the goal it is a death.
				// Otherwise the surplus eaten past the goal becomes f_BonusGets and the share of
				// mints eaten adds cumulative bonuses: 45 of 50 is 90%, passing the 49, 74 and 89
				// tiers for 1000+1500+2500 = 5000 points.
				if (f_Target > 0 && f_Dead == 0){
					f_Dead = 1;
					// OH NO! YOU DIED.
					m_PlaySFX(3, 1, 1, 0);
				}
				if (f_Target < 1 && f_Dead == 0){
					m_PlaySFX (2, 1, 1, 0);
					f_Dead = -1;
					f_BonusGets = bb_math.bb_math_Abs(f_Target);

					f_p = (f_Eaten * 100) / f_All;
					if (f_p > 49){
						f_Score = f_Score + 1000;
					}
					if (f_p > 74){
						f_Score = f_Score + 1500;
					}
					if (f_p > 89){
						f_Score = f_Score + 2500;
					}
					if (f_p > 98){
						f_Score = f_Score + 5000;
					}
					
				}
			}
		}
		
		// f_t is the repeat delay, speed step × 3 frames (step 4 gives 12). Below, the first
		// direction found in the order up, left, right, down wins, because each move sets f_kdis
		// and the later checks need it at 0.
		f_t = f_Set[2] * 3;
		
		// Player movement (Button input)
		if (f_pox == 0 && f_poy == 0 && f_Paused == 0 && f_EndofGame == 0  && f_v == 0){
			//move up
			if (m_PlayKey(0) != 0 && f_kdis == 0 && f_cu == 1){
				f_poy = -f_s;
				f_pd = 0;
				f_kdis = f_t;
			}
			//move left
			if (m_PlayKey(3) != 0 && f_kdis == 0 && f_cl == 1){
				f_pox = -f_s;
				f_pd = 3;
				f_kdis = f_t;
			}
			//move right
			if (m_PlayKey(5) != 0 && f_kdis == 0 && f_cr == 1){
				f_pox = f_s;
				f_pd = 1;
				f_kdis = f_t;
			}
			//move down
			if (m_PlayKey(8) != 0 && f_kdis == 0 && f_cd == 1){
				f_poy = f_s;
				f_pd = 2;
				f_kdis = f_t;
			}
			// The walk animation counter resets while standing still.
			if (f_pox == 0 && f_poy == 0 && f_Dead == 0){
				f_panim = 0;
			}
		}
		
		// Player movement (Mouse/Touch input)
		// Touching the screen (not touching UI)
		if (f_pox == 0 && f_poy == 0 && f_Paused == 0 && f_EndofGame == 0  && f_v == 0  && targetX > -1 && f_mdAll > 0){
			//move up
			if (targetY < f_py && f_kdis == 0 && f_cu == 1){
				f_pox = 0;
				f_poy = -f_s;
				f_pd = 0;
				f_kdis = f_t;
			}
			//move left
			if (targetX < f_px && f_kdis == 0 && f_cl == 1){
				f_poy = 0;
				f_pox = -f_s;
				f_pd = 3;
				f_kdis = f_t;
			}
			//move right
			if (targetX > f_px && f_kdis == 0 && f_cr == 1){
				f_poy = 0;
				f_pox = f_s;
				f_pd = 1;
				f_kdis = f_t;
			}
			//move down
			if (targetY > f_py && f_kdis == 0 && f_cd == 1){
				f_pox = 0;
				f_poy = f_s;
				f_pd = 2;
				f_kdis = f_t;
			}
		}
		
		// Update particles
		for (f_n = 0; f_n <= 127; f_n = f_n + 1){
			// Each live particle moves by its velocity, fades with alpha life/90 and loses one
			// frame of life; at 0 its slot is free again.
			f_ID = f_n * 10;
			if (f_Part[ f_ID ] > 0){
				f_Part[f_ID + 1] = f_Part[f_ID + 1] + f_Part[f_ID + 3];
				f_Part[f_ID + 2] = f_Part[f_ID + 2] + f_Part[f_ID + 4];
				m_SetCol(f_Part[f_ID + 6], f_Part[f_ID + 7], f_Part[f_ID + 8], (f_Part[f_ID] / 90));
				m_Rect(f_Part[f_ID + 1] - 2, f_Part[f_ID + 2] - 2, 4, 4);
				f_Part[ f_ID ] = f_Part[ f_ID ] - 1;
				if (f_Part[ f_ID + 6] < 1){
					f_Part[ f_ID + 6] = 0;
				}
			}
		}
		m_ResetDraw();
		
		// Score animating
		f_ShowScore = f_ShowScore - ((f_ShowScore - f_Score) / 6);
		if (bb_math.bb_math_Abs(f_ShowScore - f_Score) < 6){
			f_ShowScore = f_Score;
		}
		
		m_SetCol(255, 255, 255, 1);
		
		// HUD
		// Beside the grid
		if (f_Orientation == 1){
			// Get better center on mobile
			float rightX = (bb_.bb__jscrw - 16 * f_gw * f_GameScale) / 2;
			// Centres the HUD column in the space right of the board: with jscrw 480 and a
			// 320-wide board, (480−320)/2 = 80, so x 400.
			rightX = bb_.bb__jscrw - rightX;
			
			m_Alpha(1);
			f_y = (int)(bb_.bb__jscrh * 0.1f);
			if (f_Target > 0){
				m_SetSize(1.5f, -3717);
				m_Text(rightX, f_y, "Goal", 1, 1);
				f_y = f_y + 40;
			}
			if (f_Target < 1){
				m_SetSize(1.5f, -3717);
				m_Text(rightX, f_y, "BONUS", 1, 1);
				f_y = f_y + 40;
			}
			
			m_SetSize(2, -3717);
			m_Text(rightX, f_y, m_rstr(bb_math.bb_math_Abs(f_Target), 4, "0"), 1, 1);
			f_y = f_y + 32;
			
			m_SetSize(1, -3717);
			if (f_Dead < 0){
				m_Text(rightX, f_y, m_rstr(bb_math.bb_math_Abs(f_BonusGets), 4, "0"), 1, 1);
			}
			f_y = f_y + 32;
			
			// Nice to know how much of that is complete
			f_p = (f_Eaten * 100) / f_All;
			m_Alpha(0.5f);
			if (f_p > 49){
				m_Alpha(0.7f);
			}
			if (f_p > 74){
				m_Alpha(0.9f);
			}
			if (f_p > 89){
				m_Alpha(1);
			}
			m_SetSize(1.5f, -3717);
			m_Text(rightX, f_y, "Eaten", 1, 1);
			f_y = f_y + 32;
			m_Text(rightX, f_y, m_rstr(f_p, 3, "0") + "%", 1, 1);
			m_Alpha(1);
			
			f_y = f_y + 48;
			m_SetSize(1.5f, -3717);
			m_Text(rightX, f_y, "Score", 1, 1);
			f_y = f_y + 32;
			m_SetSize(1, -3717);
			m_Text(rightX, f_y, m_rstr(f_ShowScore, 8, "0"), 1, 1);
			
			f_y = f_y + 64;
			m_SetSize(1.5f, -3717);
			f_x = (int)(bb_.bb__jscrw + 8);
			// Lives are drawn right to left, the first 16 pixels in from the right edge. The last
			// one hides for half of each 30-frame cycle while f_Dead is positive, and Java's
			// negative remainder keeps it shown during the win sequence.
			for (f_n = 1; f_n <= f_Lives; f_n = f_n + 1){
				f_x = f_x - 24;
				f_c = 1;
				if (f_n == f_Lives && f_Dead % 30 > 14){
					f_c = 0;
				}
				if (f_c == 1){
					m_DrawImg(1, f_x, 16, 63);
				}
			}
			
		}
		
		// Below the grid
		if (f_Orientation == 0){
			
			m_Alpha(1);
			f_y = (int)(bb_.bb__jscrh - 100);
			originX = bb_.bb__jscrw * 0.25f;
			if (f_Target > 0){
				m_SetSize(1.5f, -3717);
				m_Text(originX, f_y, "Goal", 1, 1);
				f_y = f_y + 32;
			}
			if (f_Target < 1){
				m_SetSize(1.5f, -3717);
				m_Text(originX, f_y, "BONUS", 1, 1);
				f_y = f_y + 32;
			}
			
			
			m_SetSize(2, -3717);
			m_Text(originX, f_y, m_rstr(bb_math.bb_math_Abs(f_Target), 4, "0"), 1, 1);
			f_y = f_y + 32;
			
			m_SetSize(1, -3717);
			if (f_Dead < 0){
				m_Text(bb_.bb__jscrw * 0.5f, bb_.bb__jscrh - 64, m_rstr(bb_math.bb_math_Abs(f_BonusGets), 4, "0"), 1, 1);
			}
			
			f_y = (int)(bb_.bb__jscrh - 100);
			originX = bb_.bb__jscrw * 0.75f;
			m_SetSize(1.5f, -3717);
			m_Text(originX, f_y, "Score", 1, 1);
			f_y = f_y + 32;
			m_SetSize(1, -3717);
			m_Text(originX, f_y, m_rstr(f_ShowScore, 8, "0"), 1, 1);
			
			f_y = f_y + 32;
			// Nice to know how much of that is complete
			f_p = (f_Eaten * 100) / f_All;
			m_Alpha(0.5f);
			if (f_p > 49){
				m_Alpha(0.7f);
			}
			if (f_p > 74){
				m_Alpha(0.9f);
			}
			if (f_p > 89){
				m_Alpha(1);
			}
			m_Text(originX, f_y, m_rstr(f_p, 3, "0") + "%", 1, 1);
			m_SetSize(1.5f, -3717);
			m_SetCol(255, 255, 255, 1);
			
			//Draw lives
			f_x = (int)(bb_.bb__jscrw + 8);
			for (f_n = 1; f_n <= f_Lives; f_n = f_n + 1){
				f_x = f_x - 24;
				f_c = 1;
				if (f_n == f_Lives && f_Dead % 30 > 14){
					f_c = 0;
				}
				if (f_c == 1){
					m_DrawImg(1, f_x, 16, 63);
				}
			}
		}
		
		return 0;
	}

	/**
	 * Queues the rectangle and returns 1 if a touch point that is down lies strictly inside it;
	 * x,y is the top-left corner, unlike m_Button's centred box.
	 */
	public int m_Touch(float fx,float fy,float fw,float fh){
		m_Rect(fx,fy,fw,fh);
		int t=0;
		f_n=0;
		do{
			if( f_td[f_n]!=0 && f_tx[f_n]>fx && f_ty[f_n]>fy && f_tx[f_n]<(fx+fw) && f_ty[f_n]<(fy+fh) ) t=1;
			f_n+=1;
		}while( f_n<=9 );
		return t;
	}

	/**
	 * Draws the sliding pause panel at height f_PausedIn and handles its controls: the f_Set[6]
	 * drag-mode toggle, the f_Set[7] control style (cycling 0 to 2), resume, quit, audio and the
	 * speed bar. Keys move a highlight between quit (-1), resume (0) and audio (1). Opening slides
	 * 24 pixels per frame to half the screen height; closing slides back, and f_Paused clears once
	 * the panel passes -32.
	 */
	public int m_PauseMenu(){
		m_ResetDraw();
		// The backdrop darkens with the panel's distance from 0 and is fully black at 0.8 screen
		// heights.
		m_SetCol(0,0,0,(float)bb_math.bb_math_Abs(f_PausedIn)/(bb_.bb__jscrh*0.8f));
		m_Rect(0,0,bb_.bb__jscrw,bb_.bb__jscrh);
		if( f_PausedMove==1 && (float)f_PausedIn<bb_.bb__jscrh/2.0f ) f_PausedIn+=24;
		if( f_PausedMove==-1 && f_PausedIn>-64 ) f_PausedIn-=24;
		if( f_PausedMove==-1 && f_PausedIn<-32 ) f_Paused=0;
		m_ResetDraw();
		if( f_Orientation==1 ){
			m_SetCol(255.0f,255.0f,10.0f,0.6f);
			m_Rect(bb_.bb__jscrw/2.0f-128.0f,(float)f_PausedIn-64.0f,256.0f,8.0f);
			m_SetCol(255.0f,150.0f,10.0f,0.7f);
			m_Rect(bb_.bb__jscrw/2.0f-140.0f,(float)f_PausedIn-52.0f,280.0f,104.0f);
			m_SetCol(10.0f,150.0f,255.0f,0.6f);
			m_Rect(bb_.bb__jscrw/2.0f-128.0f,(float)f_PausedIn+56.0f,256.0f,8.0f);
		}
		if( f_Orientation==0 ){
			m_SetCol(255.0f,255.0f,10.0f,0.6f);
			m_Rect(bb_.bb__jscrw/2.0f-96.0f,(float)f_PausedIn-92.0f,192.0f,8.0f);
			m_SetCol(255.0f,150.0f,10.0f,0.7f);
			m_Rect(bb_.bb__jscrw/2.0f-128.0f,(float)f_PausedIn-80.0f,256.0f,160.0f);
			m_SetCol(10.0f,150.0f,255.0f,0.6f);
			m_Rect(bb_.bb__jscrw/2.0f-96.0f,(float)f_PausedIn+84.0f,192.0f,8.0f);
		}
		if( f_Orientation==0 ){
			m_ResetDraw();
			m_SetSize(2.0f,-3717);
			if( m_Button(97,bb_.bb__jscrw*0.25f,(float)f_PausedIn-200.0f,12+f_Set[6])!=0 && f_mdis==0 ){
				f_mdis=1;
				f_Set[6]=1-f_Set[6];
				m_PlaySFX(98,1.0f,1.0f,0.0f);
			}
			if( m_Button(97,bb_.bb__jscrw*0.75f,(float)f_PausedIn-200.0f,15-(f_Set[7]==1 ? 1 : 0))!=0 && f_mdis==0 ){
				f_mdis=1;
				f_Set[7]=(f_Set[7]+1)%3;
				m_PlaySFX(98,1.0f,1.0f,0.0f);
			}
		}
		if( f_Orientation==1 ){
			m_ResetDraw();
			m_SetSize(2.0f,-3717);
			if( m_Button(97,bb_.bb__jscrw*0.15f,(float)f_PausedIn,12+f_Set[6])!=0 && f_mdis==0 ){
				f_mdis=1;
				f_Set[6]=1-f_Set[6];
				m_PlaySFX(98,1.0f,1.0f,0.0f);
			}
			if( m_Button(97,bb_.bb__jscrw*0.85f,(float)f_PausedIn,15-(f_Set[7]==1 ? 1 : 0))!=0 && f_mdis==0 ){
				f_mdis=1;
				f_Set[7]=(f_Set[7]+1)%3;
				m_PlaySFX(98,1.0f,1.0f,0.0f);
			}
		}
		m_SetSize(2.0f,-3717);
		m_SetCol(50.0f,50.0f,250.0f,1.0f);
		// Resume only reverses the slide and leaves f_Paused at 1, so the game stays frozen until
		// the panel has left.
		if( m_Button(97,bb_.bb__jscrw/2.0f,(float)f_PausedIn,3)!=0 && f_mdis==0 ){
			f_Paused=1;
			f_PausedMove=-1;
			f_mdis=1;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if( f_PausedMenu==0 ){
			m_SetSize(2.5f,-3717);
			m_SetCol(255.0f,255.0f,100.0f,1.0f);
			m_DrawImg(97,bb_.bb__jscrw/2.0f,(float)f_PausedIn,6.0f);
			if( m_PlayKey(10)!=0 && f_kdis==0 ){
				f_Paused=1;
				f_PausedMove=-1;
				f_kdis=1;
				m_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if( (m_PlayKey(3)!=0 || m_PlayKey(0)!=0) && f_kdis==0 ){
				f_PausedMenu=-1;
				f_kdis=1;
				m_PlaySFX(98,0.8f,0.5f,0.0f);
			}
			if( m_PlayKey(5)!=0 && f_kdis==0 ){
				f_PausedMenu=1;
				f_kdis=1;
				m_PlaySFX(98,1.2f,0.5f,0.0f);
			}
		}
		m_SetSize(2.0f,-3717);
		m_SetCol(255.0f,50.0f,50.0f,1.0f);
		f_x=(int)(bb_.bb__jscrw/2.0f-140.0f);
		f_y=f_PausedIn-64;
		if( f_Orientation==0 ){
			f_x=(int)(bb_.bb__jscrw/2.0f-96.0f);
			f_y=f_PausedIn-96;
		}
		// Quit closes the panel at once and sets f_EndofGame, which makes m_OnUpdate run
		// m_GameOver.
		if( m_Button(97,f_x,f_y,1)!=0 && f_mdis==0 ){
			f_Paused=0;
			f_PausedMove=-1;
			f_PausedIn=-64;
			f_EndofGame=1;
			f_mdis=1;
			m_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if( f_PausedMenu==-1 ){
			m_SetSize(2.5f,-3717);
			m_SetCol(255.0f,255.0f,100.0f,1.0f);
			m_DrawImg(97,f_x,f_y,6.0f);
			if( m_PlayKey(10)!=0 && f_kdis==0 ){
				f_Paused=0;
				f_PausedMove=-1;
				f_PausedIn=-64;
				f_EndofGame=1;
				f_mdis=1;
				f_kdis=1;
				m_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if( (m_PlayKey(5)!=0 || m_PlayKey(8)!=0) && f_kdis==0 ){
				f_PausedMenu=0;
				f_kdis=1;
				m_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		m_SetSize(2.0f,-3717);
		m_SetCol(50.0f,250.0f,50.0f,1.0f);
		f_s=4;
		if( f_Set[5]==0 ) f_s=5;
		f_x=(int)(bb_.bb__jscrw/2.0f+140.0f);
		f_y=f_PausedIn-64;
		if( f_Orientation==0 ){
			f_x=(int)(bb_.bb__jscrw/2.0f+96.0f);
			f_y=f_PausedIn-96;
		}
		if( m_Button(97,f_x,f_y,f_s)!=0 && f_mdis==0 ){
			if( bb_.bb__HasMusic==1 ) f_Set[5]=(f_Set[5]+1)%4;
			if( bb_.bb__HasMusic==0 ){
				f_Set[5]=1-f_Set[5];
				if( f_Set[5]<0 || f_Set[5]>1 ) f_Set[5]=0;
			}
			f_mdis=1;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if( f_Set[5]>0 && f_Set[5]<4 && bb_.bb__HasMusic==1 ){
			m_SetSize(1.5f,-3717);
			m_SetCol(180.0f,255.0f,255.0f,1.0f);
			m_DrawImg(97,f_x+20,f_y,7+f_Set[5]);
		}
		if( f_PausedMenu==1 ){
			m_SetSize(2.5f,-3717);
			m_SetCol(255.0f,255.0f,100.0f,1.0f);
			m_DrawImg(97,f_x,f_y,6.0f);
			if( m_PlayKey(10)!=0 && f_kdis==0 ){
				// The keyboard toggle cycles 0 to 3, and without music any value other than 1
				// becomes 0, so it alternates 0 and 1.
				f_Set[5]=(f_Set[5]+1)%4;
				if( bb_.bb__HasMusic==0 && f_Set[5]!=1 ) f_Set[5]=0;
				f_kdis=1;
				m_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if( (m_PlayKey(3)!=0 || m_PlayKey(8)!=0) && f_kdis==0 ){
				f_PausedMenu=0;
				f_kdis=1;
				m_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		m_ResetDraw();
		m_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_Text(bb_.bb__jscrw/2.0f,bb_.bb__jscrh-100.0f,"Move Speed",1.0f,1.0f);
		f_m=1;
		// Eight segments: touching segment m sets the step to 9−m, so the leftmost gives 8
		// (longest delay) and the rightmost 1. Segments are lit up to the chosen one, since lit
		// means step ≤ 9−m.
		do{
			m_SetCol(0,80.0f,0,0.8f);
			if( f_Set[2]<=9-f_m ) m_SetCol(100.0f,255.0f,100.0f,0.9f);
			if( m_Touch(bb_.bb__jscrw/2.0f-144.0f+(float)(f_m*32),bb_.bb__jscrh-64.0f,28.0f,28.0f)!=0 ) f_Set[2]=9-f_m;
			f_m+=1;
		}while( f_m<=8 );
		// The back input also closes the panel.
		if( m_PlayKey(99)!=0 && f_kdis==0 ){
			f_kdis=1;
			f_Paused=1;
			f_PausedMove=-1;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}

	/**
	 * Runs after m_Game on each play frame: it opens the pause panel from the back input or the
	 * button at 16,16, and draws the panel while paused. Holding f_MenuIn at -32 makes the menu
	 * slide in again after the game.
	 */
	public int m_InGame(){
		m_ResetDraw();
		f_MenuIn=-32;
		if( m_PlayKey(99)!=0 && f_Paused==0 && f_kdis==0 ){
			f_kdis=1;
			f_Paused=1;
			f_PausedMove=1;
			f_PausedMenu=0;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if( m_Button(97,16.0f,16.0f,0)!=0 && f_mdis==0 && f_Paused==0 ){
			f_Paused=1;
			f_PausedMove=1;
			f_mdis=1;
			f_PausedMenu=0;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if( f_Paused==1 ) m_PauseMenu();
		return 0;
	}

	/**
	 * Starts a new game with three lives at level 1 on an 18x18 board and builds the level; mode
	 * 10 makes the next update run m_Game.
	 */
	public int m_LoadGame(){
		f_Score=0;
		f_EndofGame=0;
		f_Ending=0;
		f_GameMode=10;
		f_Lives=3;
		f_Level=1;
		f_gw=18;
		f_gh=18;
		m_GetLevel();
		return 0;
	}

	// Finds the score's place in the current game type's table of ten; leaves it in f_n (0 = not placed)
	public String m_MyNth(){
		String newText="";
		f_n=0;
		f_m=0;
		do{
			// The test is >=, so a score equal to an entry ranks above it: a table of 500, 400,
			// 300 and a score of 400 gives "2nd".
			if( f_Score>=f_High[(f_GameType-1)*10+f_m] && f_n==0 ) f_n=f_m+1;
			f_m+=1;
		}while( f_m<=9 );
		if( f_n==1 ) newText="1st!";
		if( f_n==2 ) newText="2nd";
		if( f_n==3 ) newText="3rd";
		if( f_n==4 ) newText="4th";
		if( f_n==5 ) newText="5th";
		if( f_n==6 ) newText="6th";
		if( f_n==7 ) newText="7th";
		if( f_n==8 ) newText="8th";
		if( f_n==9 ) newText="9th";
		if( f_n==10 ) newText="10th";
		return newText;
	}

	/**
	 * Animates the game-over overlay from f_Ending. In play it counts up: darkness reaches 0.7
	 * alpha after 28 frames, and the bars and words slide 12 pixels per frame up to 45% of the
	 * height. At 90 it switches to mode 2 to record the score and sets f_Ending to 75. Back on the
	 * menu it counts down by 2 per frame until the overlay fades out.
	 */
	public int m_GameOver(){
		if( f_Ending>0 ){
			float newAlpha=(float)f_Ending/40.0f;
			if( newAlpha>0.7f ) newAlpha=0.7f;
			m_SetCol(0.0f,0.0f,0.0f,newAlpha);
			m_Rect(-1.0f,-1.0f,bb_.bb__jscrw+2.0f,bb_.bb__jscrh+2.0f);
			f_y=f_Ending*12;
			if( (float)f_y>bb_.bb__jscrh*0.45f ) f_y=(int)(bb_.bb__jscrh*0.45f);
			m_ResetDraw();
			m_SetCol(255.0f,255.0f,0.0f,0.5f);
			m_Rect(-1.0f,bb_.bb__jscrh*0.45f-8.0f,f_y*2,16.0f);
			m_SetCol(255.0f,128.0f,0.0f,0.5f);
			m_Rect(bb_.bb__jscrw-(float)(f_y*2),bb_.bb__jscrh*0.55f-8.0f,f_y*2+1,16.0f);
			m_ResetDraw();
			m_SetSize(3.0f,-3717);
			m_SetCol(255.0f,180.0f,180.0f,1.0f);
			f_J_Font=91;
			m_Text(0.35f*bb_.bb__jscrw,(float)f_y,"GAME",1.0f,1.0f);
			m_Text(0.65f*bb_.bb__jscrw,bb_.bb__jscrh-(float)f_y,"OVER",1.0f,1.0f);
			m_MyNth();
			if( f_n>0 ){
				m_SetSize(1.0f,-3717);
				m_SetCol(0.0f,125.0f,255.0f,0.5f);
				m_Rect(bb_.bb__jscrw*0.35f,bb_.bb__jscrh-((float)f_y/1.5f)-16.0f,bb_.bb__jscrw*0.3f,32.0f);
				m_SetSize(1.2f,-3717);
				m_SetCol(100.0f,255.0f,100.0f,1.0f);
				// The escaped "\\n" breaks the line inside m_Text, and alignY 2 lifts the text
				// half a row.
				m_Text(bb_.bb__jscrw*0.5f,bb_.bb__jscrh-(float)f_y/1.5f,"New Highscore\\n           "+m_MyNth(),0.5f,2.0f);
			}
		}
		if( f_GameMode==10 ){
			f_Ending+=1;
			if( f_Ending==90 ){
				f_GameMode=2;
				f_Ending=75;
			}
		}
		if( f_GameMode<10 ){
			f_Ending+=-2;
			if( f_Ending<0 ) f_Ending=0;
		}
		return 0;
	}

	public int m_CreditBox(){
		m_ResetDraw();
		m_SetCol(255.0f,125.0f,0.0f,0.8f);
		m_Rect(bb_.bb__jscrw*0.1f,bb_.bb__jscrh*0.2f,bb_.bb__jscrw*0.8f,bb_.bb__jscrh*0.6f);
		m_SetCol(100.0f,0.0f,0.0f,0.8f);
		m_Rect(bb_.bb__jscrw*0.12f,bb_.bb__jscrh*0.22f,bb_.bb__jscrw*0.76f,bb_.bb__jscrh*0.56f);
		m_SetCol(255.0f,255.0f,255.0f,1.0f);
		f_y=0;
		m_SetSize(1.5f,-3717);
		if( f_Orientation==0 ) m_SetSize(1.5f,-3717);
		m_Text(bb_.bb__jscrw*0.5f,(float)f_y+bb_.bb__jscrh*0.24f,"A Game By",1.0f,0.0f);
		f_y+=20;
		m_Text(bb_.bb__jscrw*0.5f,(float)f_y+bb_.bb__jscrh*0.24f,"Alex Rowan",1.0f,0.0f);
		f_y+=20;
		m_Text(bb_.bb__jscrw*0.5f,(float)f_y+bb_.bb__jscrh*0.24f,"gamestudio.example",1.0f,0.0f);
		f_y+=40;
		m_Text(bb_.bb__jscrw*0.5f,(float)f_y+bb_.bb__jscrh*0.24f,"Created using",1.0f,0.0f);
		f_y+=20;
		m_Text(bb_.bb__jscrw*0.5f,(float)f_y+bb_.bb__jscrh*0.24f,"Monkey",1.0f,0.0f);
		f_y+=20;
		m_Text(bb_.bb__jscrw*0.5f,(float)f_y+bb_.bb__jscrh*0.24f,"MonkeyCoder.co.nz",1.0f,0.0f);
		f_y+=40;
		// The credits button sets f_mdis, so the press that opened the box cannot also close it; a
		// later press does.
		if( f_mdAll>0 && f_mdis==0 ){
			f_mdis=1;
			f_CreditsOn=0;
			m_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		return 0;
	}

	// Badge entries are "name|detail"
	public String m_BadgeID(int fi){
		// Only index 0 has an entry; any other index returns an empty string.
		String name="";
		if( fi==0 ) name="Test Badge|This is a Test Badge which has no purpose.";
		return name;
	}

	public String m_BadgeName(int fi){
		return bb_std_lang.split(m_BadgeID(fi),"|")[0];
	}

	public String m_BadgeDetail(int fi){
		return bb_std_lang.split(m_BadgeID(fi),"|")[1];
	}

	/**
	 * Draws the badge list panel. Up and down keys move the scroll aim by 16 pixels, and dragging
	 * right of the left margin moves it by 1.5 times the pointer travel. The aim never goes above
	 * 0, and the shown offset eases a sixth of the way toward it per frame, snapping within 6.
	 */
	public int m_BadgesBox(){
		m_ResetDraw();
		m_SetCol(255.0f,125.0f,0.0f,0.8f);
		m_Rect(bb_.bb__jscrw*0.1f,-1.0f,bb_.bb__jscrw*0.8f,bb_.bb__jscrh+2.0f);
		m_SetCol(100.0f,0.0f,0.0f,0.8f);
		m_Rect(bb_.bb__jscrw*0.12f,-1.0f,bb_.bb__jscrw*0.76f,bb_.bb__jscrh+2.0f);
		m_SetCol(255.0f,255.0f,255.0f,1.0f);
		f_y=(int)f_BadgesScr;
		f_q=-1;
		if( m_PlayKey(0)!=0 ) f_BadgesAimScr+=-16.0f;
		if( m_PlayKey(8)!=0 ) f_BadgesAimScr+=16.0f;
		if( f_BadgesAimScr>0.0f ) f_BadgesAimScr=0.0f;
		if( f_md>0 && (float)f_mx>bb_.bb__jscrw*0.12f ){
			// f_mwy is last update's pointer y, so f_d is this update's movement; dragging up 10
			// pixels lowers the aim by 15.
			f_d=f_mwy-f_my;
			f_BadgesAimScr-=(float)f_d*1.5f;
		}
		f_BadgesScr+=-((f_BadgesScr-f_BadgesAimScr)/6.0f);
		if( bb_math.bb_math_Abs2(f_BadgesScr-f_BadgesAimScr)<6.0f ) f_BadgesScr=f_BadgesAimScr;
		f_b=0;
		while( f_b<=-1 ){
			if( f_y>-72 && (float)f_y<bb_.bb__jscrh+72.0f ){
				m_SetSize(2.0f,-3717);
				m_Alpha(0.5f);
				if( f_Badge[f_b] ) m_Alpha(1.0f);
				m_Text(0.18f*bb_.bb__jscrw,(float)(f_y+16),m_BadgeName(f_b),0.0f,0.0f);
				if( f_Badge[f_b] ){
					m_SetSize(1.0f,-3717);
					if( m_Button(80,bb_.bb__jscrw*0.8f,(float)(f_y+32),f_b)!=0 ) f_q=f_b;
				}
			}
			f_y+=72;
			f_b+=1;
		}
		if( f_q>-1 ){
			m_SetCol(0,40.0f,80.0f,0.7f);
			m_Rect(-1.0f,bb_.bb__jscrh*0.5f-120.0f,bb_.bb__jscrw+2.0f,320.0f);
			m_SetCol(255.0f,255.0f,255.0f,1.0f);
			m_SetSize(3.0f,-3717);
			m_DrawImg(80,bb_.bb__jscrw*0.5f,bb_.bb__jscrh*0.5f,f_q);
			m_SetSize(1.5f,-3717);
			m_Text(0.15f*bb_.bb__jscrw,bb_.bb__jscrh*0.5f+120.0f,m_BadgeDetail(f_q),0.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Loads a 128-frame font sheet with the same suffix rules as m_LoadImg and makes it the
	 * current font. fW and fH set glyph spacing separately from the 16-pixel cells, so font 90 at
	 * 7 by 10 packs glyphs tighter than its cells.
	 */
	public int m_LoadFont( int image,String file, int fW, int fH){
		if(f_J_Retina==2){
			file=file+"-hd";
		}
		if(f_J_Retina==4){
			file=file+"-hd2";
		}
		file=file+".png";
		// Font cells are 16 pixels scaled by the Retina factor; each slot keeps width, height and
		// 128 frames at f_imgd[image*3..image*3+2].
		f_img[image]=bb_graphics.bb_graphics_LoadImage2(file,f_J_Retina*16,f_J_Retina*16,128,1);
		f_imgd[image*3]=fW;
		f_imgd[image*3+1]=fH;
		f_imgd[image*3+2]=128;
		f_J_Font=image;
		return 0;
	}
	/**
	 * Zero-pads the number to three digits for the file name: 5 loads sfx/005.wav and 21 loads
	 * sfx/021.wav.
	 */
	public int m_LoadSFX( int fsnd){
		if(fsnd<10){
			f_sfx[fsnd]=bb_audio.bb_audio_LoadSound("sfx/00"+String.valueOf(fsnd)+".wav");
		}
		if(fsnd>9 && fsnd<100){
			f_sfx[fsnd]=bb_audio.bb_audio_LoadSound("sfx/0"+String.valueOf(fsnd)+".wav");
		}
		if(fsnd>99){
			f_sfx[fsnd]=bb_audio.bb_audio_LoadSound("sfx/"+String.valueOf(fsnd)+".wav");
		}
		return 0;
	}
	/**
	 * Loads one asset per update, so m_WaitStart(1) can draw the moving wait screen between loads.
	 * f_J_Loader is the step number and rises by one after each load; the first value past 36
	 * resets it to 0, which lets m_OnUpdate start running game modes.
	 */
	public int m_Loader(){
		//Loader
		f_J_Retina=1;
		f_J_RetinaD=1.0f;
		if(bb_graphics.bb_graphics_DeviceWidth()>630 || bb_graphics.bb_graphics_DeviceHeight()>630){f_J_Retina=2;f_J_RetinaD=0.5f;}
		if(bb_graphics.bb_graphics_DeviceWidth()>1230 || bb_graphics.bb_graphics_DeviceHeight()>1230){f_J_Retina=4;f_J_RetinaD=0.25f;}
		if(f_J_Loader==1){
			m_LoadImg(97,"common/icons",32,32,16,1);
		}else if(f_J_Loader==2){
			m_LoadImg(95,"common/Buttons",64,64,16,1);
		}else if(f_J_Loader==3){
			m_LoadImg(94,"common/dpad",32,32,16,1);
		}else if(f_J_Loader==4){
			m_LoadImg(92,"common/icade",64,64,2,1);
		}else if(f_J_Loader==5){
			m_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		}else if(f_J_Loader==6){
			m_LoadFont(90,"fonts/editundo",7,10);
			m_LoadFont(91,"fonts/blockman",16,16);
		}else if(f_J_Loader==7){
			m_LoadSFX(1);
		}else if(f_J_Loader==8){
			m_LoadSFX(95);
		}else if(f_J_Loader==9){
			m_LoadSFX(98);
		}else if(f_J_Loader==10){
			m_LoadSFX(99);
		}else if(f_J_Loader==11){
			m_LoadImg(99,"menu",256,256,4,1);
		}else if(f_J_Loader==12){
			m_LoadImg(98,"logo",256,128,1,1);
		}else if(f_J_Loader==13){
			m_LoadImg(96,"parts",8,8,16,1);
		}else if(f_J_Loader==14){
			m_LoadImg(80,"BadgesA",64,64,64,1);
		}else if(f_J_Loader==15){
			m_LoadImg(1,"gfx",16,16,64,1);
		}else if(f_J_Loader==16){
			m_LoadImg(2,"world1",16,16,32,1);
		}else if(f_J_Loader==17){
			m_LoadSFX(2);
		}else if(f_J_Loader==18){
			m_LoadSFX(3);
		}else if(f_J_Loader==19){
			m_LoadSFX(4);
		}else if(f_J_Loader==20){
			m_LoadSFX(5);
		}else if(f_J_Loader==21){
			m_LoadSFX(6);
		}else if(f_J_Loader==22){
			m_LoadSFX(7);
		}else if(f_J_Loader==23){
			m_LoadSFX(8);
		}else if(f_J_Loader==24){
			m_LoadSFX(9);
		}else if(f_J_Loader==25){
			m_LoadSFX(10);
		}else if(f_J_Loader==26){
			m_LoadSFX(11);
		}else if(f_J_Loader==27){
			m_LoadSFX(12);
		}else if(f_J_Loader==28){
			m_LoadSFX(13);
		}else if(f_J_Loader==29){
			m_LoadSFX(14);
		}else if(f_J_Loader==30){
			m_LoadSFX(15);
		}else if(f_J_Loader==31){
			m_LoadSFX(16);
		}else if(f_J_Loader==32){
			m_LoadSFX(17);
		}else if(f_J_Loader==33){
			m_LoadSFX(18);
		}else if(f_J_Loader==34){
			m_LoadSFX(19);
		}else if(f_J_Loader==35){
			m_LoadSFX(20);
		}else if(f_J_Loader==36){
			m_LoadSFX(21);
		}else{
			f_J_Loader=0;
		}
		// Step 0 means loading is finished and must not advance again.
		if(f_J_Loader>0){
			f_J_Loader=f_J_Loader+1;
		}
		m_WaitStart(1);
		return 0;
	}
	/**
	 * Slides badge notices in from the left for slots 0 to 12, stacked upward from the bottom 34
	 * pixels apart. x rises 16 per frame from −160 to 0, holds, and slides back out over the last
	 * ten frames before the tick passes 240 and frees the slot.
	 */
	public int m_ShowBadges(){
		m_ResetDraw();
		f_w=160;
		for(f_b=0;f_b<=12;f_b=f_b+1){
			if(f_BadgeTick[f_b]>0){
				f_BadgeTick[f_b]=f_BadgeTick[f_b]+1;
				f_x=-f_w+(f_BadgeTick[f_b])*16;
				if(f_BadgeTick[f_b]>240-((f_w/16))){
					f_x=-f_w+((240-f_BadgeTick[f_b]))*16;
				}
				if(f_x>0){
					f_x=0;
				}
				if(f_BadgeTick[f_b]>240){
					f_BadgeTick[f_b]=0;
				}
				m_SetCol(0,0,80,0.8f);
				m_Rect(f_x,bb_.bb__jscrh-((f_b+1))*34,160.0f,32.0f);
				m_SetCol(255,255,255,1.0f);
				m_Text(f_x+16,bb_.bb__jscrh-((f_b+1))*34+4,m_BadgeName(f_BadgeGet[f_b]),0.0f,0.0f);
				if(f_BadgeGet[f_b]<64){
					m_SetSize(0.5f,-3717);
					m_DrawImg(80,f_x+(f_w-16),bb_.bb__jscrh-((f_b+1))*34+16,f_BadgeGet[f_b]);
					m_SetSize(1.0f,-3717);
				}
			}
		}
		return 0;
	}

	/**
	 * Runs each update in this order: measure the update rate, read pointer and touches into
	 * virtual coordinates, release latches, run the current mode or the loader, decode m_iCade
	 * characters, clear one-pass buttons, draw the on-screen pad or tilt gauge, and show badge
	 * notices. The clear comes after the game logic and before the pad sets buttons again, so a
	 * pad press reaches the next update's logic.
	 */
	@Override
	public int m_OnUpdate(){//callback
		if(bb_app.bb_app_Millisecs()-f_lmsu>0){f_fpsu=1000/(bb_app.bb_app_Millisecs()-f_lmsu);}
		f_fpsua=(f_fpsua*9+f_fpsu)/10;
		f_lmsu=bb_app.bb_app_Millisecs();
		// mwx/mwy keep the previous pointer position; on a new press they are reset to the current
		// one, so the first drag delta in m_BadgesBox is 0.
		f_mwx=f_mx;
		f_mwy=f_my;
		f_mx=(int)(bb_input.bb_input_MouseX()/f_scaleX);
		f_my=(int)(bb_input.bb_input_MouseY()/f_scaleY);
		if(f_md==0 && bb_input.bb_input_MouseDown(0)!=0){
			f_mwx=f_mx;
			f_mwy=f_my;
		}
		// f_mdAll becomes 1 if the mouse or any touch is down; f_mdAll2 reports a new mouse press
		// this update.
		f_mdAll=bb_input.bb_input_MouseDown(0);
		f_mdAll2=bb_input.bb_input_MouseHit(0);
		for(f_n=0;f_n<=9;f_n=f_n+1){
			f_td[f_n]=0;
			f_tx[f_n]=-3717;
			f_ty[f_n]=-3717;
			if(bb_input.bb_input_TouchDown(f_n)!=0){
				f_td[f_n]=1;
				f_tx[f_n]=(int)(bb_input.bb_input_TouchX(f_n)/f_scaleX);
				f_ty[f_n]=(int)(bb_input.bb_input_TouchY(f_n)/f_scaleY);
				f_mdAll=1;
			}
		}
		f_md=bb_input.bb_input_MouseDown(0);
		// The pointer latch clears only when nothing is down, so each press triggers at most one
		// button.
		if(f_mdAll==0){f_mdis=0;}
		if(f_mdel>0){f_mdel=f_mdel-1;}
		// The key latch clears only when every slot and pointer is up, which in play also ends the
		// repeat delay early.
		if(m_PlayKey(0)==0 && m_PlayKey(3)==0 && m_PlayKey(5)==0 && m_PlayKey(8)==0 && m_PlayKey(10)==0 && m_PlayKey(11)==0 && m_PlayKey(12)==0 && m_PlayKey(13)==0 && m_PlayKey(14)==0 && m_PlayKey(15)==0 && m_PlayKey(16)==0 && m_PlayKey(17)==0 && m_PlayKey(99)==0 && f_mdAll==0){
			f_kdis=0;
		}
		// On the menu, the back input closes the credits or badge panel and sets both latches so
		// the same press does nothing else.
		if(f_kdis==0 && f_mdis==0 && m_PlayKey(99)!=0 && f_GameMode==1 && (f_CreditsOn==1 || f_BadgesOn==1)){
			f_CreditsOn=0;
			f_BadgesOn=0;
			f_kdis=1;
			f_mdis=1;
		}
		if(f_J_Loader==0){
			//game states
			if(f_GameMode==1){
				m_Menu();
			}else if(f_GameMode==2){
				m_LoadMenu();
				f_GameMode=1;
			}else if(f_GameMode==5){
				m_WaitStart(0);
			}else if(f_GameMode==10){
				m_Game();
				m_InGame();
			}else if(f_GameMode==11){
				m_LoadGame();
			}
			if(f_GameMode==10 && f_EndofGame>0){
				m_GameOver();
			}
			if(f_GameMode==1 || f_GameMode==2){
				m_GameOver();
			}
			if(f_GameMode==1 && f_CreditsOn==1){
				m_CreditBox();
			}
			if(f_GameMode==1 && f_BadgesOn==1){
				m_BadgesBox();
			}
		}
		if(f_J_Loader>0){
			//Loader
			m_Loader();
		}
		if(bb_.bb__iCadeControls==1){
			//Process keys: each iCade button sends one letter on press (2) and another on release (0)
			do{
				f_a=bb_input.bb_input_GetChar();
				if(f_a>0){
					String keyChar=String.valueOf((char)f_a);
					if(keyChar.compareTo("W")==0 || keyChar.compareTo("w")==0){
						f_but[0]=2;
					}else if(keyChar.compareTo("E")==0 || keyChar.compareTo("e")==0){
						f_but[0]=0;
					}else if(keyChar.compareTo("X")==0 || keyChar.compareTo("x")==0){
						f_but[8]=2;
					}else if(keyChar.compareTo("Z")==0 || keyChar.compareTo("z")==0){
						f_but[8]=0;
					}else if(keyChar.compareTo("A")==0 || keyChar.compareTo("a")==0){
						f_but[3]=2;
					}else if(keyChar.compareTo("Q")==0 || keyChar.compareTo("q")==0){
						f_but[3]=0;
					}else if(keyChar.compareTo("D")==0 || keyChar.compareTo("d")==0){
						f_but[5]=2;
					}else if(keyChar.compareTo("C")==0 || keyChar.compareTo("c")==0){
						f_but[5]=0;
					}else if(keyChar.compareTo("Y")==0 || keyChar.compareTo("y")==0){
						f_but[13]=2;
					}else if(keyChar.compareTo("T")==0 || keyChar.compareTo("t")==0){
						f_but[13]=0;
					}else if(keyChar.compareTo("U")==0 || keyChar.compareTo("u")==0){
						f_but[14]=2;
					}else if(keyChar.compareTo("F")==0 || keyChar.compareTo("f")==0){
						f_but[14]=0;
					}else if(keyChar.compareTo("I")==0 || keyChar.compareTo("i")==0){
						f_but[15]=2;
					}else if(keyChar.compareTo("M")==0 || keyChar.compareTo("m")==0){
						f_but[15]=0;
					}else if(keyChar.compareTo("O")==0 || keyChar.compareTo("o")==0){
						f_but[16]=2;
					}else if(keyChar.compareTo("G")==0 || keyChar.compareTo("g")==0){
						f_but[16]=0;
					}else if(keyChar.compareTo("H")==0 || keyChar.compareTo("h")==0){
						f_but[10]=2;
					}else if(keyChar.compareTo("R")==0 || keyChar.compareTo("r")==0){
						f_but[10]=0;
					}else if(keyChar.compareTo("J")==0 || keyChar.compareTo("j")==0){
						f_but[11]=2;
					}else if(keyChar.compareTo("N")==0 || keyChar.compareTo("n")==0){
						f_but[11]=0;
					}else if(keyChar.compareTo("K")==0 || keyChar.compareTo("k")==0){
						f_but[12]=2;
					}else if(keyChar.compareTo("P")==0 || keyChar.compareTo("p")==0){
						f_but[12]=0;
					}else if(keyChar.compareTo("L")==0 || keyChar.compareTo("l")==0){
						f_but[17]=2;
					}else if(keyChar.compareTo("V")==0 || keyChar.compareTo("v")==0){
						f_but[17]=0;
					}
				}
			}while(f_a!=0);
		}
		// Buttons at 1 came from touch controls and last one pass; the m_iCade value 2 survives
		// until its release character.
		for(f_n=0;f_n<=19;f_n=f_n+1){
			if(f_but[f_n]==1){
				f_but[f_n]=0;
			}
		}
		// The on-screen pad appears in play without m_iCade for control styles 0 and 2. Its centre
		// ends up at x 64 (half the width in style 2), 48 × the saved scale above the bottom. Its
		// draw scale is 1.5, cut to 1.2 when 32 plus 18 board rows would exceed the height left
		// above it. With jscrh 320 and scale 1.111, 352 is more than 320−108 = 212, so 1.2; the
		// result is written back to f_Set[12].
		if(bb_.bb__OnScreenControls==1 && f_GameMode>5 && bb_.bb__iCadeControls==0 && (f_Set[7]==0 || f_Set[7]==2)){
			//D Pad
			if(f_Set[10]<32){f_Set[10]=32;}
			if(f_Set[10]>bb_.bb__jscrw-32){f_Set[10]=(int)(bb_.bb__jscrw-32);}
			if(f_Set[11]<8+24){f_Set[11]=8+24;}
			if(f_Set[11]>bb_.bb__jscrh-32){f_Set[11]=(int)(bb_.bb__jscrh-32);}
			if(f_Set[12]<8){f_Set[12]=8;}
			if(f_Set[12]>25){f_Set[12]=25;}
			f_DPadX=f_Set[10];
			f_DPadY=(int)((bb_.bb__jscrh-f_Set[11]));
			f_DPadZ=(float)f_Set[12]/10.0f;
			m_ResetDraw();
			m_SetCol(255,255,255,0.4f);
			f_DPadX=64;
			if(f_Set[7]==2){
				f_DPadX=(int)(bb_.bb__jscrw/2);
			}
			f_DPadY=(int)(bb_.bb__jscrh-48*f_DPadZ);
			//Auto-scale dpad down if too wide
			f_DPadZ=1.5f;
			if(32.0f+(18*(16*f_GameScale))>bb_.bb__jscrh-72*f_DPadZ){
				f_DPadZ=1.2f;
			}
			f_Set[12]=(int)(f_DPadZ*10.0f);
			// In the wide layout the pad sits in the bottom-right corner and the fit test uses the
			// width instead.
			if(f_Orientation==1){
				f_DPadZ=1.5f;
				f_DPadX=(int)(bb_.bb__jscrw-48*f_DPadZ);
				f_DPadY=(int)(bb_.bb__jscrh-48*f_DPadZ);
				//Auto-scale dpad down if too wide
				if(32.0f+18*(16*f_GameScale)>bb_.bb__jscrw-72*f_DPadZ){
					f_DPadZ=1.2f;
				}
				f_Set[12]=(int)(f_DPadZ*10.0f);
			}
			m_SetSize(f_DPadZ,-3717);
			// Each arrow sits 32 × scale from the centre and, while unpaused, presses its
			// direction button for one pass.
			if(m_Button(94,f_DPadX-32*f_DPadZ,f_DPadY,4)!=0 && f_Paused==0){
				f_but[3]=1;
			}
			if(m_Button(94,f_DPadX,f_DPadY-32*f_DPadZ,1)!=0 && f_Paused==0){
				f_but[0]=1;
			}
			if(m_Button(94,f_DPadX,f_DPadY+32*f_DPadZ,9)!=0 && f_Paused==0){
				f_but[8]=1;
			}
			if(m_Button(94,f_DPadX+32*f_DPadZ,f_DPadY,6)!=0 && f_Paused==0){
				f_but[5]=1;
			}
			m_DrawImg(94,f_DPadX,f_DPadY,5);
			// The tall layout with style 0 adds a second pad 64 pixels in from the right edge.
			if(f_Orientation==0 && f_Set[7]==0){
				f_DPadX=(int)(bb_.bb__jscrw-64);
				if(m_Button(94,f_DPadX-32*f_DPadZ,f_DPadY,4)!=0 && f_Paused==0){
					f_but[3]=1;
				}
				if(m_Button(94,f_DPadX,f_DPadY-32*f_DPadZ,1)!=0 && f_Paused==0){
					f_but[0]=1;
				}
				if(m_Button(94,f_DPadX,f_DPadY+32*f_DPadZ,9)!=0 && f_Paused==0){
					f_but[8]=1;
				}
				if(m_Button(94,f_DPadX+32*f_DPadZ,f_DPadY,6)!=0 && f_Paused==0){
					f_but[5]=1;
				}
				m_DrawImg(94,f_DPadX,f_DPadY,5);
			}
		}
		// Tilt is measured against a stored level and smoothed by a quarter of the gap per update,
		// snapping within 0.005. The button in the bottom-left corner stores the current reading
		// as the new level, and a dot 20 pixels per unit of tilt shows the reading.
		if(bb_.bb__AccelerometerControls==1 && bb_.bb__iCadeControls==0){
			m_ResetDraw();
			m_SetSize(1.5f,-3717);
			m_SetCol(255,255,255,0.8f);
			f_J_AX=-(f_J_AX_Level-bb_input.bb_input_AccelX());
			f_J_AY=-(f_J_AY_Level-bb_input.bb_input_AccelY());
			f_J_AXU=f_J_AXU-(f_J_AXU-f_J_AX)/4.0f;
			f_J_AYU=f_J_AYU-(f_J_AYU-f_J_AY)/4.0f;
			if(bb_math.bb_math_Abs2(f_J_AXU-f_J_AX)<0.005f){
				f_J_AXU=f_J_AX;
			}
			if(bb_math.bb_math_Abs2(f_J_AYU-f_J_AY)<0.005f){
				f_J_AYU=f_J_AY;
			}
			if(m_Button(97,24.0f,bb_.bb__jscrh-24.0f,7)!=0){
				f_J_AX_Level=bb_input.bb_input_AccelX();
				f_J_AY_Level=bb_input.bb_input_AccelY();
			}
			m_SetCol(100,255,100,0.6f);
			m_SetSize(1.0f,-3717);
			m_Oval(24.0f+(f_J_AXU)*20.0f,bb_.bb__jscrh-24.0f+(f_J_AYU)*20.0f,4.0f,4.0f);
		}
		if(bb_.bb__iCadeControls==1){
			f_J_AX=0.0f;
			f_J_AXU=0.0f;
			f_J_AY=0.0f;
			f_J_AYU=0.0f;
		}
		if(bb_.bb__DebugMode==1 && f_GameMode!=5){
			m_ResetDraw();
			if(bb_.bb__AccelerometerControls==1 && bb_.bb__iCadeControls==0){
				m_Text(16.0f,bb_.bb__jscrh*0.5f,String.valueOf(f_fpsra),0.0f,0.0f);
			}
			if(bb_.bb__AccelerometerControls==0 || bb_.bb__iCadeControls==1){
				m_Text(16.0f,bb_.bb__jscrh-16.0f,String.valueOf(f_fpsra),0.0f,0.0f);
			}
		}
		m_ShowBadges();
		return 0;
	}

}

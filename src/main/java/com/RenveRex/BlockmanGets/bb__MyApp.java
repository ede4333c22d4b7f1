package com.RenveRex.BlockmanGets;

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
bb_graphics_Image[] f_img=new bb_graphics_Image[100];
int[] f_imgd=new int[300];
int f_J_Loader;
int f_GameType;
int f_MenuIn;
int f_ToSprites;
int f_Paused;
int f_PausedMove;
int f_PausedIn;
int f_n;
int[] f_BadgeGet=new int[15];
int[] f_BadgeTick=new int[15];
boolean[] f_Badge=new boolean[256];
int[] f_but=new int[20];
int[] f_Set=new int[25];
int[] f_High=new int[150];
int f_c;
int f_v;
int f_w;
int f_b;
int f_g;
int f_h;
int[] f_chan=new int[33];
int f_lmsr;
int f_fpsr;
int f_fpsra;
float f_scaleX;
float f_scaleY;
int f_r;
int f_Orientation;
int f_sprtup;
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
int[] f_td=new int[10];
int[] f_tx=new int[10];
int[] f_ty=new int[10];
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
int[] f_Grid=new int[4800];
int f_Dead;
int f_PlotX;
int f_pdx;
int f_pdy;
int f_d;
int f_PathTo;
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
 * Loads image slot t_tno, which must be below 100. On retina sizes 2 and 4 it loads the "-hd" or
 * "-hd2" file at 2x or 4x the given size, and records the scaled width, height and frame count at
 * imgd[t_tno*3..t_tno*3+2].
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
public int m_Reload(){
	this.f_J_CLS_R=0.0f;
	this.f_J_CLS_G=0.0f;
	this.f_J_CLS_B=0.0f;
	this.f_J_CLS_A=1.0f;
	this.f_J_Retina=1;
	this.f_J_RetinaD=1.0f;
	// The 1230 check runs after the 630 check, so the larger size wins. A 1280x720 device gets
	// retina 4 and RetinaD 0.25, which the renderer uses to draw high-res images at their logical
	// size.
	if(bb_graphics.bb_graphics_DeviceWidth()>630 || bb_graphics.bb_graphics_DeviceHeight()>630){
		this.f_J_Retina=2;
		this.f_J_RetinaD=1.0f/(float)(this.f_J_Retina);
	}
	if(bb_graphics.bb_graphics_DeviceWidth()>1230 || bb_graphics.bb_graphics_DeviceHeight()>1230){
		this.f_J_Retina=4;
		this.f_J_RetinaD=1.0f/(float)(this.f_J_Retina);
	}
	this.m_LoadImg(93,"common/AGAWLogo",256,256,1,1);
	this.f_J_Loader=1;
	return 0;
}
public int m_Load(){
	// The state is "|"-separated: 25 settings and their checksum, 8 badge words and their sum,
	// then three tables of 20 interleaved high-score values, each table followed by its checksum.
	// Integer.parseInt throws on any non-numeric field.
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
			// Settings checksum weights each value by its index, matching m_Save.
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
			// A bad checksum resets settings to the same defaults m_OnCreate sets, including
			// Set[5]=1.
			this.f_Set[5]=1;
		}
		this.f_v=0;
	}
	// These clamps run even when nothing was loaded. Set[2] must be 1..8 and Set[10] and Set[11]
	// at least 64. A Set[12] below 8 becomes 10, not 8.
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
			// Plain int sum. Overflow wraps the same way in m_Save, so the checksums still match.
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
	for(this.f_g=0;this.f_g<=2;this.f_g=this.f_g+1){
		if(bb_std_lang.arrayLength(t_settings)>this.f_c+20){
			t_checksum=0;
			this.f_h=0;
			while(this.f_h<=9){
				// Even fields go to High[g*10+h] and odd fields to High[g*10+h+30]. The weights
				// h+4 and g+h+3 must stay identical to m_Save.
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
@Override
public int m_OnCreate(){
	this.f_GameMode=1;
	bb_app.bb_app_SetUpdateRate(60);
	this.f_J_WW=bb_graphics.bb_graphics_DeviceWidth();
	this.f_J_WH=bb_graphics.bb_graphics_DeviceHeight();
	this.f_J_AX_Level=0.0f;
	this.f_J_AY_Level=0.0f;
	// Retina size is chosen before anything else loads images.
	this.m_Reload();
	this.f_GameType=2;
	this.f_MenuIn=-32;
	this.f_ToSprites=50;
	this.f_Paused=0;
	this.f_PausedMove=-1;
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
	// Defaults are set first so m_Load only overrides the blocks whose checksums pass.
	this.m_Load();
	for(this.f_n=0;this.f_n<=32;this.f_n=this.f_n+1){
		this.f_chan[this.f_n]=this.f_n;
	}
	return 0;
}
@Override
public int m_OnRender(){
	// The guard avoids dividing by zero when two frames share a millisecond. A 16 ms frame gives
	// 62 fps, and the average keeps 9/10 of the old value.
	if(bb_app.bb_app_Millisecs()-this.f_lmsr>0){
		this.f_fpsr=1000/(bb_app.bb_app_Millisecs()-this.f_lmsr);
	}
	this.f_fpsra=(this.f_fpsra*9+this.f_fpsr)/10;
	this.f_lmsr=bb_app.bb_app_Millisecs();
	bb_graphics.bb_graphics_SetColor(this.f_J_CLS_R,this.f_J_CLS_G,this.f_J_CLS_B);
	bb_graphics.bb_graphics_SetAlpha(this.f_J_CLS_A);
	// Clears one pixel past each edge.
	bb_graphics.bb_graphics_DrawRect(-1.0f,-1.0f,(float)(bb_graphics.bb_graphics_DeviceWidth()+2),(float)(bb_graphics.bb_graphics_DeviceHeight()+2));
	bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
	bb_graphics.bb_graphics_SetAlpha(1.0f);
	if(this.f_J_WW!=bb_graphics.bb_graphics_DeviceWidth() || this.f_J_WH!=bb_graphics.bb_graphics_DeviceHeight()){
		// A device size change raises the loader flag.
		this.f_J_Loader=1;
		this.f_J_WW=bb_graphics.bb_graphics_DeviceWidth();
		this.f_J_WH=bb_graphics.bb_graphics_DeviceHeight();
	}
	this.f_scaleX=(float)(bb_graphics.bb_graphics_DeviceWidth())/bb_.bb__rawscrw;
	this.f_scaleY=(float)(bb_graphics.bb_graphics_DeviceHeight())/bb_.bb__rawscrh;
	this.f_r=1;
	if(bb_math.bb_math_Abs2(this.f_scaleY-1.0f)<bb_math.bb_math_Abs2(this.f_scaleX-1.0f)){
		this.f_r=2;
	}
	// The larger axis scale is used for both axes, and jscrw/jscrh become the logical screen size.
	// For a 320x480 raw screen on a 640x480 device, the scale is 2 and the logical size is
	// 320x240.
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
			// Together with the loop increment this advances one 15-float entry. Image entries
			// whose slot is empty are skipped.
			this.f_n=this.f_n+15-1;
		}
	}
	bb_graphics.bb_graphics_SetAlpha(1.0f/2.0f);
	bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
	return 0;
}
public int m_iCade(int t_boo){
	if(t_boo==1){
		bb_input.bb_input_EnableKeyboard();
		bb_.bb__iCadeControls=1;
		// Drains queued characters until GetChar returns 0, so stale input is not read as iCade
		// buttons.
		do{
			this.f_a=bb_input.bb_input_GetChar();
		}while(!(this.f_a==0));
	}
	if(t_boo==0){
		bb_input.bb_input_DisableKeyboard();
		bb_.bb__iCadeControls=0;
		// Disabling also releases every held button.
		for(this.f_n=0;this.f_n<=19;this.f_n=this.f_n+1){
			this.f_but[this.f_n]=0;
		}
	}
	return 0;
}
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
@Override
public int m_OnSuspend(){
	this.m_iCade(0);
	// Modes above 9 resume into the pause screen with the panel at half the screen height. Lower
	// modes resume unpaused.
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
	// Suspended apps tick at 5 updates per second; m_OnResume restores 60.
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
}

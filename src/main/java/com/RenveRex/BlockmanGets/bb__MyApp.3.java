package com.RenveRex.BlockmanGets;

class bb__MyApp extends bb_app_App{
	int f_GameMode=0;
	int[] f_imgd=new int[300];
	int f_GameType=0;
	int f_MenuIn=0;
	int f_n=0;
	int[] f_Set=new int[25];
	int[] f_High=new int[150];
	int f_g=0;
	int f_Orientation=0;
	int f_sprtup=0;
	float[] f_sprt=new float[37500];
	int f_mx=0;
	int f_my=0;
	int f_mdAll2=0;
	int[] f_td=new int[10];
	int[] f_tx=new int[10];
	int[] f_ty=new int[10];
	int f_mdis=0;
	int f_kdis=0;
	int f_CreditsOn=0;
	int f_BadgesOn=0;
	float f_J_Scale_Y=.0f;
	float f_J_Rot=.0f;
	float f_J_R=.0f;
	float f_J_G=.0f;
	float f_J_B=.0f;
	float f_J_A=.0f;
	float f_BarWide=.0f;
	int f_J_Font=0;
	int f_s=0;
	int f_x=0;
	int f_y=0;
	int f_t=0;
	int f_l=0;
	int f_m=0;
	int f_u=0;
	int f_Score=0;
	int f_wr=0;
	public int m_Menu(){
		m_CLS2D((float)(0),(float)(0),(float)(80),(float)(1));
		if(f_MenuIn<0 ){
			// The int cast truncates toward zero, so this moves one step per frame. For example,
			// -3 + 0.25 = -2.75 becomes -2, and -1 becomes 0.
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
		float a_x=0.4f*bb_.bb__jscrw;
		float a_y1=bb_.bb__jscrh*0.2f;
		m_Text(a_x,a_y1+f_MenuIn*12,"BLOCKMAN",1.0f,1.0f);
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
		if(m_Button(97,(float)(f_x),(float)(f_y),f_s)!=0 && f_mdis==0){
			if(bb_.bb__HasMusic==1){
				// With music the setting cycles 0 to 3. Without music it toggles between 0 and 1,
				// and a value left over from the cycle resets to 0 (3 gives 1-3 = -2, which
				// becomes 0).
				f_Set[5]=(f_Set[5]+1) % 4;
			}
			if(bb_.bb__HasMusic==0){
				f_Set[5]=1-f_Set[5];
				if(f_Set[5]<0 || f_Set[5]>1){
					f_Set[5]=0;
				}
			}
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
		// Top scores for game type 1..3 start at 0, 10 or 20. The matching last scores start 30
		// higher.
		f_g=(f_GameType-1)*10;
		// f_t is one text line's height and must be nonzero for the integer division below. For
		// example, a height of 480 gives f_s = 480-90-240 = 150, and with f_t = 20 that is 7 rows.
		f_t=(int)(f_imgd[f_J_Font*3+1]*f_J_Scale_Y);
		f_s=(int)(bb_.bb__jscrh-90-(bb_.bb__jscrh/2.0f));
		f_l=(int)(Math.floor((float)(f_s/f_t)));
		// Clamped to 1..10 because each game type stores only ten scores.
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
			// "\\n" is a literal backslash followed by n in Java, not a newline character.
			a_c=a_c+("\\n"+(m_rstr(f_High[f_g+f_m],8," ")));
			f_m+=1;
		}
		if(f_CreditsOn==0 && f_BadgesOn==0){
			m_Text(bb_.bb__jscrw-f_BarWide-(f_MenuIn*4)+20,60.0f,a_c,0.0f,0.0f);
		}
		m_SetCol(200.0f,255.0f,100.0f,1.0f);
		m_SetSize(1.5f,-3717.0f);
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
		// Keyboard selection keeps f_GameType within 1..3. f_kdis stops one held press from moving
		// more than one step.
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
		if(m_Button(92,bb_.bb__jscrw-38.0f,38+f_MenuIn*4,bb_.bb__iCadeControls)!=0){
			if(f_CreditsOn==0 && f_BadgesOn==0){
				// Both checks test f_mdis, and the first one sets it. One press therefore toggles
				// the controls once rather than switching them on and straight back off.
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
	public int m_GC_PostScore(int a_dummy,int a_dummy2){
		return 0;
	}
	public int m_GC_Badges(){
		return 0;
	}
	/**
	 * Inserts f_Score into this game type's top ten (slots (GameType-1)*10 onward) and pushes it
	 * onto the last-ten list 30 slots later, then saves.
	 */
	public int m_LoadMenu(){
		f_g=(f_GameType-1)*10;
		f_u=-1;
		f_n=0;
		while(f_n<=9){
			// Strictly greater, so a score equal to an existing entry goes below it. Only the
			// first slot it beats is kept.
			if(f_Score>f_High[f_g+f_n] && f_u==-1){
				f_u=f_n;
			}
			f_n+=1;
		}
		if(f_u>-1){
			f_n=9;
			// Shifts from the bottom up so nothing is overwritten before it is copied. The tenth
			// entry falls off.
			while(f_n>=f_u+1){
				f_High[f_g+f_n]=f_High[f_g+(f_n-1)];
				f_n+=-1;
			}
			f_High[f_g+f_u]=f_Score;
		}
		m_GC_PostScore(f_GameType,f_High[f_g]);
		m_GC_Badges();
		f_g+=30;
		// The last-ten list is a plain queue: every score is added and the oldest is dropped,
		// whatever its value.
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
	 * Each oval takes a 15-float record tagged -3716 in its first slot. The bound 37485 is 37500
	 * minus 15, so a full record always fits, and ovals past that are dropped. Offsets 8, 9, 13
	 * and 14 are left as they were.
	 */
	public int m_Oval(float f_X,float f_Y,float f_W,float f_H){
		// queue an oval draw command in the sprite buffer
		if(f_sprtup<37485){
			f_sprt[f_sprtup]=-3716.0f;
			f_sprt[f_sprtup+1]=f_X;
			f_sprt[f_sprtup+2]=f_Y;
			f_sprt[f_sprtup+6]=0.0f;
			f_sprt[f_sprtup+4]=f_W;
			f_sprt[f_sprtup+5]=f_H;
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
	 * f_u is the smaller screen dimension, so the circle fits either orientation. Each call
	 * advances the spinner angle f_wr by 16 degrees.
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
			// Eleven dots are spaced 16 degrees apart, and their alpha ramps from 0 to 1 along the
			// trail. This dark set sits 180 degrees from the light set drawn later.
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
		// Play starts only when flash is 0 and the pointer is strictly inside the central half of
		// the screen.
		if(flash==0 && f_mdAll2>0 && f_mx>bb_.bb__jscrw*0.25f && f_my>bb_.bb__jscrh*0.25f && f_mx<bb_.bb__jscrw*0.75f && f_my<bb_.bb__jscrh*0.75f){
			f_mdis=1;
			f_GameMode=1;
			m_Reload();
			bb_app.bb_app_SetUpdateRate(60);
		}
		return 0;
	}
	public int m_Ink(int c,int bright){
		int status=c;
		if(status==1){
			m_SetCol(255.0f,80.0f,80.0f,1.0f);
		}else if(status==2){
			m_SetCol(255.0f,180.0f,80.0f,1.0f);
		}else if(status==3){
			m_SetCol(255.0f,255.0f,80.0f,1.0f);
		}else if(status==4){
			m_SetCol(80.0f,255.0f,80.0f,1.0f);
		}else if(status==5){
			m_SetCol(80.0f,255.0f,255.0f,1.0f);
		}else if(status==6){
			m_SetCol(130.0f,130.0f,255.0f,1.0f);
		}else if(status==7){
			m_SetCol(180.0f,80.0f,255.0f,1.0f);
		}else if(status==8){
			m_SetCol(255.0f,80.0f,180.0f,1.0f);
		}else if(status==9){
			m_SetCol(255.0f,255.0f,255.0f,1.0f);
		}else{
			m_SetCol(180.0f,180.0f,180.0f,1.0f);
		}
		// bright 2 replaces the base colour with a lighter tint of it. Any c outside 1..9 gives
		// grey in both cases.
		if(bright==2){
			int status2=c;
			if(status2==1){
				m_SetCol(255.0f,140.0f,140.0f,1.0f);
			}else if(status2==2){
				m_SetCol(255.0f,210.0f,140.0f,1.0f);
			}else if(status2==3){
				m_SetCol(255.0f,255.0f,140.0f,1.0f);
			}else if(status2==4){
				m_SetCol(140.0f,255.0f,140.0f,1.0f);
			}else if(status2==5){
				m_SetCol(140.0f,255.0f,255.0f,1.0f);
			}else if(status2==6){
				m_SetCol(180.0f,180.0f,255.0f,1.0f);
			}else if(status2==7){
				m_SetCol(210.0f,140.0f,255.0f,1.0f);
			}else if(status2==8){
				m_SetCol(255.0f,140.0f,210.0f,1.0f);
			}else if(status2==9){
				m_SetCol(255.0f,255.0f,255.0f,1.0f);
			}else{
				m_SetCol(180.0f,180.0f,180.0f,1.0f);
			}
		}
		return 0;
	}
	/**
	 * Returns 1 if any of the ten touches lies strictly inside the box centred on (a_x1, a_y1).
	 * Points exactly on an edge do not count.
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
}

package com.RenveRex.BlockmanGets;

class bb__MyApp extends bb_app_App{
	float f_J_CLS_R=0.0f;
	float f_J_CLS_G=0.0f;
	float f_J_CLS_B=0.0f;
	float f_J_CLS_A=0.0f;
	float f_J_RetinaD=.0f;
	int[] f_imgd=new int[300];
	int f_n=0;
	int[] f_but=new int[20];
	int[] f_Set=new int[25];
	int[] f_chan=new int[33];
	int f_sprtup=0;
	float[] f_sprt=new float[37500];
	int f_mdAll=0;
	int[] f_tx=new int[10];
	int[] f_ty=new int[10];
	float f_J_Scale_X=0.0f;
	float f_J_Scale_Y=0.0f;
	float f_J_Rot=0.0f;
	float f_J_R=0.0f;
	float f_J_G=0.0f;
	float f_J_B=0.0f;
	float f_J_A=0.0f;
	int f_J_Font=0;
	int f_o=0;
	int f_LChan=0;
	bb_audio_Sound[] f_sfx=new bb_audio_Sound[100];
	
	/**
	 * Returns 1 while any input mapped to logical key k is held, else 0; unknown k values, and
	 * modes other than 0 and 1, return 0.
	 */
	public int m_PlayKey(int k){
		if(bb_.bb__iCadeControls==0){
			if(k==0){
				// Stick values beyond 0.4 count as pressed, so small drift is ignored.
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
				// k 99 is the only key that reads two on-screen buttons.
				if(bb_input.bb_input_KeyDown(27)!=0 || bb_input.bb_input_KeyDown(46)!=0 || bb_input.bb_input_KeyDown(8)!=0 || bb_input.bb_input_JoyDown(7, 0)!=0 
				|| f_but[16]!=0 || f_but[17]!=0){
					return  1;
				}
			}
		}
		
		// Mode 1 repeats mode 0 but with the letter key codes left out.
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
	 * Colour channels run 0 to 255, while alpha runs 0 to 1.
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
		
		m_ResetDraw();
		// Emptying the queue here drops every record queued since the last clear.
		f_sprtup=0;
		return 0;
	}
	
	public int m_SetSize(float x, float y){
		f_J_Scale_X=x;
		// Y defaults to x, so a single value scales both axes evenly.
		f_J_Scale_Y=x;
		
		if(y>-3717.0f){
			f_J_Scale_Y=y;
		}
		
		return 0;
	}
	
	// Queues one sprite record of 15 floats: image, x, y, rotation, scale x/y, frame, alpha, ..., r, g, b
	public int m_DrawImg(int image, float x, float y, float frame){
		// 37485 is 37500 minus one 15-float record, so the queue holds 2500 records and extra
		// calls are dropped silently. Slots 8, 9, 13 and 14 keep whatever was written there
		// before.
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
	
	public int m_Text(float x1, float y1, String s, float alignX, float alignY){
		int i=0;
		int control=0;
		int control2=0;
		float firstLetterX=0.0f;
		float firstLetterY=0.0f;
		float x=0.0f;
		float y=0.0f;
		// f_imgd holds three values per image; the first is the glyph advance and the second the
		// line height. With advance 16, "abc" and alignX 1, x moves back by 16*2*0.5 = 16, which
		// centres the middle glyph.
		x=x1+(float)Math.sin((-f_J_Rot-90.f)*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3]*f_J_Scale_X*(s.length()-1))*(alignX/2.0f);
		y=y1-(float)Math.cos((-f_J_Rot-90.f)*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3]*f_J_Scale_X*(s.length()-1))*(alignX/2.0f);
		x=x+(float)Math.sin(-f_J_Rot*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3+1]*f_J_Scale_Y)*((alignY-1.0f)/2.0f);
		y=y-(float)Math.cos(-f_J_Rot*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3+1]*f_J_Scale_Y)*((alignY-1.0f)/2.0f);
		i=0;
		control=0;
		control2=0;
		firstLetterX=x;
		firstLetterY=y;
		
		// Font 91 is always drawn white, and the colour stays white after the call returns.
		if(f_J_Font==91){
			f_J_R=255.0f;
			f_J_G=255.f;
			f_J_B=255.f;
		}
		while(i<=s.length()-1){
			// The frame is the character code minus 32, so a space gives frame 0; it is not drawn
			// but still advances.
			control=(int)s.charAt(i)-32;
			
			// a literal "\n" starts a new line
			if((int)s.charAt(i)==92 && (int)s.charAt(i+1)==110){
				i=i+1;	
				// Setting -32 skips both drawing and advancing for the marker.
				control=0-32;
				control2=control2+1;
				x=firstLetterX+(float)Math.sin((-f_J_Rot+180.f)*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3+1]*f_J_Scale_Y*(float)control2);
				y=firstLetterY-(float)Math.cos((-f_J_Rot+180.f)*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3+1]*f_J_Scale_Y*(float)control2);
			}
			
			if(control>0 && control<128){
				m_DrawImg(f_J_Font, x, y, control);	
			}
			
			if(control>0-32){
				x=x+(float)Math.sin((-f_J_Rot+90.f)*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3]*f_J_Scale_X);
				y=y-(float)Math.cos((-f_J_Rot+90.f)*bb_std_lang.D2R)*((float)f_imgd[f_J_Font*3]*f_J_Scale_X);
			}
			
			i=i+1;
		}
		
		return 0;
	}
	
	public int m_SetCol(float r, float g, float b, float a){
		f_J_R=r;
		f_J_G=g;
		f_J_B=b;
		
		if(a>-3717.0f){
			f_J_A=a;
		}
		
		return 0;
	}
	
	public int m_Rect(float x,  float y,  float w,  float h){
		if(f_sprtup<37485){
			// An image index of -3717 marks a rectangle record; its width and height go in the
			// scale slots.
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
		// f_n is a shared field that m_rstr also uses, so its value does not carry across calls.
		while(f_n<=9){
			if(f_tx[f_n]>x-((float)f_imgd[image*3]*f_J_RetinaD*f_J_Scale_X*.5f) && f_tx[f_n]<(float)f_imgd[image*3]*f_J_RetinaD*f_J_Scale_X*.5f+x && 
			 f_ty[f_n]>y-((float)f_imgd[image*3+1]*f_J_RetinaD*f_J_Scale_Y*.5f) && f_ty[f_n]<(float)f_imgd[image*3+1]*f_J_RetinaD*f_J_Scale_Y*.5f+y 
			 && f_mdAll>0){
				f_o=1;	
			}
			
			f_n=f_n+1;
		}

		return f_o;
	}
	
	public int m_PlaySFX(int s, float b, float c, float d){
		if(f_Set[5]==1 || f_Set[5]==2){
			// The channel index cycles 1..23 and then 0, so only 24 of the 33 entries in f_chan
			// are used.
			f_LChan=f_LChan+1;
			f_LChan=f_LChan%24;
			if(f_LChan<0){
				f_LChan=0;
			}
			if(f_LChan>31){
				f_LChan=0;
			}
			// Stopping the channel first lets a new sound reuse a channel that is still playing.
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
		// For s=7, n=3 and a="0", this builds "00007", and the last 3 characters give "007".
		String a2=a;
		f_n=1;
		while(f_n<=n){
			a2=a2+a;
			f_n=f_n+1;
			}
		a2=a2+String.valueOf(s);
		
		return bb_std_lang.slice(a2, -n);
	}
}

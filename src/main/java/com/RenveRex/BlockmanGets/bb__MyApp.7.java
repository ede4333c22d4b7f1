package com.RenveRex.BlockmanGets;

class bb__MyApp extends bb_app_App{
	int f_GameMode=0;

	//Controls
	float f_J_AX_Level=0.0f, f_J_AY_Level=0.0f;

	int f_J_Retina=0;
	float f_J_RetinaD=0.0f;

	int f_x=0;
	float f_GameScale=0.0f;

	//Gfx/misc
	bb_graphics_Image[] f_img=new bb_graphics_Image[100];
	int[] f_imgd=new int[300];
	int f_J_Loader=0, f_Paused=0, f_n=0;
	int[] f_BadgeGet=new int[15];
	int[] f_BadgeTick=new int[15];
	int[] f_but=new int[20];
	int[] f_Set=new int[25];

	int f_w=0, f_b=0;
	//System
	int f_fpsra=0;
	float f_scaleX=0.0f, f_scaleY=0.0f;
	int f_Orientation=0;
	int f_a=0;
	int f_lmsu=0, f_fpsu=0, f_fpsua=0;
	int f_mx=0, f_mwx=0, f_my=0, f_mwy=0, f_md=0, f_mdAll=0, f_mdAll2=0;
	int[] f_td=new int[10];
	int[] f_tx=new int[10];
	int[] f_ty=new int[10];
	int f_mdis=0, f_mdel=0;
	int f_kdis=0;
	int f_CreditsOn=0, f_BadgesOn=0;

	int f_J_Font=0;
	//Sfx
	bb_audio_Sound[] f_sfx=new bb_audio_Sound[100];

	int f_EndofGame=0;
	int f_DPadX=0, f_DPadY=0;
	float f_DPadZ=0.0f;
	float f_J_AX=0.0f, f_J_AY=0.0f, f_J_AXU=0.0f, f_J_AYU=0.0f;
	public int m_LoadFont( int iii,String file, int fW, int fH){
		if(f_J_Retina==2){
			file=file+"-hd";
		}
		if(f_J_Retina==4){
			file=file+"-hd2";
		}
		file=file+".png";
		// Font cells are 16 pixels scaled by the Retina factor; each slot keeps width, height and
		// 128 frames at f_imgd[iii*3..iii*3+2].
		f_img[iii]=bb_graphics.bb_graphics_LoadImage2(file,f_J_Retina*16,f_J_Retina*16,128,1);
		f_imgd[iii*3]=fW;
		f_imgd[iii*3+1]=fH;
		f_imgd[iii*3+2]=128;
		f_J_Font=iii;
		return 0;
	}
	public int m_LoadSFX( int fsnd){
		// Zero-pads to three digits: 5 loads "sfx/005.wav" and 42 loads "sfx/042.wav".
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
	public int m_Loader(){
		//Loader
		f_J_Retina=1;
		f_J_RetinaD=1.0f;
		// The second check overrides the first. A 700-pixel screen gets Retina 2 and "-hd" assets;
		// a 1300-pixel screen gets 4 and "-hd2".
		if(bb_graphics.bb_graphics_DeviceWidth()>630 || bb_graphics.bb_graphics_DeviceHeight()>630){f_J_Retina=2;f_J_RetinaD=0.5f;}
		if(bb_graphics.bb_graphics_DeviceWidth()>1230 || bb_graphics.bb_graphics_DeviceHeight()>1230){f_J_Retina=4;f_J_RetinaD=0.25f;}
		// Loads one asset per call and then advances the step. The step after 36 resets it to 0,
		// which ends loading because m_OnUpdate calls this only while it is above 0.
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
		if(f_J_Loader>0){
			f_J_Loader=f_J_Loader+1;
		}
		m_WaitStart(1);
		return 0;
	}
	public int m_ShowBadges(){
		m_ResetDraw();
		f_w=160;
		for(f_b=0;f_b<=12;f_b=f_b+1){
			if(f_BadgeTick[f_b]>0){
				f_BadgeTick[f_b]=f_BadgeTick[f_b]+1;
				// A 160-wide badge slides in 16 pixels per tick and reaches x=0 at tick 10. From
				// tick 230 it slides back out, and at 240 the slot is freed.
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
				// Only ids below 64 get an icon, matching the 64 frames loaded into image 80.
				if(f_BadgeGet[f_b]<64){
					m_SetSize(0.5f,-3717);
					m_DrawImg(80,f_x+(f_w-16),bb_.bb__jscrh-((f_b+1))*34+16,f_BadgeGet[f_b]);
					m_SetSize(1.0f,-3717);
				}
			}
		}
		return 0;
	}

	@Override
	public int m_OnUpdate(){//callback
		// Skipped when no millisecond has passed, to avoid dividing by zero.
		if(bb_app.bb_app_Millisecs()-f_lmsu>0){f_fpsu=1000/(bb_app.bb_app_Millisecs()-f_lmsu);}
		// Running average weighted 9:1 toward the old value; 60 with a new 30 gives (540+30)/10 =
		// 57.
		f_fpsua=(f_fpsua*9+f_fpsu)/10;
		f_lmsu=bb_app.bb_app_Millisecs();
		f_mwx=f_mx;
		f_mwy=f_my;
		f_mx=(int)(bb_input.bb_input_MouseX()/f_scaleX);
		f_my=(int)(bb_input.bb_input_MouseY()/f_scaleY);
		// On a fresh press the previous position equals the current one, so the first frame of a
		// drag has zero movement.
		if(f_md==0 && bb_input.bb_input_MouseDown(0)!=0){
			f_mwx=f_mx;
			f_mwy=f_my;
		}
		f_mdAll=bb_input.bb_input_MouseDown(0);
		f_mdAll2=bb_input.bb_input_MouseHit(0);
		for(f_n=0;f_n<=9;f_n=f_n+1){
			f_td[f_n]=0;
			// -3717 marks a touch slot that is not down this frame.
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
		if(f_mdAll==0){f_mdis=0;}
		if(f_mdel>0){f_mdel=f_mdel-1;}
		if(m_PlayKey(0)==0 && m_PlayKey(3)==0 && m_PlayKey(5)==0 && m_PlayKey(8)==0 && m_PlayKey(10)==0 && m_PlayKey(11)==0 && m_PlayKey(12)==0 && m_PlayKey(13)==0 && m_PlayKey(14)==0 && m_PlayKey(15)==0 && m_PlayKey(16)==0 && m_PlayKey(17)==0 && m_PlayKey(99)==0 && f_mdAll==0){
			f_kdis=0;
		}
		// Closing the credits or badges box sets both disable flags, so the same press cannot also
		// act on the menu. The flags stay set until every key listed above and the pointer are
		// released.
		if(f_kdis==0 && f_mdis==0 && m_PlayKey(99)!=0 && f_GameMode==1 && (f_CreditsOn==1 || f_BadgesOn==1)){
			f_CreditsOn=0;
			f_BadgesOn=0;
			f_kdis=1;
			f_mdis=1;
		}
		// Game states run only once loading has finished and f_J_Loader is back to 0.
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
		// Only the one-frame value 1 is cleared; 2 from iCade stays held. This clear runs after
		// the game update and before the D-pad below sets 1, so an on-screen press is seen by
		// exactly one following game update.
		for(f_n=0;f_n<=19;f_n=f_n+1){
			if(f_but[f_n]==1){
				f_but[f_n]=0;
			}
		}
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
			f_DPadX=(int)(64);
			if(f_Set[7]==2){
				f_DPadX=(int)(bb_.bb__jscrw/2);
			}
			f_DPadY=(int)(bb_.bb__jscrh-48*f_DPadZ);
			//Auto-scale dpad down if too wide
			f_DPadZ=1.5f;
			if(32.0f+(18*(16*f_GameScale))>bb_.bb__jscrh-72*f_DPadZ){
				f_DPadZ=1.2f;
			}
			// Stored as tenths, 15 or 12, inside the 8..25 range clamped above.
			f_Set[12]=(int)(f_DPadZ*10.0f);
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
			// In landscape with f_Set[7] at 0, a second pad mirrored on the right drives the same
			// buttons.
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
		if(bb_.bb__AccelerometerControls==1 && bb_.bb__iCadeControls==0){
			m_ResetDraw();
			m_SetSize(1.5f,-3717);
			m_SetCol(255,255,255,0.8f);
			f_J_AX=-(f_J_AX_Level-bb_input.bb_input_AccelX());
			f_J_AY=-(f_J_AY_Level-bb_input.bb_input_AccelY());
			// Each frame moves the shown tilt a quarter of the way toward the reading, then snaps
			// once within 0.005 so it settles exactly.
			f_J_AXU=f_J_AXU-(f_J_AXU-f_J_AX)/4.0f;
			f_J_AYU=f_J_AYU-(f_J_AYU-f_J_AY)/4.0f;
			if(bb_math.bb_math_Abs2(f_J_AXU-f_J_AX)<0.005f){
				f_J_AXU=f_J_AX;
			}
			if(bb_math.bb_math_Abs2(f_J_AYU-f_J_AY)<0.005f){
				f_J_AYU=f_J_AY;
			}
			// This button stores the current tilt as the new level, so later readings are measured
			// from it.
			if(m_Button(97,24.0f,bb_.bb__jscrh-24.0f,7)!=0){
				f_J_AX_Level=bb_input.bb_input_AccelX();
				f_J_AY_Level=bb_input.bb_input_AccelY();
			}
			m_SetCol(100,255,100,0.6f);
			m_SetSize(1.0f,-3717);
			m_Oval(24.0f+(f_J_AXU)*20.0f,bb_.bb__jscrh-24.0f+(f_J_AYU)*20.0f,4.0f,4.0f);
		}
		// iCade play ignores tilt, so every tilt value is held at zero.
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

package com.RenveRex.BlockmanGets;

class bb__MyApp extends bb_app_App {

	int f_GameMode=0;
	int f_GameType=0;
	int f_MenuIn=0;
	int f_Paused=0;
	int f_PausedMove=0;
	int f_PausedIn=0;
	int f_n=0;
	boolean f_Badge[]=new boolean[256];
	int f_Set[]=new int[2+16+3+4];
	int f_High[]=new int[150];
	int f_b=0;
	int f_Orientation=0;
	int f_mx=0;
	int f_my=0;
	int f_mwy=0;
	int f_md=0;
	int f_mdAll=0;
	int f_td[]=new int[1+9];
	int f_tx[]=new int[1+9];
	int f_ty[]=new int[1+9];
	int f_mdis=0;
	int f_kdis=0;
	int f_CreditsOn=0;
	int f_J_Font=0;
	int f_s=0;
	int f_x=0;
	int f_y=0;
	float f_BadgesScr=0f;
	float f_BadgesAimScr=0f;
	int f_m=0;
	int f_Score=0;
	int f_gw=0;
	int f_gh=0;
	int f_d=0;
	int f_Lives=0;
	int f_Level=0;
	int f_q=0;
	int f_EndofGame=0;
	int f_PausedMenu=0;
	int f_Ending=0;

	public int m_Touch(float fx,float fy,float fw,float fh){
		m_Rect(fx,fy,fw,fh);
		int t=0;
		f_n=0;
		do{
			// Slots 0..9 are checked, and edges are exclusive. This loop leaves the shared f_n at
			// 10.
			if( f_td[f_n]!=0 && f_tx[f_n]>fx && f_ty[f_n]>fy && f_tx[f_n]<(fx+fw) && f_ty[f_n]<(fy+fh) ) t=1;
			f_n+=1;
		}while( f_n<=9 );
		return t;
	}

	public int m_PauseMenu(){
		m_ResetDraw();
		// Overlay alpha grows with how far the panel has slid in. With jscrh 480 and f_PausedIn at
		// its 240 stop, alpha is 240/384 = 0.625.
		m_SetCol(0,0,0,(float)bb_math.bb_math_Abs(f_PausedIn)/((float)bb_.bb__jscrh*0.8f));
		m_Rect(0,0,(float)bb_.bb__jscrw,(float)bb_.bb__jscrh);
		// The panel slides 24 px per frame until it reaches half the screen height. Sliding out,
		// it steps back until past -64.
		if( f_PausedMove==1 && (float)f_PausedIn<(float)bb_.bb__jscrh/2.0f ) f_PausedIn+=24;
		if( f_PausedMove==-1 && f_PausedIn>-64 ) f_PausedIn-=24;
		// Clearing f_Paused ends the menu, because m_InGame calls this method only while f_Paused
		// is 1.
		if( f_PausedMove==-1 && f_PausedIn<-32 ) f_Paused=0;
		m_ResetDraw();
		if( f_Orientation==1 ){
			m_SetCol(255.0f,255.0f,10.0f,0.6f);
			m_Rect((float)bb_.bb__jscrw/2.0f-128.0f,(float)f_PausedIn-64.0f,256.0f,8.0f);
			m_SetCol(255.0f,150.0f,10.0f,0.7f);
			m_Rect((float)bb_.bb__jscrw/2.0f-140.0f,(float)f_PausedIn-52.0f,280.0f,104.0f);
			m_SetCol(10.0f,150.0f,255.0f,0.6f);
			m_Rect((float)bb_.bb__jscrw/2.0f-128.0f,(float)f_PausedIn+56.0f,256.0f,8.0f);
		}
		if( f_Orientation==0 ){
			m_SetCol(255.0f,255.0f,10.0f,0.6f);
			m_Rect((float)bb_.bb__jscrw/2.0f-96.0f,(float)f_PausedIn-92.0f,192.0f,8.0f);
			m_SetCol(255.0f,150.0f,10.0f,0.7f);
			m_Rect((float)bb_.bb__jscrw/2.0f-128.0f,(float)f_PausedIn-80.0f,256.0f,160.0f);
			m_SetCol(10.0f,150.0f,255.0f,0.6f);
			m_Rect((float)bb_.bb__jscrw/2.0f-96.0f,(float)f_PausedIn+84.0f,192.0f,8.0f);
		}
		if( f_Orientation==0 ){
			m_ResetDraw();
			m_SetSize(2.0f,-3717);
			// Every button here acts only while f_mdis is 0 and then sets it, so one press
			// triggers at most one action.
			if( m_Button(97,(float)bb_.bb__jscrw*0.25f,(float)f_PausedIn-200.0f,12+f_Set[6])!=0 && f_mdis==0 ){
				f_mdis=1;
				f_Set[6]=1-f_Set[6];
				m_PlaySFX(98,1.0f,1.0f,0.0f);
			}
			if( m_Button(97,(float)bb_.bb__jscrw*0.75f,(float)f_PausedIn-200.0f,15-(f_Set[7]==1 ? 1 : 0))!=0 && f_mdis==0 ){
				f_mdis=1;
				f_Set[7]=(f_Set[7]+1)%3;
				m_PlaySFX(98,1.0f,1.0f,0.0f);
			}
		}
		if( f_Orientation==1 ){
			m_ResetDraw();
			m_SetSize(2.0f,-3717);
			if( m_Button(97,(float)bb_.bb__jscrw*0.15f,(float)f_PausedIn,12+f_Set[6])!=0 && f_mdis==0 ){
				f_mdis=1;
				f_Set[6]=1-f_Set[6];
				m_PlaySFX(98,1.0f,1.0f,0.0f);
			}
			if( m_Button(97,(float)bb_.bb__jscrw*0.85f,(float)f_PausedIn,15-(f_Set[7]==1 ? 1 : 0))!=0 && f_mdis==0 ){
				f_mdis=1;
				f_Set[7]=(f_Set[7]+1)%3;
				m_PlaySFX(98,1.0f,1.0f,0.0f);
			}
		}
		m_SetSize(2.0f,-3717);
		m_SetCol(50.0f,50.0f,250.0f,1.0f);
		// Resume leaves f_Paused at 1 so the panel can slide out. The check above clears it once
		// f_PausedIn drops below -32.
		if( m_Button(97,(float)bb_.bb__jscrw/2.0f,(float)f_PausedIn,3)!=0 && f_mdis==0 ){
			f_Paused=1;
			f_PausedMove=-1;
			f_mdis=1;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// f_PausedMenu is the keyboard focus: -1 quit, 0 resume, 1 music. Key 10 activates the
		// focused button.
		if( f_PausedMenu==0 ){
			m_SetSize(2.5f,-3717);
			m_SetCol(255.0f,255.0f,100.0f,1.0f);
			m_DrawImg(97,(float)bb_.bb__jscrw/2.0f,(float)f_PausedIn,6.0f);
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
		f_x=(int)((float)bb_.bb__jscrw/2.0f-140.0f);
		f_y=f_PausedIn-64;
		if( f_Orientation==0 ){
			f_x=(int)((float)bb_.bb__jscrw/2.0f-96.0f);
			f_y=f_PausedIn-96;
		}
		if( m_Button(97,f_x,f_y,1)!=0 && f_mdis==0 ){
			f_Paused=0;
			f_PausedMove=-1;
			// Quit hides the panel at once instead of sliding it out.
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
		f_x=(int)((float)bb_.bb__jscrw/2.0f+140.0f);
		f_y=f_PausedIn-64;
		if( f_Orientation==0 ){
			f_x=(int)((float)bb_.bb__jscrw/2.0f+96.0f);
			f_y=f_PausedIn-96;
		}
		if( m_Button(97,f_x,f_y,f_s)!=0 && f_mdis==0 ){
			// With music available, f_Set[5] cycles 0..3. Without it, f_Set[5] toggles 0/1, and
			// any other value is forced to 0 (3 gives -2, which becomes 0).
			if( bb_.bb__HasMusic==1 ) f_Set[5]=(f_Set[5]+1)%4;
			if( bb_.bb__HasMusic==0 ){
				f_Set[5]=1-f_Set[5];
				if( f_Set[5]<0 || f_Set[5]>1 ) f_Set[5]=0;
			}
			f_mdis=1;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		// Music settings 1..3 add a small marker, images 8..10.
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
				f_Set[5]=(f_Set[5]+1)%4;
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
		m_Text((float)bb_.bb__jscrw/2.0f,(float)bb_.bb__jscrh-100.0f,"Move Speed",1.0f,1.0f);
		f_m=1;
		do{
			m_SetCol(0,80.0f,0,0.8f);
			// Square m sets speed 9-m, so the squares run from 8 at the left to 1 at the right. A
			// square lights when f_Set[2] <= 9-m, so speed 5 lights squares 1..4.
			if( f_Set[2]<=9-f_m ) m_SetCol(100.0f,255.0f,100.0f,0.9f);
			// Touch applies every frame it is held, with no f_mdis latch.
			if( m_Touch((float)bb_.bb__jscrw/2.0f-144.0f+(float)(f_m*32),(float)bb_.bb__jscrh-64.0f,28.0f,28.0f)!=0 ) f_Set[2]=9-f_m;
			f_m+=1;
		}while( f_m<=8 );
		if( m_PlayKey(99)!=0 && f_kdis==0 ){
			f_kdis=1;
			f_Paused=1;
			f_PausedMove=-1;
			m_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}

	public int m_InGame(){
		m_ResetDraw();
		f_MenuIn=-32;
		// Pausing always restores the focus to the resume button.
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
			// Each game type owns ten entries from (f_GameType-1)*10; type 2 reads f_High[10..19].
			// A score equal to an entry ranks above it.
			if( f_Score>=f_High[(f_GameType-1)*10+f_m] && f_n==0 ) f_n=f_m+1;
			f_m+=1;
		}while( f_m<=9 );
		int ct=f_n;
		if( ct==1 ) newText="1st!";
		if( ct==2 ) newText="2nd";
		if( ct==3 ) newText="3rd";
		if( ct==4 ) newText="4th";
		if( ct==5 ) newText="5th";
		if( ct==6 ) newText="6th";
		if( ct==7 ) newText="7th";
		if( ct==8 ) newText="8th";
		if( ct==9 ) newText="9th";
		if( ct==10 ) newText="10th";
		return newText;
	}

	public int m_GameOver(){
		if( f_Ending>0 ){
			// Alpha rises 1/40 per frame and caps at 0.7 from frame 28.
			float newAlpha=(float)f_Ending/40.0f;
			if( newAlpha>0.7f ) newAlpha=0.7f;
			m_SetCol(0.0f,0.0f,0.0f,newAlpha);
			m_Rect(-1.0f,-1.0f,(float)bb_.bb__jscrw+2.0f,(float)bb_.bb__jscrh+2.0f);
			// The text moves 12 px per frame up to 45% of the height. With jscrh 480 the cap of
			// 216 is reached at frame 18.
			f_y=f_Ending*12;
			if( (float)f_y>(float)bb_.bb__jscrh*0.45f ) f_y=(int)((float)bb_.bb__jscrh*0.45f);
			m_ResetDraw();
			m_SetCol(255.0f,255.0f,0.0f,0.5f);
			m_Rect(-1.0f,(float)bb_.bb__jscrh*0.45f-8.0f,f_y*2,16.0f);
			m_SetCol(255.0f,128.0f,0.0f,0.5f);
			m_Rect((float)bb_.bb__jscrw-(float)(f_y*2),(float)bb_.bb__jscrh*0.55f-8.0f,f_y*2+1,16.0f);
			m_ResetDraw();
			m_SetSize(3.0f,-3717);
			m_SetCol(255.0f,180.0f,180.0f,1.0f);
			f_J_Font=91;
			m_Text(0.35f*(float)bb_.bb__jscrw,(float)f_y,"GAME",1.0f,1.0f);
			m_Text(0.65f*(float)bb_.bb__jscrw,(float)bb_.bb__jscrh-(float)f_y,"OVER",1.0f,1.0f);
			// Called first only to set f_n; the label is fetched again below.
			m_MyNth();
			if( f_n>0 ){
				m_SetSize(1.0f,-3717);
				m_SetCol(0.0f,125.0f,255.0f,0.5f);
				m_Rect((float)bb_.bb__jscrw*0.35f,(float)bb_.bb__jscrh-((float)f_y/1.5f)-16.0f,(float)bb_.bb__jscrw*0.3f,32.0f);
				m_SetSize(1.2f,-3717);
				m_SetCol(100.0f,255.0f,100.0f,1.0f);
				m_Text((float)bb_.bb__jscrw*0.5f,(float)bb_.bb__jscrh-(float)f_y/1.5f,"New Highscore\\n           "+m_MyNth(),0.5f,2.0f);
			}
		}
		if( f_GameMode==10 ){
			f_Ending+=1;
			// After 90 frames in mode 10 this switches to mode 2. f_Ending restarts at 75 and
			// falls 2 per frame, so it reaches 0 in 38 frames.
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
		m_Rect((float)bb_.bb__jscrw*0.1f,(float)bb_.bb__jscrh*0.2f,(float)bb_.bb__jscrw*0.8f,(float)bb_.bb__jscrh*0.6f);
		m_SetCol(100.0f,0.0f,0.0f,0.8f);
		m_Rect((float)bb_.bb__jscrw*0.12f,(float)bb_.bb__jscrh*0.22f,(float)bb_.bb__jscrw*0.76f,(float)bb_.bb__jscrh*0.56f);
		m_SetCol(255.0f,255.0f,255.0f,1.0f);
		f_y=0;
		m_SetSize(1.5f,-3717);
		if( f_Orientation==0 ) m_SetSize(1.5f,-3717);
		m_Text((float)bb_.bb__jscrw*0.5f,(float)f_y+(float)bb_.bb__jscrh*0.24f,"A Game By",1.0f,0.0f);
		f_y+=20;
		m_Text((float)bb_.bb__jscrw*0.5f,(float)f_y+(float)bb_.bb__jscrh*0.24f,"Alex Rowan",1.0f,0.0f);
		f_y+=20;
		m_Text((float)bb_.bb__jscrw*0.5f,(float)f_y+(float)bb_.bb__jscrh*0.24f,"gamestudio.example",1.0f,0.0f);
		f_y+=40;
		m_Text((float)bb_.bb__jscrw*0.5f,(float)f_y+(float)bb_.bb__jscrh*0.24f,"Created using",1.0f,0.0f);
		f_y+=20;
		m_Text((float)bb_.bb__jscrw*0.5f,(float)f_y+(float)bb_.bb__jscrh*0.24f,"Monkey",1.0f,0.0f);
		f_y+=20;
		m_Text((float)bb_.bb__jscrw*0.5f,(float)f_y+(float)bb_.bb__jscrh*0.24f,"MonkeyCoder.co.nz",1.0f,0.0f);
		f_y+=40;
		// Any press closes the credits.
		if( f_mdAll>0 && f_mdis==0 ){
			f_mdis=1;
			f_CreditsOn=0;
			m_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		return 0;
	}

	// Badge entries are "name|detail"
	public String m_BadgeID(int fi){
		int ct=fi;
		String name="";
		if( ct==0 ) name="Test Badge|This is a Test Badge which has no purpose.";
		return name;
	}

	public String m_BadgeName(int fi){
		return bb_std_lang.split(m_BadgeID(fi),"|")[0];
	}

	public String m_BadgeDetail(int fi){
		return bb_std_lang.split(m_BadgeID(fi),"|")[1];
	}

	public int m_BadgesBox(){
		m_ResetDraw();
		m_SetCol(255.0f,125.0f,0.0f,0.8f);
		m_Rect((float)bb_.bb__jscrw*0.1f,-1.0f,(float)bb_.bb__jscrw*0.8f,(float)bb_.bb__jscrh+2.0f);
		m_SetCol(100.0f,0.0f,0.0f,0.8f);
		m_Rect((float)bb_.bb__jscrw*0.12f,-1.0f,(float)bb_.bb__jscrw*0.76f,(float)bb_.bb__jscrh+2.0f);
		m_SetCol(255.0f,255.0f,255.0f,1.0f);
		f_y=(int)f_BadgesScr;
		f_q=-1;
		if( m_PlayKey(0)!=0 ) f_BadgesAimScr+=-16.0f;
		if( m_PlayKey(8)!=0 ) f_BadgesAimScr+=16.0f;
		// The list cannot scroll above its top.
		if( f_BadgesAimScr>0.0f ) f_BadgesAimScr=0.0f;
		if( f_md>0 && (float)f_mx>(float)bb_.bb__jscrw*0.12f ){
			f_d=f_mwy-f_my;
			// Drag distance is scaled by 1.5.
			f_BadgesAimScr-=(float)f_d*1.5f;
		}
		// The scroll closes one sixth of the gap per frame and snaps once within 6. From 0 toward
		// -120, the first frame gives -20.
		f_BadgesScr+=-((f_BadgesScr-f_BadgesAimScr)/6.0f);
		if( bb_math.bb_math_Abs2(f_BadgesScr-f_BadgesAimScr)<6.0f ) f_BadgesScr=f_BadgesAimScr;
		f_b=0;
		while( f_b<=-1 ){
			if( f_y>-72 && (float)f_y<(float)bb_.bb__jscrh+72.0f ){
				m_SetSize(2.0f,-3717);
				m_Alpha(0.5f);
				if( f_Badge[f_b] ) m_Alpha(1.0f);
				m_Text(0.18f*(float)bb_.bb__jscrw,(float)(f_y+16),m_BadgeName(f_b),0.0f,0.0f);
				if( f_Badge[f_b] ){
					m_SetSize(1.0f,-3717);
					if( m_Button(80,(float)bb_.bb__jscrw*0.8f,(float)(f_y+32),f_b)!=0 ) f_q=f_b;
				}
			}
			f_y+=72;
			f_b+=1;
		}
		// f_q is reset each frame, so the detail panel shows only while a badge button reports a
		// press.
		if( f_q>-1 ){
			m_SetCol(0,40.0f,80.0f,0.7f);
			m_Rect(-1.0f,(float)bb_.bb__jscrh*0.5f-120.0f,(float)bb_.bb__jscrw+2.0f,320.0f);
			m_SetCol(255.0f,255.0f,255.0f,1.0f);
			m_SetSize(3.0f,-3717);
			m_DrawImg(80,(float)bb_.bb__jscrw*0.5f,(float)bb_.bb__jscrh*0.5f,f_q);
			m_SetSize(1.5f,-3717);
			m_Text(0.15f*(float)bb_.bb__jscrw,(float)bb_.bb__jscrh*0.5f+120.0f,m_BadgeDetail(f_q),0.0f,0.0f);
		}
		return 0;
	}
}

package com.RenveRex.BlockmanGets;

class bb__MyApp extends bb_app_App{
public int m_AddPart(float t_fx,float t_fy,int t_ft){
	// Particle count by type: 3 for types 0 and 1, 12 for other types above 1, 2 for types 7 and
	// 8, and 24 for type 6.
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
		// The scan never stops early, so the highest-numbered free slot wins. When all 128 slots
		// are busy this particle is skipped.
		while(f_n<=127){
			if(this.f_Part[f_n*10]==0.0f){
				f_f=f_n*10;
			}
			f_n=f_n+1;
		}
		if(f_f>-1){
			// A non-zero first float marks the slot busy. The slot counts as free again only once
			// this value is back to 0.
			this.f_Part[f_f]=90.0f;
			this.f_Part[f_f+1]=bb_random.bb_random_Rnd2(-8.0f,8.0f)+t_fx;
			this.f_Part[f_f+2]=bb_random.bb_random_Rnd2(-8.0f,8.0f)+t_fy;
			this.f_Part[f_f+3]=bb_random.bb_random_Rnd2(-1.0f,1.0f);
			this.f_Part[f_f+4]=bb_random.bb_random_Rnd2(2.0f,6.0f);
			// Default colour. Type 4 sets these same values again.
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
				// The two type-8 particles get angles 180 degrees apart, turned a further 18
				// degrees per f_Dead, so they fly in opposite directions at speed 8.
				f_r=f_Dead*18+f_m*180;
				this.f_Part[f_f+3]=(float)Math.sin(((float)(f_r))*bb_std_lang.D2R)*8.0f;
				this.f_Part[f_f+4]=-(float)Math.cos(((float)(f_r))*bb_std_lang.D2R)*8.0f;
			}
		}
		f_m=f_m+1;
	}
	return 0;
}
public int m_SetRot(float t_fr){
	// The angle is stored negated.
	f_J_Rot=-t_fr;
	return 0;
}
/**
 * m_GetLevel reads each string as 16 rows of 16 digits. Any number outside 0 to 10 gets the last
 * layout.
 */
public String m_GetLev(int t_fn){
	int t_=t_fn;
	String m_="";
	if(t_==0){
		m_="0000000001000000011101010001001001000101110101100001110100010000010000000111011001101011010001000000101000010001110110001101110100000010100000000111011000110110000100001010001001010111101010000100000000001010011110101110001001000010001110100001100010000000";
	}else if(t_==1){
		m_="0000010000000000010101011010111001000000101010000110111010100010000000100010100001111010100010110000001011111000011101100000001001000000011011100001111101000000110100010101111000010100010000000100010101110110000101010000001001110101101010100000000000100000";
	}else if(t_==2){
		m_="0000100000010000011000111100011000001001100100001011110110111101000001000010000001010001100010100101101111011010000010000001000001101011110101100010000000000100100011011011000110111000000111011000001111000001001011100111010001000100001000100001000110001000";
	}else if(t_==3){
		m_="0000000100001000011111010100101000010001010110100100010101000010011111010101111000000001000000101101110110101000000100000010111001110111111010000100000000001011010111011110100000010001000010100111010101000010000001010101101001111101010010100000000001100000";
	}else if(t_==4){
		m_="0001110000000000010010010110111001100011010001000100100000010001000111011011101101001000100100010110001011000100000011100001011001101000011100000010001101000110100010010001001011011101101110001000100000010010001000101100011001110110100100100000000000111000";
	}else if(t_==5){
		m_="0000000000000000011111011011111001000101101000100001010000101000011101011010111001000000000000100101101111011010000100011000100011000100001000111101010110101011000100011000100001000100001000100101011111101010000100011000100001110101101011100000010000100000";
	}else if(t_==6){
		m_="0000000000000000011110101110111001000010001000000101111110101010010100000000101001000111110110100111010000010000000101010100011001000101000101000110110111110101010000000000010100001110101100000110111010011110010000101100001001011000010110100000001100000000";
	}else if(t_==7){
		m_="0000000010000000011101101011101000010010000000100101101010101110010000001010100001011110101000100000000010101110110111100000000000000000011110110111010100000000010001010111101000010101000000100111010101011010010000000100100001011101011011100000000100000000";
	}else if(t_==8){
		m_="0001000110001000010001000010001001110101101011100100010000100010010111011011101001000000000000100111011111101110000000000000000011101110011101110000000110000000011111011011111001000001100000100101110110111010010100000000101001000111111000100001000000001000";
	}else if(t_==9){
		m_="0000000001000000010111110101011001010001000100000101010101011101000001000100010101111110111100000100000000000110010110111101011001010010000100000001000011111010011110101000001000000010001110101011101110000000000000000010111001011101011000100000000100001000";
	}else if(t_==10){
		m_="0000000110000000011011011010101000000100001010100111011011101000000001001000001001110101101111100001000100001000110111000110001111000110001110110001000010001000011111011010111001000001001000000001011101101110010101000010000001010101101101100000000110000000";
	}else{
		m_="0000000110000000011111011011111001000001100000100001110000111000010110011001101000000011110000000111100000011110010111111111101001000001100000100101110110111010000001000010000011110001100011110000011111100000011100000000111001000111111000100001000000001000";
	}
	return m_;
}
public int m_GetLevel(){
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
	// These draws are discarded, but they advance the seeded generator. Adding or removing any
	// draw before the final counting pass changes every generated level.
	f_m=1;
	while(f_m<=16){
		f_a=(int)bb_random.bb_random_Rnd2(1.0f,2.0f);
		f_m=f_m+1;
	}
	f_c =(int) (float) Math.floor(bb_random.bb_random_Rnd2(0.0f,6.0f));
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
	// Taking the floor of a value below 10.9 gives a layout index from 0 to 10.
	f_MapString=m_GetLev((int) (float) Math.floor(bb_random.bb_random_Rnd2(0.0f,10.9f)));
	f_r=(int) (float) Math.floor(bb_random.bb_random_Rnd2(0.0f,3.9f));
	f_x=0;
	while(f_x<=f_gw-1){
		f_y=0;
		while(f_y<=f_gh-1){
			// Each cell holds 10 ints and a row holds 20 cells. For example, x=3, y=2 gives
			// (2*20+3)*10=430.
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
				// With f_r=1 the columns flip, so x=1 reads map column 15. f_r=2 flips both axes
				// and f_r=3 flips only the rows.
				if(f_r==1){
					f_a=(f_y-1)*16+((17-f_x)-1);
				}
				if(f_r==2){
					f_a=((17-f_y)-1)*16+((17-f_x)-1);
				}
				if(f_r==3){
					f_a=((17-f_y)-1)*16+(f_x-1);
				}
				if(f_a>-1 && f_a<this.f_MapString.length()){
					this.f_Grid[f_ID]=(int)this.f_MapString.charAt(f_a)-48;
				}
				// Slot 1 keeps the raw 0/1 wall flag. The next pass overwrites slot 0 with a tile
				// shape and reads neighbours from slot 1 only.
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
			// The fixed 17 treats every cell right of column 17 or below row 17 as wall, which
			// ties these checks to an 18-cell grid.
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
			// Walls become shapes 1 to 16 and open cells become 17. Placement and m_move test for
			// that value.
			this.f_Grid[f_ID]=t_sh-23;
			this.f_Grid[f_ID+5]=0;
			if(this.f_Grid[f_ID]==17){
				// Slot 5 flags every open cell, and f_All counts them.
				this.f_Grid[f_ID+5]=1;
				f_All+=1;
			}
			f_y=f_y+1;
		}
		f_x=f_x+1;
	}
	// place the player on a free cell near the centre
	do{
		// This repeats until it hits an open cell within two cells of the centre. It never ends if
		// there is none.
		f_x=(int)bb_random.bb_random_Rnd2((float)(f_gw/2-2),(float)(f_gw/2+2));
		f_y=(int)bb_random.bb_random_Rnd2((float)(f_gh/2-2),(float)(f_gh/2+2));
		f_ID=(f_y*20+f_x)*10;
	}while(!(this.f_Grid[f_ID]==17));
	// Clearing the 17 keeps later placements off the player's cell.
	this.f_Grid[f_ID]=0;
	f_px=f_x;
	f_py=f_y;
	f_pox=0;
	f_poy=0;
	f_panim=0;
	f_pd=3;
	f_p=f_Level;
	if(f_GameType==1){
		f_p=f_Level-2;
	}
	if(f_p>10){
		f_p=10;
	}
	f_m=0;
	// The inclusive loop places f_p+1 objects. For a negative f_p it places none.
	while(f_m<=f_p){
		do{
			f_x=(int)bb_random.bb_random_Rnd2(0.0f,(float)(f_gw));
			f_y=(int)bb_random.bb_random_Rnd2(0.0f,(float)(f_gh));
			f_q =(int) (float) Math.floor(bb_random.bb_random_Rnd2(0.0f,10.0f));
			f_ID=(f_y*20+f_x)*10;
		}while(!(this.f_Grid[f_ID]==17));
		this.f_Grid[f_ID]=18;
		f_c=1;
		// f_q picks the object kind, and each kind unlocks at a level that depends on the game
		// type.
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
				f_q =(int) (float) Math.floor(bb_random.bb_random_Rnd2(0.0f,10.0f));
				// Candidates within 5 cells of the player on both axes are moved to (0,0). That is
				// a border wall cell, never 17, so the loop tries again.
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
	int t_total=0;
	f_x=0;
	while(f_x<=f_gw){
		f_y=0;
		while(f_y<=f_gh){
			f_ID=(f_y*20+f_x)*10;
			// Each open cell counts 1 with a chance of about 85 percent, each 18 adds 40 and each
			// 20 adds 15. These draws also consume the seeded sequence.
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
	// Game type 3 weighs as 4. Type 2 at level 3 gives 3*2*15+15=105, capped at 20 below the
	// total.
	f_Target=f_Level*f_t*15+15;
	if(f_Target>t_total-20){
		f_Target=t_total-20;
	}
	return 0;
}
public int m_move(int t_fn,int t_fp){
	int m_=0;
	// 1 means the cell can be entered: codes 17 to 29, or code 0 while t_fp is 1 and f_Blue is
	// positive.
	if(t_fp==1 && f_Blue>0 && t_fn==0){
		m_=1;
	}else if(t_fn>16 && t_fn<30){
		m_=1;
	}else{
		m_=0;
	}
	return m_;
}
int f_GameType=0;
int f_n=0;
int f_c=0;
int f_r=0;
int f_a=0;
int f_kdis=0;
float f_J_Rot=0.0f;
int f_x=0;
int f_y=0;
int f_t=0;
int f_m=0;
int f_L_R=0;
int f_L_G=0;
int f_L_B=0;
int f_gw=0;
int f_gh=0;
int f_L_Rot=0;
int f_ID=0;
/**
 * 10 ints per cell and 20 cells per row.
 */
int[] f_Grid=new int[4800];
int f_Dead=0;
int f_PathTo=0;
int[] f_Path=new int[4800];
int f_px=0;
int f_py=0;
int f_Shield=0;
int f_pox=0;
int f_poy=0;
int f_Blue=0;
int f_pd=0;
int f_Target=0;
int f_panim=0;
int f_p=0;
int f_f=0;
/**
 * 128 particles of 10 floats each.
 */
float[] f_Part=new float[1280];
int f_PathAt=0;
int f_All=0;
int f_Eaten=0;
int f_Level=0;
String f_MapString="";
int[] f_matrix=new int[10];
int f_q=0;
}

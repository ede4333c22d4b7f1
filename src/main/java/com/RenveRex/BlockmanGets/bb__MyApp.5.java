package com.RenveRex.BlockmanGets;

class bb__MyApp extends bb_app_App{

	int f_Paused, f_n;
	int[] f_but = new int[20], f_Set = new int[25];
	int f_c, f_v, f_w;
	int f_Orientation, f_a, f_mx, f_my, f_mdAll, f_mdis, f_kdis, f_J_Font, f_s, f_x, f_y, f_t, f_Score;
	int f_L_R, f_L_G, f_L_B;
	float f_GameScale;
	int f_gw, f_gh, f_L_Rot, f_ID;
	int[] f_Grid = new int[4800];
	int f_Dead, f_PlotX, f_pdx, f_pdy, f_d, f_PathTo;
	int[] f_Path = new int[4800];
	int f_px, f_py, f_Shield, f_pox, f_poy;
	int f_Blue, f_pd, f_Target, f_panim, f_p;
	float[] f_Part = new float[1280];
	int f_Lives, f_All, f_Eaten, f_Level, f_EndofGame, f_BonusGets, f_e, f_Moved, f_sfxr;
	int f_cl, f_cr, f_cd, f_cu, f_PlotY, f_ShowScore;
	public int m_Game(){
		m_CLS2D (f_L_R / 3, f_L_G / 3, f_L_B / 3, 1);
		f_J_Font = 91;
		int minDist = 4000, targetX = -1, targetY = -1;
		
		// Set game scale
		f_GameScale = 1;
		// The smaller per-axis scale keeps the whole grid of 16-pixel tiles on screen.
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
		f_w = 0;
		f_L_Rot = (f_L_Rot + 1) % 360;

		// Draw tiles
		for (f_x = 0; f_x <= f_gw - 1; f_x = f_x + 1){
			for (f_y = 0; f_y <= f_gh - 1; f_y = f_y + 1){
				// Each grid cell is 10 ints and rows are always 20 cells apart, whatever f_gw is.
				// Slot 0 is the tile, 2 the highlight timer, 4 the vertical scroll offset and 5
				// the mint flag. 4800 ints allow up to 24 rows.
				f_ID = (f_y * 20 + f_x) * 10;
				drawX = originX + f_x * (16 * f_GameScale);
				drawY = originY + f_y * (16 * f_GameScale);
				
				drawY = drawY + f_Grid[f_ID + 4]; //scrolling
				
				// Animation
				if (f_Grid[f_ID + 4] < 0){
					f_v = 1;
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
				// A positive offset slides the tile down off screen. The clamp to jscrh + 10 fails
				// this test next frame, so the tile then stays parked.
				if (f_Grid[f_ID + 4] > 0 && f_Grid[f_ID + 4] < bb_.bb__jscrh){
					f_v = 1;
					f_Grid[f_ID + 4] = (int)(f_Grid[f_ID + 4] + bb_random.bb_random_Rnd2(12, 20));
					if (f_Grid[f_ID + 4] > bb_.bb__jscrh){
						f_Grid[f_ID + 4] = (int)(bb_.bb__jscrh + 10);
					}
				}
				
				f_s = f_Grid[f_ID];
				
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
					f_Grid[f_ID + 2] = f_Grid[f_ID + 2] - 1;
					m_Ink ((int)bb_random.bb_random_Rnd2(1, 6), 1);
					m_SetSize(bb_random.bb_random_Rnd2(0.8f, 3) * f_GameScale, -3717);
				}
				// Draw iso tiles
				if (f_s > 17 && f_s < 30){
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
							// f_d is the squared distance from the mouse to the player's drawn
							// centre. Because minDist starts at 4000, a tap only picks a tile when
							// it is within about 63 pixels of the player.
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
								// A tile is appended only if it is orthogonally next to the last
								// entry, and only while fewer than 128 entries exist. Entry n
								// keeps x at n*4 and y at n*4+1, and entry 0 is never used.
								if ( (f_x == f_Path[f_PathTo * 4] - 1 || f_x == f_Path[f_PathTo * 4] + 1) && f_y == f_Path[f_PathTo * 4 + 1] || (f_y == f_Path[f_PathTo * 4 + 1] - 1 || f_y == f_Path[f_PathTo * 4 + 1] + 1) && f_x == f_Path[f_PathTo * 4]){
									f_PathTo = f_PathTo + 1;
									f_Path[f_PathTo * 4] = f_x;
									f_Path[f_PathTo * 4 + 1] = f_y;
									f_mdis = 1;
									m_PlaySFX (9, bb_random.bb_random_Rnd2(0.8f, 1.2f), 1, 0);
								}
							}
							
							// Begin a path
							if (f_PathTo == 0){
								// The first entry must touch the player's current tile.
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
					// The frame cycles 33 to 40, advancing every 4 rotation ticks. A shield shifts
					// it to the next 8 frames.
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
				f_s = f_Grid[(f_y * 20 + f_x) * 10];
				
				drawX = originX + f_x * (16 * f_GameScale);
				drawY = originY + f_y * (16 * f_GameScale);
				drawY = drawY + f_Grid[f_ID + 4]; // apply scroll 
				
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
		f_pdx = (int)(drawX);
		f_pdy = (int)(drawY);
		if (f_Dead == 0){
			if (f_Blue > 0){
				m_SetCol(100, 255, 255, 1);
			}
			// The frame is direction*2, plus 1 while moving.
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
			// The sprite turns 90 degrees every 8 frames and steps one frame every 6. A life is
			// lost only after frame 56 and once all tiles have settled.
			f_Dead = f_Dead + 1;
			m_AddPart(f_pdx, f_pdy, 8);
			m_SetRot( (float)Math.floor( (float)( f_Dead / 8)) * 90);
			if (f_Dead < 48){
				m_DrawImg(1, drawX, drawY, 8 + (float)Math.floor( (float)( f_Dead / 6)));
			}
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
			// The bonus drains up to 5 units a frame at 5 points each. The level only advances
			// once it reaches 0 and no tile is still scrolling.
			for (f_n = 1; f_n <= 5; f_n = f_n + 1){
				if (f_BonusGets > 0){
					f_BonusGets = f_BonusGets - 1;
					f_Score = f_Score + 5;
				}
			}
			
			f_Dead = f_Dead - 1;
			m_SetRot( (float)Math.floor( (float)(f_Dead / 8)) * 90); //land on last frame
			// Hop height for the win animation. Negative values are clamped to 0, so the sprite
			// stays grounded.
			f_e = bb_math.bb_math_Abs((f_Dead - 16) * ((f_Dead - 8) / 4)) - 160; // movement
			if (f_e < 0){
				f_e = 0;
			}
			if (f_Dead > -48){
				m_DrawImg(1, drawX, drawY - f_e, 16 + (float)Math.floor( (float)(bb_math.bb_math_Abs(f_Dead ) / 6)));
			}
			if (f_Dead < -56 && f_v == 0 && f_BonusGets == 0){
				f_Dead = 0;
				f_Level = f_Level + 1;
				m_GetLevel();
			}
		}
		
		// Move player
		f_Moved = 0;
		f_s = 3;
		
		// The offset's sign gives the direction. It grows by 3 pixels a frame and commits the tile
		// step once past 16: 3, 6, 9, 12, 15, 18 is five frames after the start.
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
		// Blue is charged once for each arrival on an empty tile.
		if (f_Grid[f_ID] == 0 && f_Moved == 1 && f_pox == 0 && f_poy == 0 && f_Blue > 0){
			f_Blue = f_Blue - 1;
			m_PlaySFX(6, 1, 1, 0);
		}
		if (f_Grid[f_ID] == 17){
			f_Grid[f_ID] = 0;
			f_Score = f_Score + 5;
			// f_v is reused here as the eat volume, 2 or 3 giving 2/3 or full volume. This leaves
			// f_v nonzero, so the button and touch movement blocks below skip this frame.
			f_v = f_Grid[f_ID + 5] + 2;
			// if it holds a mint grant a score bonus
			if (f_Grid[f_ID + 5] == 1){
				f_Score = f_Score + 15;
				f_Grid[f_ID + 5] = 0;
				f_Eaten = f_Eaten + 1;
			}
			f_sfxr = 1 - f_sfxr; //toggle the eat sfx
			
			// f_s is reused as a flag for whether a countdown sound played for this f_Target
			// value. If none did, the alternating eat sound plays instead.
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
			for (f_x = 0; f_x <= f_gw; f_x = f_x + 1){
				for (f_y = 0; f_y <= f_gh; f_y = f_y + 1){
					if (f_Grid[(f_y * 20 + f_x) * 10] == 0){
						f_Grid[(f_y * 20 + f_x) * 10] = 17;
						// New tiles flash their highlight for 60 to 150 frames.
						f_Grid[(f_y * 20 + f_x) * 10 + 2] = (int)bb_random.bb_random_Rnd2(60, 150);
					}
				}
			}
			m_AddPart(f_pdx, f_pdy, 2);
		}
		// Shields
		if (f_Grid[f_ID] == 19){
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
			f_Blue = f_Blue + 5;
			f_Grid[f_ID] = 0;
			m_AddPart(f_pdx, f_pdy, 5);
		}
		// Mint
		if (f_Grid[f_ID + 5] == 1){
			f_Grid[f_ID + 5] = 0;
			f_Eaten = f_Eaten + 1;
		}
		// Deaths
		if (f_Grid[f_ID] == 25){
			f_Grid[f_ID] = 0;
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
		
		if (f_kdis > 0){
			if (f_Paused == 0 && f_EndofGame == 0){
				f_kdis = f_kdis - 1;
			}
		}
		f_cl = 1;
		f_cr = 1;
		f_cd = 1;
		f_cu = 1;
		
		// Each flag is 1 when m_move allows entering that neighbour. Movement input and the
		// boxed-in check both depend on these values.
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
				drawY = drawY + f_Grid[f_ID + 4]; //scrolling
				m_DrawImg(1, drawX, drawY, 49);
			}
		}
		
		// Follow the path
		if (f_mdis == 0 && f_PathTo > 0 && f_pox == 0 && f_poy == 0){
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
		if (f_mx < (f_gw - 1) * (16 * f_GameScale) + originX && f_my < (f_gh - 1) * (16 * f_GameScale) + originY){
			f_c = 1;
		}
		
		// Reset Alpha and Color
		m_ResetDraw();
		
		// draw path circle
		if (f_mdAll == 0){
			f_PlotX = -1;
			f_PlotY = -1;
		}
		// The circle tool anchors at the first touch point. A drag of more than 32 pixels sets
		// f_but slots 5, 3, 8 and 0, the same indices the key checks below use for right, left,
		// down and up.
		if (f_Paused == 0 && f_EndofGame == 0 && (f_c == 0 || f_PlotX > -1) && f_Set[7] == 1 && f_mdAll > 0){ //disable board touch when using the circle tool
			f_c = 0;
			f_mdis = 1;
			if (f_PlotX < 0){
				f_PlotX = f_mx;
				f_PlotY = f_my;
			}
			if (f_PlotX > 0){
				m_SetCol(255, 255, 0, 0.2f);
				m_Oval(f_PlotX, f_PlotY, 16 * 4, 16 * 4);
				m_SetCol(0, 0, 0, 0.2f);
				m_Oval(f_PlotX, f_PlotY, 16 * 4 - 4, 16 * 4 - 4);
				m_SetCol(255, 125, 0, 0.4f);
				m_Oval(f_mx, f_my, 24, 24);
				
				// Check directions
				if (f_mx - 32 > f_PlotX){
					f_but[6 - 1] = 1;
				}
				if (f_mx + 32 < f_PlotX){
					f_but[4 - 1] = 1;
				}
				if (f_my - 32 > f_PlotY){
					f_but[9 - 1] = 1;
				}
				if (f_my + 32 < f_PlotY){
					f_but[1 - 1] = 1;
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
			// Being unable to move in all four directions ends the level. It is a death if targets
			// remain and a win otherwise.
			if (f_EndofGame == 0 && f_Paused == 0){
				if (f_Target > 0 && f_Dead == 0){
					f_Dead = 1;
					// OH NO! YOU DIED.
					m_PlaySFX(3, 1, 1, 0);
				}
				if (f_Target < 1 && f_Dead == 0){
					// Reaching the goal is a win. Every target eaten past the goal becomes bonus,
					// and the completion bonuses add up: 99% or more gives 1000+1500+2500+5000 =
					// 10000.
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
		
		// The key repeat delay is f_Set[2]*3 frames. f_kdis only counts down while the game is
		// neither paused nor over.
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
			// Particles use 128 slots of 10 floats: life, position, velocity and RGB at 6 to 8.
			// Alpha fades as life/90.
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
			for (f_n = 1; f_n <= f_Lives; f_n = f_n + 1){
				f_x = f_x - 24;
				f_c = 1;
				// The last life blinks for 15 of every 30 frames while dying. Java's % keeps the
				// sign, so a negative f_Dead during a win never blinks.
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
			
			originX = (bb_.bb__jscrw - (16 * f_gw * f_GameScale + 32)) / 2;
			float f = bb_.bb__jscrw - originX;
			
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

}

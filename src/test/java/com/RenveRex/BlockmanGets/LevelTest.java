/*
 * Checks the level builder directly and through play. m_Level sets an 18x18 board, a game type and
 * a level number, then calls m_GetLevel, and m_Countable totals what the goal could ask for. One
 * test builds the same level twice and checks that the result repeats, that the edges are walled,
 * that the goal leaves slack, and that type 3 is harder than type 1. The other starts a game and
 * matches each powerup tile to a glow sprite.
 */
package com.RenveRex.BlockmanGets;

import static org.junit.Assert.*;

import org.junit.Test;

public class LevelTest extends GameCase{
	/**
	 * The grid, the player's cell and f_Target are left on f_game for the caller to read.
	 */
	int m_Level(int t_type,int t_level){
		f_game.f_gw=18;
		f_game.f_gh=18;
		f_game.f_GameType=t_type;
		f_game.f_Level=t_level;
		return f_game.m_GetLevel();
	}

	// What the goal may at most be: every dot, box and bomb counted.
	int m_Countable(){
		int t_total=0;
		for(int t_x=0;t_x<=18;t_x=t_x+1){
			for(int t_y=0;t_y<=18;t_y=t_y+1){
				int t_s=f_game.f_Grid[m_Cell(t_x,t_y)];
				// A dot counts 1, a box 40 and a bomb 15, so three dots and one box give 43.
				if(t_s==17){
					t_total=t_total+1;
				}
				if(t_s==18){
					t_total=t_total+40;
				}
				if(t_s==20){
					t_total=t_total+15;
				}
			}
		}
		return t_total;
	}

	@Test
	public void m_LevelIsTheSameEachTimeWalledAndFair(){
		m_Level(3,10);
		// The grid is cloned because the second build may write into the same array.
		int[] t_first=f_game.f_Grid.clone();
		int t_px=f_game.f_px;
		int t_target=f_game.f_Target;
		m_Level(3,10);
		assertArrayEquals(t_first,f_game.f_Grid);
		assertEquals(t_px,f_game.f_px);
		assertEquals(t_target,f_game.f_Target);
		// Every cell of rows 0 and 17 and of columns 0 and 17 must hold a tile from 1 to 16.
		for(int t_i=0;t_i<=17;t_i=t_i+1){
			int[] t_border={m_Cell(t_i,0),m_Cell(t_i,17),m_Cell(0,t_i),m_Cell(17,t_i)};
			for(int t_id:t_border){
				assertTrue(f_game.f_Grid[t_id]>=1 && f_game.f_Grid[t_id]<=16);
			}
		}
		assertEquals(0,f_game.f_Grid[m_Cell(f_game.f_px,f_game.f_py)+1]);
		// The goal must stay at least 20 below everything countable.
		assertTrue(f_game.f_Target<=m_Countable()-20);
		// Level 2 of type 3 must ask for more than level 2 of type 1.
		m_Level(1,2);
		int t_easy=f_game.f_Target;
		m_Level(3,2);
		assertTrue(f_game.f_Target>t_easy);
	}

	@Test
	public void m_PowerupGlowsFollowTheirOwnTileAsItDrops(){
		// Only one frame runs after the Space press, so the tiles are still dropping; m_ToGame
		// waits 110 frames for them to settle.
		m_ToMenu();
		m_Key(32,1);
		m_Frames(1);
		int t_n=0;
		for(int t_x=0;t_x<=17;t_x=t_x+1){
			for(int t_y=0;t_y<=17;t_y=t_y+1){
				int t_s=f_game.f_Grid[m_Cell(t_x,t_y)];
				if(t_s>=18 && t_s<=21){
					// Sprites take 15 floats each. t_n jumps to the next entry whose first value
					// is 1 and seventh is 48, so the glows must come in the same order as this
					// scan: x outer, y inner.
					while(!(f_game.f_sprt[t_n]==1.0f && f_game.f_sprt[t_n+6]==48.0f)){
						t_n=t_n+15;
					}
					assertEquals(m_CellX(t_x),f_game.f_sprt[t_n+1],0.01f);
					// The cell's field 4 is added to the row's y, so the glow must follow the
					// tile's drop offset.
					assertEquals(m_CellY(t_y)+f_game.f_Grid[m_Cell(t_x,t_y)+4],f_game.f_sprt[t_n+2],0.01f);
					t_n=t_n+15;
				}
			}
		}
		// This fails if the scan found no powerup tile at all.
		assertTrue(t_n>0);
	}
}

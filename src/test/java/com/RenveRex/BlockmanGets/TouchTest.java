/*
 * Moves the player by touch along a corridor of three dots to its right. The tests use a press
 * beside the player, a dragged path when f_Set[6] is 1, a stick when f_Set[7] is 1, and the
 * on-screen arrow pad.
 */
package com.RenveRex.BlockmanGets;

import static org.junit.Assert.*;

import org.junit.Test;

public class TouchTest extends GameCase{
	/**
	 * The player's column when m_Corridor built the corridor.
	 */
	int f_x;

	// A game whose player has dots to the right and nothing else open.
	int m_Corridor(){
		m_ToGame();
		f_x=f_game.f_px;
		return m_Ahead(17,17,17);
	}

	@Test
	public void m_PressBesideThePlayerWalksThere(){
		m_Corridor();
		m_Press(m_CellX(f_x+1),m_CellY(f_game.f_py));
		m_Frames(6);
		assertEquals(f_x+1,f_game.f_px);
	}

	@Test
	public void m_DragLaysAPathThePlayerFollows(){
		m_Corridor();
		f_game.f_Set[6]=1;
		// Pressing two cells in turn lays a path two long, and the player has not moved yet.
		// Setting the end cell's field 4 to -200 must move its marker (first value 1, seventh 49)
		// by the same amount. After the release, the player walks the path within 14 frames and
		// the path is cleared.
		m_Press(m_CellX(f_x+1),m_CellY(f_game.f_py));
		m_Press(m_CellX(f_x+2),m_CellY(f_game.f_py));
		assertEquals(2,f_game.f_PathTo);
		assertEquals(f_x,f_game.f_px);
		f_game.f_Grid[m_Cell(f_x+2,f_game.f_py)+4]=-200;
		m_Press(m_CellX(f_x+2),m_CellY(f_game.f_py));
		int t_n=0;
		while(!(f_game.f_sprt[t_n]==1.0f && f_game.f_sprt[t_n+6]==49.0f && f_game.f_sprt[t_n+1]==m_CellX(f_x+2))){
			t_n=t_n+15;
		}
		assertEquals(m_CellY(f_game.f_py)+f_game.f_Grid[m_Cell(f_x+2,f_game.f_py)+4],f_game.f_sprt[t_n+2],0.01f);
		m_Release();
		m_Frames(14);
		assertEquals(f_x+2,f_game.f_px);
		assertEquals(0,f_game.f_PathTo);
	}

	@Test
	public void m_DragAwayFromThePressIsAStick(){
		m_Corridor();
		f_game.f_Set[7]=1;
		// A press at (160,400) dragged 40 pixels right must push the player one cell right.
		m_Press(160.0f,400.0f);
		m_Press(200.0f,400.0f);
		m_Frames(6);
		assertEquals(f_x+1,f_game.f_px);
	}

	@Test
	public void m_DPadArrowsMoveThePlayer(){
		m_Corridor();
		// This point must be the pad's right arrow, since the player moves one cell right.
		m_Press(112.0f,408.0f);
		m_Frames(6);
		assertEquals(f_x+1,f_game.f_px);
	}
}

/*
 * Plays single moves on a running game, with the grid rewritten around the player. Dots and mint
 * cells score, a box or a bomb refills eaten cells, and a ghost or a shield changes what the next
 * steps may cross. Being boxed in ends the level as a loss, or as a win past the goal. m_WalkTo,
 * m_Step and m_Settle cap every wait, so a broken move fails instead of hanging.
 */
package com.RenveRex.BlockmanGets;

import static org.junit.Assert.*;

import org.junit.Test;

public class PlayTest extends GameCase{
	// Holds the key until the player reaches column t_x; returns the frames it took.
	int m_WalkTo(int t_code,int t_x){
		int t_n=0;
		bb_input.bb_input_Keys[t_code]=1;
		// The walk gives up after 40 frames, and the assert below then fails.
		while(f_game.f_px!=t_x && t_n<40){
			m_Frames(1);
			t_n=t_n+1;
		}
		bb_input.bb_input_Keys[t_code]=0;
		assertEquals(t_x,f_game.f_px);
		return t_n;
	}

	int m_Step(){
		return m_WalkTo(39,f_game.f_px+1);
	}

	// Runs frames until the level ends one way or the other.
	int m_Settle(){
		int t_n=0;
		// As the tests below expect, f_Dead is 1 for a loss and -1 for a win while the level ends;
		// the wait is capped at 600 frames.
		while(f_game.f_Dead!=0 && t_n<600){
			m_Frames(1);
			t_n=t_n+1;
		}
		return t_n;
	}

	// A cell more than t_far cells away (or within t_near) that holds a dot, eaten for the test.
	int m_Eat(int t_near,int t_far){
		for(int t_x=1;t_x<=16;t_x=t_x+1){
			for(int t_y=1;t_y<=16;t_y=t_y+1){
				// The distance is the larger of the column and row gaps, so a diagonal neighbour
				// is at 1. Only inner cells 1 to 16 are scanned, and the first dot in the band is
				// cleared.
				int t_d=Math.max(Math.abs(t_x-f_game.f_px),Math.abs(t_y-f_game.f_py));
				if(f_game.f_Grid[m_Cell(t_x,t_y)]==17 && t_d>=t_near && t_d<=t_far){
					f_game.f_Grid[m_Cell(t_x,t_y)]=0;
					return m_Cell(t_x,t_y);
				}
			}
		}
		fail("no dot to eat");
		return 0;
	}

	@Test
	public void m_HeldArrowStepsAndEatsDotsAndMints(){
		m_ToGame();
		int t_x=f_game.f_px;
		int t_target=f_game.f_Target;
		// Three dots lie ahead, and field 5 is 0 on the first and 1 on the second. The first step
		// scores 5 and the second 20 more, 25 in all, and each dot lowers f_Target by one.
		m_Ahead(17,17,17);
		f_game.f_Grid[m_Cell(t_x+1,f_game.f_py)+5]=0;
		f_game.f_Grid[m_Cell(t_x+2,f_game.f_py)+5]=1;
		assertEquals(0,f_game.f_cl);
		// A held arrow must finish a step within 7 frames.
		assertTrue(m_Step()<=7);
		assertEquals(5,f_game.f_Score);
		assertEquals(t_target-1,f_game.f_Target);
		m_Step();
		assertEquals(25,f_game.f_Score);
		assertEquals(t_target-2,f_game.f_Target);
	}

	@Test
	public void m_BoxRefillsEveryEatenCell(){
		m_ToGame();
		// A dot at least 8 cells away is eaten first. Stepping onto the box (18) must put a dot
		// back there, with field 2 above 0.
		int t_far=m_Eat(8,20);
		m_Ahead(18);
		m_Step();
		assertEquals(17,f_game.f_Grid[t_far]);
		assertTrue(f_game.f_Grid[t_far+2]>0);
	}

	@Test
	public void m_BombRefillsOnlyNearby(){
		m_ToGame();
		// One dot 2 to 4 cells away and one 8 or more away are eaten. The bomb (20) must refill
		// only the near one.
		int t_near=m_Eat(2,4);
		int t_far=m_Eat(8,20);
		m_Ahead(20);
		m_Step();
		assertEquals(17,f_game.f_Grid[t_near]);
		assertEquals(0,f_game.f_Grid[t_far]);
	}

	@Test
	public void m_GhostCrossesEatenCellsForFiveSteps(){
		m_ToGame();
		// The ghost, an eaten gap, then a dot. Taking the ghost sets f_Blue to 5, and crossing the
		// gap uses one, leaving 4.
		m_Ahead(21,0,17);
		m_Step();
		assertEquals(5,f_game.f_Blue);
		m_Step();
		assertEquals(4,f_game.f_Blue);
	}

	@Test
	public void m_ShieldSavesOnceFromADeadlyCell(){
		m_ToGame();
		// A shield, two cells of 25, then a dot. The first 25 uses up the shield and scores 100
		// instead of killing, and the second sets f_Dead to 1.
		m_Ahead(19,25,25,17);
		m_Step();
		assertEquals(1,f_game.f_Shield);
		int t_score=f_game.f_Score;
		m_Step();
		assertEquals(0,f_game.f_Shield);
		assertEquals(0,f_game.f_Dead);
		assertEquals(t_score+100,f_game.f_Score);
		m_Step();
		assertEquals(1,f_game.f_Dead);
	}

	@Test
	public void m_BoxedInShortOfTheGoalCostsALife(){
		m_ToGame();
		// Walls (1) on all four sides short of the goal: the next frame sets f_Dead to 1. After
		// settling, one life is lost, the level stays 1 and the player's field 4 is left negative.
		m_Around(1,1,1,1);
		m_Frames(1);
		assertEquals(1,f_game.f_Dead);
		m_Settle();
		assertEquals(2,f_game.f_Lives);
		assertEquals(1,f_game.f_Level);
		assertTrue(f_game.f_Grid[m_Cell(f_game.f_px,f_game.f_py)+4]<0);
	}

	@Test
	public void m_BoxedInPastTheGoalGivesTheBonusAndTheNextLevel(){
		m_ToGame();
		// The goal is passed by 3 and everything is eaten, so the level is won: f_Dead is -1,
		// f_BonusGets is 3, and the score rises by exactly 10015.
		f_game.f_Target=-3;
		f_game.f_Eaten=f_game.f_All;
		int t_score=f_game.f_Score;
		m_Around(1,1,1,1);
		m_Frames(1);
		assertEquals(-1,f_game.f_Dead);
		assertEquals(3,f_game.f_BonusGets);
		m_Settle();
		assertEquals(2,f_game.f_Level);
		assertEquals(t_score+10000+15,f_game.f_Score);
	}

	@Test
	public void m_LastLifeLostEndsTheGame(){
		m_ToGame();
		// With one life left, the same loss ends the game.
		f_game.f_Lives=1;
		m_Around(1,1,1,1);
		m_Frames(1);
		m_Settle();
		assertEquals(0,f_game.f_Lives);
		assertEquals(1,f_game.f_EndofGame);
	}
}

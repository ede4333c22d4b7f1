/*
 * Opens the pause panel from a running game with Escape and waits 14 frames for it to show. The
 * tests check the panel's buttons and its sound key, check that quitting enters the score in the
 * high tables, and check what suspend and resume do during a game and on the menu.
 */
package com.RenveRex.BlockmanGets;

import static org.junit.Assert.*;

import java.io.File;
import org.junit.Test;

public class PauseTest extends GameCase{
	int m_OpenPanel(){
		m_ToGame();
		m_Key(27,1);
		assertEquals(1,f_game.f_Paused);
		return m_Frames(14);
	}

	@Test
	public void m_PanelButtonsSetTheControlsAndResume(){
		m_OpenPanel();
		// The left button toggles f_Set[6], and the right one steps f_Set[7] through 1, 2 and 0.
		m_Click(80.0f,48.0f);
		assertEquals(1,f_game.f_Set[6]);
		m_Click(80.0f,48.0f);
		assertEquals(0,f_game.f_Set[6]);
		int[] t_cycle={1,2,0};
		for(int t_want:t_cycle){
			m_Click(240.0f,48.0f);
			assertEquals(t_want,f_game.f_Set[7]);
		}
		m_Click(62.0f,430.0f);
		assertEquals(8,f_game.f_Set[2]);
		m_Click(286.0f,430.0f);
		assertEquals(1,f_game.f_Set[2]);
		// The resume click leaves f_Paused at 1 until the panel has closed 14 frames later, and
		// the game must not have ended.
		m_Click(160.0f,248.0f);
		assertEquals(1,f_game.f_Paused);
		m_Frames(14);
		assertEquals(0,f_game.f_Paused);
		assertEquals(0,f_game.f_EndofGame);
	}

	@Test
	public void m_SoundKeyOnlyTogglesWithoutMusic(){
		m_OpenPanel();
		// Right moves the focus to item 1, where Space toggles f_Set[5] off, on and off again.
		m_Key(39,1);
		assertEquals(1,f_game.f_PausedMenu);
		int[] t_cycle={0,1,0};
		for(int t_want:t_cycle){
			m_Key(32,1);
			assertEquals(t_want,f_game.f_Set[5]);
		}
	}

	@Test
	public void m_PauseButtonOpensThePanel(){
		m_ToGame();
		m_Click(16.0f,16.0f);
		assertEquals(1,f_game.f_Paused);
	}

	@Test
	public void m_QuitEndsTheGameAndTheScoreIsTabled(){
		m_OpenPanel();
		f_game.f_Score=500;
		// Against an empty table 500 ranks first. With 900 at f_High[10] and 100 at f_High[11] it
		// ranks second.
		assertEquals("1st!",f_game.m_MyNth());
		f_game.f_High[10]=900;
		f_game.f_High[11]=100;
		f_game.f_High[40]=70;
		assertEquals("2nd",f_game.m_MyNth());
		m_Click(64.0f,152.0f);
		assertEquals(1,f_game.f_EndofGame);
		assertEquals(0,f_game.f_Paused);
		// The menu is back 91 frames after quitting. 500 goes in at f_High[11], pushing 100 down
		// to 12, and at f_High[40], pushing 70 down to 41. A new game loads the saved entry.
		m_Frames(91);
		assertEquals(1,f_game.f_GameMode);
		assertEquals(500,f_game.f_High[11]);
		assertEquals(100,f_game.f_High[12]);
		assertEquals(500,f_game.f_High[40]);
		assertEquals(70,f_game.f_High[41]);
		assertEquals(500,m_NewGame().f_High[11]);
	}

	@Test
	public void m_SuspendPausesAGameAndSaves(){
		// Suspending a game pauses it with f_PausedIn at 240, drops the update rate to 5 and
		// writes the state file. Resume restores 60 but leaves the game paused. On the menu (mode
		// 1), suspend does not pause.
		m_ToGame();
		f_game.m_OnSuspend();
		assertEquals(1,f_game.f_Paused);
		assertEquals(240,f_game.f_PausedIn);
		assertEquals(5,bb_app.bb_app_UpdateRate);
		assertTrue(new File(System.getProperty("state.file")).exists());
		f_game.m_OnResume();
		assertEquals(60,bb_app.bb_app_UpdateRate);
		assertEquals(1,f_game.f_Paused);
		f_game.f_GameMode=1;
		f_game.m_OnSuspend();
		assertEquals(0,f_game.f_Paused);
	}
}

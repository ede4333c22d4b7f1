/*
 * Round-trips the saved state. m_Reload saves f_game, splits the text on "|", may overwrite one
 * field, writes the text back and builds a new game that loads it. The tests check that settings,
 * badges and high scores survive, that a bad checksum resets only its own block, and that settings
 * outside their range come back clamped.
 */
package com.RenveRex.BlockmanGets;

import static org.junit.Assert.*;

import org.junit.Test;

public class StateTest extends GameCase{
	// Saves, changes one field of the saved state and starts again from it.
	bb__MyApp m_Reload(int t_field,String t_value){
		f_game.m_Save();
		String[] t_fields=bb_std_lang.split(bb_app.bb_app_LoadState(),"|");
		// A negative field number leaves the text as it was saved.
		if(t_field>=0){
			t_fields[t_field]=t_value;
		}
		bb_app.bb_app_SaveState(String.join("|",t_fields));
		return m_NewGame();
	}

	@Test
	public void m_WhatIsSavedIsLoaded(){
		f_game.f_Set[2]=6;
		f_game.f_Set[6]=1;
		f_game.f_Badge[3]=true;
		f_game.f_Badge[200]=true;
		f_game.f_High[5]=1234;
		f_game.f_High[59]=77;
		bb__MyApp t_back=m_Reload(-1,"");
		assertEquals(6,t_back.f_Set[2]);
		assertEquals(1,t_back.f_Set[6]);
		assertTrue(t_back.f_Badge[3]);
		assertTrue(t_back.f_Badge[200]);
		assertFalse(t_back.f_Badge[4]);
		assertEquals(1234,t_back.f_High[5]);
		assertEquals(77,t_back.f_High[59]);
	}

	@Test
	public void m_BlockWithAWrongChecksumIsReset(){
		f_game.f_Set[5]=0;
		f_game.f_Set[2]=6;
		f_game.f_Badge[3]=true;
		f_game.f_High[12]=300;
		f_game.f_High[2]=200;
		// m_Reload always saves f_game, so each reload starts from the values set above. Field 25
		// resets the settings (f_Set[5] to 1, f_Set[2] to 4) but keeps the badges and scores.
		// Field 34 clears the badges. Field 76 clears f_High[12] but keeps f_High[2].
		bb__MyApp t_back=m_Reload(25,"1");
		assertEquals(1,t_back.f_Set[5]);
		assertEquals(4,t_back.f_Set[2]);
		assertTrue(t_back.f_Badge[3]);
		assertEquals(300,t_back.f_High[12]);
		t_back=m_Reload(34,"1");
		assertFalse(t_back.f_Badge[3]);
		t_back=m_Reload(76,"1");
		assertEquals(0,t_back.f_High[12]);
		assertEquals(200,t_back.f_High[2]);
	}

	@Test
	public void m_OutOfRangeSettingsAreClamped(){
		// 12 for f_Set[2] comes back as 4, 3 for f_Set[10] as 64 and 5 for f_Set[12] as 10, while
		// 100 for f_Set[11] is kept.
		f_game.f_Set[2]=12;
		f_game.f_Set[10]=3;
		f_game.f_Set[11]=100;
		f_game.f_Set[12]=5;
		bb__MyApp t_back=m_Reload(-1,"");
		assertEquals(4,t_back.f_Set[2]);
		assertEquals(64,t_back.f_Set[10]);
		assertEquals(100,t_back.f_Set[11]);
		assertEquals(10,t_back.f_Set[12]);
	}
}

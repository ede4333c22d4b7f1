package com.RenveRex.BlockmanGets;

import static org.junit.Assert.*;

import org.junit.Test;

public class MenuTest extends GameCase{
	int m_Playing(){
		int t_n=0;
		for(bb_audio_Sound t_s:bb_audio.bb_audio_Playing){
			if(t_s!=null){
				t_n=t_n+1;
			}
		}
		return t_n;
	}

	@Test
	public void m_ArrowsChooseTheTypeAndSpaceStartsIt(){
		m_ToMenu();
		// Up from 2 gives 1, and left at 1 stays 1. Down then right reaches 3, and a further down
		// stays at 3.
		assertEquals(2,f_game.f_GameType);
		m_Key(38,1);
		assertEquals(1,f_game.f_GameType);
		m_Key(37,1);
		assertEquals(1,f_game.f_GameType);
		m_Key(40,1);
		m_Key(39,1);
		assertEquals(3,f_game.f_GameType);
		m_Key(40,1);
		assertEquals(3,f_game.f_GameType);
		// Space is held, not tapped. The first frame gives mode 11 and the next gives mode 10,
		// with 3 lives, level 1 and a positive goal.
		bb_input.bb_input_Keys[32]=1;
		m_Frames(1);
		assertEquals(11,f_game.f_GameMode);
		m_Frames(1);
		assertEquals(10,f_game.f_GameMode);
		assertEquals(3,f_game.f_Lives);
		assertEquals(1,f_game.f_Level);
		assertTrue(f_game.f_Target>0);
	}

	@Test
	public void m_ClickOnATypeButtonStartsThatType(){
		m_ToMenu();
		// This point on the 320x480 screen must hit type 1's button, and one click starts that
		// type at once.
		m_Click(96.0f,216.0f);
		assertEquals(1,f_game.f_GameType);
		assertEquals(10,f_game.f_GameMode);
	}

	@Test
	public void m_SoundButtonSwitchesTheEffects(){
		m_ToMenu();
		// Channels are emptied first, so only the click's own sound is counted: switching off
		// plays none, and switching on plays one.
		java.util.Arrays.fill(bb_audio.bb_audio_Playing,null);
		m_Click(160.0f,32.0f);
		assertEquals(0,f_game.f_Set[5]);
		assertEquals(0,m_Playing());
		m_Click(160.0f,32.0f);
		assertEquals(1,f_game.f_Set[5]);
		assertEquals(1,m_Playing());
	}

	@Test
	public void m_ICadeButtonSwitchesLettersToButtons(){
		m_ToMenu();
		// Once this is switched on, a held W no longer counts for m_PlayKey(0). A typed 'w' sets
		// f_but[0] to 2 and counts, and an 'e' clears it to 0. Switching off also turns the
		// keyboard queue off.
		m_Click(282.0f,38.0f);
		assertEquals(1,bb_.bb__iCadeControls);
		bb_input.bb_input_Keys[87]=1;
		assertEquals(0,f_game.m_PlayKey(0));
		bb_input.bb_input_Keys[87]=0;
		bb_input.bb_input_Chars.append('w');
		m_Frames(1);
		assertEquals(2,f_game.f_but[0]);
		assertEquals(1,f_game.m_PlayKey(0));
		bb_input.bb_input_Chars.append('e');
		m_Frames(1);
		assertEquals(0,f_game.f_but[0]);
		m_Click(282.0f,38.0f);
		assertEquals(0,bb_.bb__iCadeControls);
		assertEquals(0,bb_input.bb_input_Keyboard);
	}

	@Test
	public void m_LogoOpensTheCreditsAndAPressOrEscapeClosesThem(){
		m_ToMenu();
		// Each click on the logo toggles the credits. Escape closes them and leaves the menu (mode
		// 1) running instead of quitting.
		m_Click(250.0f,440.0f);
		assertEquals(1,f_game.f_CreditsOn);
		m_Click(250.0f,440.0f);
		assertEquals(0,f_game.f_CreditsOn);
		m_Click(250.0f,440.0f);
		assertEquals(1,f_game.f_CreditsOn);
		m_Key(27,1);
		assertEquals(0,f_game.f_CreditsOn);
		assertEquals(1,f_game.f_GameMode);
	}

	@Test
	public void m_EscapeOnTheMenuQuits(){
		m_ToMenu();
		bb_input.bb_input_Keys[27]=1;
		// Quitting must show as a RuntimeException with an empty message, the form that
		// Device.g_Call saves on and exits.
		try{
			m_Frames(1);
			fail("the menu did not quit");
		}catch(RuntimeException t_e){
			assertEquals("",t_e.getMessage());
		}
	}

	@Test
	public void m_ScoresArePaddedOnTheLeft(){
		// The number is padded on the left with the given string up to the width: 7 at width 3
		// with "0" gives "007".
		assertEquals("007",f_game.m_rstr(7,3,"0"));
		assertEquals("   12345",f_game.m_rstr(12345,8," "));
	}
}

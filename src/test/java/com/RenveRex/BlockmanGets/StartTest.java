/*
 * Checks loading. After 40 frames from a fresh start, every listed image and sound slot is filled,
 * the loader flag is off and the menu is sliding in. A change of screen size reloads the assets at
 * a new scale and switches to landscape.
 */
package com.RenveRex.BlockmanGets;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest extends GameCase{
	@Test
	public void m_LoaderLoadsEveryAssetThenTheMenuRuns(){
		m_Frames(40);
		int[] t_images={1,2,80,90,91,92,93,94,95,96,97,98,99};
		for(int t_i:t_images){
			assertNotNull("image "+t_i,f_game.f_img[t_i]);
		}
		int[] t_sounds={1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,95,98,99};
		for(int t_s:t_sounds){
			assertNotNull("sound "+t_s,f_game.f_sfx[t_s]);
		}
		assertEquals(0,f_game.f_J_Loader);
		assertEquals(1,f_game.f_GameMode);
		assertTrue(f_game.f_MenuIn>-32);
	}

	@Test
	public void m_NewScreenSizeReloadsAtItsScaleAndLayout(){
		m_ToMenu();
		assertEquals(0,f_game.f_Orientation);
		// The 700x500 screen is picked up on the next frame, which restarts the loader. After it,
		// f_J_Retina is 2, image 97's first f_imgd value is 64 and the orientation is 1.
		bb_graphics.bb_graphics_Width=700;
		bb_graphics.bb_graphics_Height=500;
		m_Frames(1);
		assertEquals(1,f_game.f_J_Loader);
		m_Frames(40);
		assertEquals(0,f_game.f_J_Loader);
		assertEquals(2,f_game.f_J_Retina);
		assertEquals(64,f_game.f_imgd[97*3]);
		// Only the 256-pixel "-hd" sheet holds all sixteen 64-pixel frames.
		assertNotNull(f_game.f_img[97].f_frames[15]);
		assertEquals(1,f_game.f_Orientation);
		// At 1280x720, f_J_Retina is 4 and f_J_RetinaD is 0.25, and frame 15 of image 97 is 128
		// pixels wide.
		bb_graphics.bb_graphics_Width=1280;
		bb_graphics.bb_graphics_Height=720;
		m_Frames(41);
		assertEquals(4,f_game.f_J_Retina);
		assertEquals(0.25f,f_game.f_J_RetinaD,0.0f);
		assertNotNull(f_game.f_img[97].f_frames[15]);
		assertEquals(128,f_game.f_img[97].f_frames[15].getWidth());
	}
}

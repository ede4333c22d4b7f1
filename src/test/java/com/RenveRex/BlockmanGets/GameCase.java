package com.RenveRex.BlockmanGets;

import java.io.File;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// Drives the game as the device does, on a 320x480 screen with its state in a temporary file.
abstract class GameCase{
	@Rule
	public TemporaryFolder f_tmp=new TemporaryFolder();
	bb__MyApp f_game;

	@Before
	public void m_Start(){
		System.setProperty("state.file",new File(f_tmp.getRoot(),"state.txt").getPath());
		bb_graphics.bb_graphics_Width=320;
		bb_graphics.bb_graphics_Height=480;
		bb_.bb__iCadeControls=0;
		Arrays.fill(bb_input.bb_input_Keys,0);
		bb_input.bb_input_MDown=0;
		bb_input.bb_input_Keyboard=0;
		bb_input.bb_input_Chars.setLength(0);
		f_game=m_NewGame();
	}

	static bb__MyApp m_NewGame(){
		bb_.bbMain();
		bb__MyApp t_game=(bb__MyApp)Device.g_app;
		t_game.m_OnCreate();
		return t_game;
	}

	int m_Frames(int t_n){
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			f_game.m_OnUpdate();
			f_game.m_OnRender();
		}
		return 0;
	}

	// Holds a key for t_n frames, then lets it go for one.
	int m_Key(int t_code,int t_n){
		bb_input.bb_input_Keys[t_code]=1;
		m_Frames(t_n);
		bb_input.bb_input_Keys[t_code]=0;
		return m_Frames(1);
	}

	int m_Press(float t_x,float t_y){
		bb_input.bb_input_MX=t_x;
		bb_input.bb_input_MY=t_y;
		bb_input.bb_input_MDown=1;
		return m_Frames(1);
	}

	int m_Release(){
		bb_input.bb_input_MDown=0;
		return m_Frames(1);
	}

	int m_Click(float t_x,float t_y){
		m_Press(t_x,t_y);
		return m_Release();
	}

	// Runs the loader and lets the menu slide in.
	int m_ToMenu(){
		return m_Frames(72);
	}

	// Starts a game of the chosen type with Space and lets its tiles settle.
	int m_ToGame(){
		m_ToMenu();
		m_Key(32,1);
		return m_Frames(110);
	}

	static int m_Cell(int t_x,int t_y){
		return (t_y*20+t_x)*10;
	}

	// Sets the tiles beside the player: left, right, up, down.
	int m_Around(int t_l,int t_r,int t_u,int t_d){
		f_game.f_Grid[m_Cell(f_game.f_px-1,f_game.f_py)]=t_l;
		f_game.f_Grid[m_Cell(f_game.f_px+1,f_game.f_py)]=t_r;
		f_game.f_Grid[m_Cell(f_game.f_px,f_game.f_py-1)]=t_u;
		f_game.f_Grid[m_Cell(f_game.f_px,f_game.f_py+1)]=t_d;
		return 0;
	}

	// Walls the player in but for a row of tiles to its right; the cell it left is eaten.
	int m_Ahead(int... t_tiles){
		m_Around(0,t_tiles[0],1,1);
		for(int t_i=1;t_i<t_tiles.length;t_i=t_i+1){
			f_game.f_Grid[m_Cell(f_game.f_px+1+t_i,f_game.f_py)]=t_tiles[t_i];
		}
		return 0;
	}

	// Screen position of a cell's centre in the portrait layout.
	float m_CellX(int t_x){
		return 160.0f-17*8*f_game.f_GameScale+t_x*16*f_game.f_GameScale;
	}

	float m_CellY(int t_y){
		return 16.0f+t_y*16*f_game.f_GameScale;
	}
}

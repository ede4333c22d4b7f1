// Stand-in for the phone: a window with a 320x480 drawing area that runs the registered game
// at its update rate, draws its screen and feeds it the mouse and keys.
package com.RenveRex.BlockmanGets;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class Device{
	// The game that g_new registered.
	static bb_app_App g_app;
	static JPanel g_panel;
	static Timer g_timer;

	public static void main(String[] t_args){
		SwingUtilities.invokeLater(Device::g_Open);
	}

	static int g_Open(){
		JFrame t_frame=new JFrame("Maze");
		g_panel=new JPanel(){
			@Override
			protected void paintComponent(Graphics t_g){
				t_g.drawImage(bb_graphics.bb_graphics_Screen,0,0,null);
			}
		};
		g_panel.setPreferredSize(new Dimension(320,480));
		g_panel.setFocusable(true);
		g_panel.addComponentListener(new ComponentAdapter(){
			@Override
			public void componentResized(ComponentEvent t_e){
				if(g_panel.getWidth()>0 && g_panel.getHeight()>0){
					bb_graphics.bb_graphics_Width=g_panel.getWidth();
					bb_graphics.bb_graphics_Height=g_panel.getHeight();
					bb_graphics.bb_graphics_Screen=new BufferedImage(g_panel.getWidth(),g_panel.getHeight(),BufferedImage.TYPE_INT_RGB);
					bb_graphics.bb_graphics_Canvas=bb_graphics.bb_graphics_Screen.createGraphics();
				}
			}
		});
		MouseAdapter t_mouse=new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent t_e){
				g_panel.requestFocusInWindow();
				bb_input.bb_input_MX=t_e.getX();
				bb_input.bb_input_MY=t_e.getY();
				bb_input.bb_input_MDown=1;
				bb_input.bb_input_MHits=bb_input.bb_input_MHits+1;
			}
			@Override
			public void mouseReleased(MouseEvent t_e){
				bb_input.bb_input_MDown=0;
			}
			@Override
			public void mouseMoved(MouseEvent t_e){
				bb_input.bb_input_MX=t_e.getX();
				bb_input.bb_input_MY=t_e.getY();
			}
			@Override
			public void mouseDragged(MouseEvent t_e){
				mouseMoved(t_e);
			}
		};
		g_panel.addMouseListener(t_mouse);
		g_panel.addMouseMotionListener(t_mouse);
		g_panel.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent t_e){
				g_Key(t_e.getKeyCode(),1);
			}
			@Override
			public void keyReleased(KeyEvent t_e){
				g_Key(t_e.getKeyCode(),0);
			}
			@Override
			public void keyTyped(KeyEvent t_e){
				if(bb_input.bb_input_Keyboard==1 && t_e.getKeyChar()!=KeyEvent.CHAR_UNDEFINED){
					bb_input.bb_input_Chars.append(t_e.getKeyChar());
				}
			}
		});
		t_frame.addWindowListener(new WindowAdapter(){
			@Override
			public void windowIconified(WindowEvent t_e){
				g_Call(3);
			}
			@Override
			public void windowDeiconified(WindowEvent t_e){
				g_Call(4);
			}
			@Override
			public void windowClosing(WindowEvent t_e){
				g_Call(3);
				System.exit(0);
			}
		});
		t_frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		t_frame.add(g_panel);
		t_frame.pack();
		t_frame.setLocationRelativeTo(null);
		t_frame.setVisible(true);
		g_panel.requestFocusInWindow();
		bb_.bbMain();
		g_Call(0);
		// The delay is whole milliseconds, so at 60 the timer fires every 16 ms, about 62 updates
		// a second rather than 60, and update and render always run as one pair on each tick,
		// where the runtime this imitates aims at the set rate itself.
		g_timer=new Timer(1000/bb_app.bb_app_UpdateRate,t_e->g_Tick());
		g_timer.start();
		return 0;
	}

	// Java's Enter and Delete codes become the ones the game reads.
	static int g_Key(int t_code,int t_down){
		if(t_code==KeyEvent.VK_ENTER){
			t_code=13;
		}
		if(t_code==KeyEvent.VK_DELETE){
			t_code=46;
		}
		if(t_code>=0 && t_code<bb_input.bb_input_Keys.length){
			bb_input.bb_input_Keys[t_code]=t_down;
		}
		return 0;
	}

	static int g_Tick(){
		g_Call(1);
		g_Call(2);
		g_panel.repaint();
		g_timer.setDelay(1000/bb_app.bb_app_UpdateRate);
		return 0;
	}

	// Runs one callback: 0 create, 1 update, 2 render, 3 suspend, 4 resume. error("") from the
	// game saves and quits; any other error is printed and exits 1.
	static int g_Call(int t_which){
		try{
			if(t_which==0){
				g_app.m_OnCreate();
			}else if(t_which==1){
				g_app.m_OnUpdate();
			}else if(t_which==2){
				g_app.m_OnRender();
			}else if(t_which==3){
				g_app.m_OnSuspend();
			}else if(t_which==4){
				g_app.m_OnResume();
			}
		}catch(RuntimeException t_e){
			if("".equals(t_e.getMessage())){
				g_app.m_OnSuspend();
				System.exit(0);
			}
			t_e.printStackTrace();
			System.exit(1);
		}
		return 0;
	}
}

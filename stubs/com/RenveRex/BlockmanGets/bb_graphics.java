// Stand-in for the runtime's graphics module: draws with Java2D into the device's screen image.
package com.RenveRex.BlockmanGets;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.InputStream;
import javax.imageio.ImageIO;

class bb_graphics{
	// The drawing area, which the device follows as the window is resized.
	static int bb_graphics_Width=320;
	static int bb_graphics_Height=480;
	static BufferedImage bb_graphics_Screen=new BufferedImage(320,480,BufferedImage.TYPE_INT_RGB);
	static Graphics2D bb_graphics_Canvas=bb_graphics_Screen.createGraphics();
	static float bb_graphics_Red=255.0f;
	static float bb_graphics_Green=255.0f;
	static float bb_graphics_Blue=255.0f;
	static float bb_graphics_Alpha=1.0f;
	public static int bb_graphics_DeviceWidth(){
		return bb_graphics_Width;
	}
	public static int bb_graphics_DeviceHeight(){
		return bb_graphics_Height;
	}
	// Frames are cut left to right, then top to bottom; flag 1 puts the handle at the frame's
	// centre.
	public static bb_graphics_Image bb_graphics_LoadImage2(String t_path,int t_fw,int t_fh,int t_frames,int t_flags){
		BufferedImage t_pic=null;
		try(InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			if(t_in!=null){
				t_pic=ImageIO.read(t_in);
			}
		}catch(java.io.IOException t_e){
			t_pic=null;
		}
		if(t_pic==null){
			return null;
		}
		BufferedImage t_argb=new BufferedImage(t_pic.getWidth(),t_pic.getHeight(),BufferedImage.TYPE_INT_ARGB);
		t_argb.createGraphics().drawImage(t_pic,0,0,null);
		bb_graphics_Image t_img=new bb_graphics_Image();
		t_img.f_frames=new BufferedImage[t_frames];
		int t_across=t_argb.getWidth()/t_fw;
		for(int t_i=0;t_i<t_frames;t_i=t_i+1){
			int t_x=(t_i%t_across)*t_fw;
			int t_y=(t_i/t_across)*t_fh;
			if(t_y+t_fh<=t_argb.getHeight()){
				t_img.f_frames[t_i]=t_argb.getSubimage(t_x,t_y,t_fw,t_fh);
			}
		}
		if((t_flags&1)!=0){
			t_img.f_tx=t_fw/2.0f;
			t_img.f_ty=t_fh/2.0f;
		}
		return t_img;
	}
	static float bb_graphics_Clamp(float t_v,float t_max){
		if(t_v<0.0f){
			return 0.0f;
		}
		if(t_v>t_max){
			return t_max;
		}
		return t_v;
	}
	public static int bb_graphics_SetColor(float t_r,float t_g,float t_b){
		bb_graphics_Red=bb_graphics_Clamp(t_r,255.0f);
		bb_graphics_Green=bb_graphics_Clamp(t_g,255.0f);
		bb_graphics_Blue=bb_graphics_Clamp(t_b,255.0f);
		bb_graphics_Canvas.setColor(new Color(bb_graphics_Red/255.0f,bb_graphics_Green/255.0f,bb_graphics_Blue/255.0f,bb_graphics_Alpha));
		return 0;
	}
	public static int bb_graphics_SetAlpha(float t_a){
		bb_graphics_Alpha=bb_graphics_Clamp(t_a,1.0f);
		return bb_graphics_SetColor(bb_graphics_Red,bb_graphics_Green,bb_graphics_Blue);
	}
	public static int bb_graphics_DrawRect(float t_x,float t_y,float t_w,float t_h){
		bb_graphics_Canvas.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	// Centred on (x,y), with radii rx and ry.
	public static int bb_graphics_DrawEllipse(float t_x,float t_y,float t_rx,float t_ry){
		bb_graphics_Canvas.fill(new Ellipse2D.Float(t_x-t_rx,t_y-t_ry,t_rx*2.0f,t_ry*2.0f));
		return 0;
	}
	public static int bb_graphics_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		bb_graphics_Canvas.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	// The rotation is in degrees, positive turning counter-clockwise on screen; the frame is
	// tinted by the colour and alpha set.
	public static int bb_graphics_DrawImage2(bb_graphics_Image t_img,float t_x,float t_y,float t_rot,float t_sx,float t_sy,int t_frame){
		if(t_frame<0 || t_frame>=t_img.f_frames.length || t_img.f_frames[t_frame]==null){
			return 0;
		}
		float[] t_scale={bb_graphics_Red/255.0f,bb_graphics_Green/255.0f,bb_graphics_Blue/255.0f,bb_graphics_Alpha};
		float[] t_offset={0.0f,0.0f,0.0f,0.0f};
		BufferedImage t_tinted=new RescaleOp(t_scale,t_offset,null).filter(t_img.f_frames[t_frame],null);
		AffineTransform t_at=new AffineTransform();
		t_at.translate(t_x,t_y);
		t_at.rotate(-t_rot*bb_std_lang.D2R);
		t_at.scale(t_sx,t_sy);
		t_at.translate(-t_img.f_tx,-t_img.f_ty);
		bb_graphics_Canvas.drawImage(t_tinted,t_at,null);
		return 0;
	}
}

// Stand-in for the runtime's image: a picture cut into equal frames, drawn about its handle.
package com.RenveRex.BlockmanGets;

import java.awt.image.BufferedImage;

class bb_graphics_Image{
	BufferedImage[] f_frames;
	float f_tx;
	float f_ty;
}

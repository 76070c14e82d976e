/*
 * Builds a multi-frame sprite whose frames can differ in size. The sprite takes the largest frame
 * width and height as its box, and each frame's quad is offset inside that box by the chosen
 * horizontal and vertical alignment. Vertex data is built once per frame in initBuffers, and draw
 * picks the current frame's texture and buffers.
 */
package com.melverio.app.gl;

import com.melverio.app.gl.layout.LayoutMath;
import com.melverio.app.gl.layout.ScaleMode;
import com.melverio.app.ui.Alignment;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class AlignedSprite extends TexturedQuad {

	protected FloatBuffer []vertexBuffers;
	protected ByteBuffer []vertexByteBuffers;
	private ScaleMode scaleMode;
	private Alignment horizontalAlign;
	private Alignment verticalAlign;
	
	public AlignedSprite(TextureManager manager, int[] textureIds, ScaleMode scaleMode){
		this(manager, textureIds, scaleMode, Alignment.CENTER, Alignment.CENTER);
	}
	
	public AlignedSprite(TextureManager manager, int[] textureIds, ScaleMode scaleMode, Alignment horizontalAlign, Alignment verticalAlign){
		
		super(manager, textureIds);
		
		this.scaleMode = scaleMode;
		this.horizontalAlign = horizontalAlign;
		this.verticalAlign = verticalAlign;
		
		// This runs here, after the alignment and scale fields are set, because initBuffers reads
		// them; the TexturedQuad constructor does not call it.
		initBuffers();		
	}

	public void draw(GL10 gl) {
		// Loads the frame's texture before binding it, so a texture not yet uploaded is available
		// for this draw.
		textures[frame].load(gl);
		
		
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[frame].getTextureId());

		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordByteBuffers[frame]);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexByteBuffers[frame]);

		// Six indices make the two triangles of the quad.
		gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, indexBuffer);
	
	}
	
	@Override
	protected void initBuffers() {
		super.initBuffers();
		
		Texture texture;
		// width and height only grow here, so they end as the largest frame size in unscaled
		// units.
		int frames = textures.length;
		for(int i = 0; i < frames; i++){
			texture = textures[i];
			if(width < texture.getWidth()){
				width = texture.getWidth();
			}
			
			if(height < texture.getHeight()){
				height = texture.getHeight();
			}
		}
		
		
		
		
		vertexBuffers = new FloatBuffer[frames];
		vertexByteBuffers = new ByteBuffer[frames];
		
		LayoutMath layoutMath = LayoutMath.instance;
		for(int i = 0; i < textures.length; i++){
			// 48 bytes: four vertices of three floats each, at four bytes per float.
			vertexByteBuffers[i] = BufferUtil.newByteBuffer(4 * 3 * 4);
			vertexBuffers[i] = BufferUtil.toFloatBuffer(vertexByteBuffers[i]);
			
			texture = textures[i];
			float x, y;
			switch(horizontalAlign){
				case Left:
					x = 0;
					break;
				case Right:
					x = layoutMath.scale(width - texture.getWidth(), scaleMode);
					break;
				default:
					// Anything other than Left or Right, CENTER included, centers the frame. For
					// example, a box width of 100 and a frame width of 60 give an unscaled offset
					// of 20.
					x = layoutMath.scale((width - texture.getWidth())/2 ,scaleMode);
			}
			
			
			switch(verticalAlign){
			case Top:
				// Top puts the frame at the larger y, because the view's projection has its origin
				// at the bottom.
				y = layoutMath.scale(height - texture.getHeight(), scaleMode);
				break;
			case Bottom:
				y = 0;
				break;
			default:
				y = layoutMath.scale((height - texture.getHeight())/2 ,scaleMode);
		}
			
			
			vertexBuffers[i].put(texture.getVertices(x, y, scaleMode));
			vertexBuffers[i].position(0);
		}
		
		// The box is scaled last because the offsets above need the unscaled size. Width uses
		// scaleWidth while height uses scale.
		height = layoutMath.scale(height, scaleMode);
		width = layoutMath.scaleWidth(width, scaleMode);
	}

}

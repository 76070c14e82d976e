/*
 * Base for quads that show one of several texture frames. It resolves texture ids through the
 * TextureManager and keeps one texture-coordinate buffer per frame, while subclasses supply
 * vertices, size and drawing.
 */
package com.melverio.app.gl;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public abstract class TexturedQuad extends Renderable{

	protected FloatBuffer []texCoordBuffers;
	protected ByteBuffer []texCoordByteBuffers;
	protected Texture []textures;
	protected int frame;
	protected float width;
	protected float height;

	public TexturedQuad(TextureManager manager, int[] textureIds){
		texCoordBuffers = null;
		texCoordByteBuffers = null;
		
		// Buffers are not built here; subclasses call initBuffers once their own fields are set.
		textures = new Texture[ textureIds.length ];
		for(int i = 0; i < textureIds.length; i++){
			textures[i] = manager.getTexture(textureIds[i]);
		}
	}
	
	public int getFrameCount(){
		return textures.length;
	}
	
	public void setFrame(int frame){
		if(frame < 0){
			this.frame = 0;
		} else {
			// Frames wrap, so with 3 frames a value of 7 selects frame 1; negative values select
			// 0.
			this.frame = frame % textures.length;
		}
	}

	
	
	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}


	protected void initBuffers(){
		
		texCoordBuffers = new FloatBuffer[textures.length];
		texCoordByteBuffers = new ByteBuffer[textures.length];
		
		for (int i = 0; i < textures.length; i++) {
			Texture texture = textures[i];
			
			// 32 bytes: four vertices of two floats each.
			texCoordByteBuffers[i] = BufferUtil.newByteBuffer(4 * 2 * 4);
			texCoordBuffers[i] = BufferUtil.toFloatBuffer(texCoordByteBuffers[i]);
			texCoordBuffers[i].put(texture.getTexCoords());
			texCoordBuffers[i].position(0);
		}
	}

}

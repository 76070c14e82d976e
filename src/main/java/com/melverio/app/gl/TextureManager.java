/*
 * Owns the texture table and loads textures in groups a little at a time. setup installs the
 * textures and mappings, initTextures assigns GL names when the surface is created, startLoad
 * picks a group, and uploadTextures, called every frame, first unloads other groups and then loads
 * the selected ones within a time budget. Group 0 is always kept, and group -1 selects every
 * texture.
 */
package com.melverio.app.gl;

import android.content.res.Resources;

import com.melverio.app.gl.layout.LayoutMath;
import com.melverio.turbo.ResourcePaths;

import javax.microedition.khronos.opengles.GL10;

public abstract class TextureManager {
	
	
	private int activeGroup;
	private int cursor;
	private String prefixes[] = new String[] { "imgs_480_800/", "imgs_480_800/", "imgs_480_800/", "imgs_480_800/",
			"imgs_480_800/", "imgs_480_800/", "imgs_480_800/", "imgs_480_800/" };
	private String folders[] = ResourcePaths.folders;
	protected int[] textureIds = null;
	private boolean idle = true;
	
	
	protected Texture[] textures;
	
	private boolean loadPending;
	
	
	
	public Texture getTexture(int tid) {
		return textures[tid];
	}
	
	public String buildPath(int type, int folder){
		// type indexes prefixes, which has eight entries, and folder indexes
		// ResourcePaths.folders.
		return prefixes[type] + folders[folder] + "/";
	}
	
	public void initTextures(Resources res, GL10 gl){
		// Starts idle, so nothing loads until startLoad is called.
		idle = true;
		loadPending = false;
		cursor = 0;
		activeGroup = 0;
		Texture texture;
		
		textureIds = new int[textures.length];
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glGenTextures(textures.length, textureIds, 0);

		for (int i = 0; i < textures.length; i++) {
			texture = textures[i];

			texture.setTextureId(textureIds[i]);
			texture.prepare();
		}
	}
	
	public void uploadTextures(GL10 gl){
		//if no action, return
		if(idle)
			return;
		
		if(loadPending){
			loadPending = false;
			reloadTextures(gl);
		}

		long nowTime = System.currentTimeMillis();
		int i;
		for (i = cursor; i < textures.length; i++) {
			Texture texture = textures[i];

			// With activeGroup -1 every texture loads, and group 0 loads under any selection.
			if (activeGroup == -1 || texture.getGroup() == 0 || texture.getGroup() == activeGroup) {
				texture.load(gl);
			}

			// spend at most about 8 ms per frame on loading
			if (System.currentTimeMillis() > nowTime + 8) {
				break;
			}

		}

		// Loading ends when the loop runs out or breaks on the last texture. With 10 textures, a
		// break at i = 8 sets cursor to 9 for the next frame, while a break at i = 9 marks the
		// manager idle.
		if (i >= (textures.length - 1)) {
			idle = true;
			cursor = (textures.length -1);
		} else {
			cursor = i + 1;
		}
		
		// Progress averages the new position with the old value. With 11 textures, cursor 5 and
		// progress 0 give 0.25; then cursor 10 gives 0.5 + 0.125 = 0.625.
		progress = cursor / (textures.length - 1.0F) / 2.0F + progress / 2.0F;
	}
	
	private float progress;
	
	public void applyMappings(TextureMapping[] maps){
		for (TextureMapping mapping : maps) {
			TextureBinder.instance.bind(this, mapping.type, mapping.start, mapping.end, mapping.group);
		}
	} 
	
	protected void setup(Texture[] textures, TextureMapping[] maps){
		this.textures = textures;
		applyMappings(maps);
		for(int i = 0; i < this.textures.length; i++){
			this.textures[i].setManager(this);
		}
		
		LayoutMath.instance.setBaseSize(800, 480);
	}
	
	
	public boolean isIdle() {
		return idle;
	}
	
	public void startLoad(int group){
		loadPending = true;
		cursor = 0;
		activeGroup = group;
		idle = false;
	}
	
	public void reloadTextures(GL10 gl){
		for (int i = 0; i < textures.length; i++) {
			// With activeGroup -1 this unloads every non-zero group, which the loop in
			// uploadTextures then loads again.
			if (textures[i].getGroup() != 0 && textures[i].getGroup() != activeGroup)
				textures[i].unload(gl);
		}
	}

}

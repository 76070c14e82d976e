/*
 * Hosts the OpenGL ES 1.x surface and acts as its own renderer. start attaches the game logic and
 * texture manager and begins continuous rendering. Each frame draws the game in a pixel-unit
 * orthographic projection, then lets the texture manager upload a slice of pending textures.
 * Surface creation sets GL state, prepares textures and runs game initialization.
 */
package com.melverio.app.gl;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.melverio.app.config.GameConfig;
import com.melverio.app.core.GameInitializer;
import com.melverio.app.view.AspectChecker;
import com.melverio.turbo.CrazyActivity;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameView extends GLSurfaceView implements GLSurfaceView.Renderer{

	private GameLogic game;
	private TextureManager textures;
	private float viewWidth;
	private float viewHeight;

	public GameView(Context context) {
		super(context);
	}

	public void start(GameLogic logic, TextureManager textureManager) {
		game = logic;
		textures = textureManager;
		// GLSurfaceView allows setRenderer only once, so start must be called a single time;
		// bindGame swaps the logic without calling it.
		this.setRenderer(this);
		this.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
	}
	
    public void bindGame(GameLogic logic, TextureManager textureManager){
        game = logic;
        textures = textureManager;
    }

	public void onDrawFrame(GL10 gl) {
		gl.glClearDepthf(1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// The projection stays identity and the ortho matrix goes on the modelview, giving one
		// unit per pixel with the origin at the bottom left.
		gl.glOrthof(0, viewWidth, 0, viewHeight, -1, 1);
		game.draw(gl);
		
		// Called every frame, and it returns at once unless startLoad has begun a load.
		textures.uploadTextures(gl);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		viewWidth = width;
		viewHeight = height;
		gl.glViewport(0, 0, width,height);
		// The wide-screen aspect check only applies in landscape.
		if(width > height){
			if(AspectChecker.instance.checkAspect(width, height) && GameConfig.screenCheckEnabled){
				CrazyActivity.handleWideScreen();
			}
		}
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearDepthf(1.0f);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_BLEND);
		// The source colour is added unscaled, which expects textures with premultiplied alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearColor(0, 0, 0, 0);

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glEnable(GL10.GL_MULTISAMPLE);
		
		gl.glHint(GL10.GL_POLYGON_SMOOTH_HINT, GL10.GL_NICEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
		// Texture names are regenerated on every surface creation, because a new surface comes
		// with a new GL context that does not keep the old names.
		textures.initTextures(getResources(), gl);
		
		GameInitializer.init();
	}
	
}

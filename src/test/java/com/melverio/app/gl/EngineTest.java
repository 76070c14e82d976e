/*
 * Drives GameView through surface creation, resizing and frames in a Robolectric activity, and
 * checks how textures are loaded and how the view is laid out. A proxy around the StubGL GL10
 * notes which texture is bound at each glDrawElements, so a test can compare the drawn textures
 * with those the stub saw uploaded. Each frame moves the main looper on by 16 ms before
 * onDrawFrame, so posted work and timers advance as they do in play.
 */
package com.melverio.app.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jsgame.bjbpb.R;
import com.melverio.stub.StubGL;
import com.melverio.turbo.CrazyActivity;
import com.melverio.turbo.GameStats;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class EngineTest {

	private final StubGL stub = new StubGL();
	private final Set<Integer> drawn = new HashSet<Integer>();
	private int bound;
	private GL10 gl;
	private CrazyActivity activity;
	private GameView view;

	@Before
	public void start() {
		// Reset before the activity is created, so every test starts at player level 0.
		GameStats.playerLevel = 0;
		activity = Robolectric.setupActivity(CrazyActivity.class);
		view = activity.findViewById(R.id.game_view);
		final GL10 target = stub.create();
		// records the texture bound at each draw, then passes the call on to the stand-in
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glBindTexture")) {
						// args[1] of glBindTexture is the texture name; the target in args[0] is
						// not checked.
						bound = (Integer) args[1];
					} else if (method.getName().equals("glDrawElements")) {
						drawn.add(bound);
					}
					return method.invoke(target, args);
				});
		view.onSurfaceCreated(gl, null);
	}

	@After
	public void reset() {
		// phase is static and would otherwise carry into the next test.
		GameStats.phase = 0;
	}

	private void frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		view.onDrawFrame(gl);
	}

	private boolean uploaded(int tid) {
		// Maps a texture index to its GL name and asks whether the stub saw that name uploaded.
		return stub.uploaded.contains(activity.textures.getTexture(tid).getTextureId());
	}

	@Test
	public void renderCycle() {
		view.onSurfaceChanged(gl, 800, 480);
		for (int i = 0; i < 5; i++) {
			frame();
		}
		Set<Integer> ids = new HashSet<Integer>();
		for (int i = 0; i < 30; i++) {
			int id = activity.textures.getTexture(i).getTextureId();
			// Each of the 30 textures needs a nonzero name, and ids.add returns false on a repeat,
			// so every name must be distinct.
			assertTrue(id != 0 && ids.add(id));
		}
		assertTrue(stub.draws > 0);
		// Every texture bound at a draw must have been uploaded.
		assertTrue(stub.uploaded.containsAll(drawn));
	}

	@Test
	public void streamsTheLevelsLook() {
		view.onSurfaceChanged(gl, 800, 480);
		// Texture 15 is loaded directly before any frame runs. The checks below then expect it to
		// be missing from the stub's uploads while every other texture is present.
		activity.textures.getTexture(15).load(gl);
		int frames = 0;
		do {
			frame();
		} while (!activity.textures.isIdle() && ++frames < 100);
		assertTrue(activity.textures.isIdle());
		assertFalse(uploaded(15));
		for (int i = 0; i < 30; i++) {
			assertTrue("texture " + i, i == 15 || uploaded(i));
		}
	}

	@Test
	@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
	public void letterboxesWideScreens() {
		view.onSurfaceChanged(gl, 800, 480);
		shadowOf(Looper.getMainLooper()).idle();
		// At the 800 by 480 ratio the view fills the width of its parent.
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);

		view.onSurfaceChanged(gl, 1280, 720);
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// The width follows the 800:480 ratio from the height; a height of 720, for example, gives
		// a width of 1200, which must be narrower than the parent.
		assertEquals(params.height * 800 / 480, params.width);
		assertTrue(params.width < ((View) view.getParent()).getWidth());
	}
}

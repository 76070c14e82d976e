/*
 * Stand-in for the GPU: a GL10 whose calls do nothing but keep what the renderer's tests and the
 * start command look at. glGenTextures hands out distinct ids; glTexImage2D marks the bound
 * texture as uploaded and glDeleteTextures frees it; glDrawElements counts draws.
 */
package com.melverio.stub;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

/**
 * Unlike a real GL10, no call reaches a GPU and every call returns null; texture ids count up from
 * 1, and glTexImage2D records whichever id was last bound, whatever the target.
 */
public class StubGL implements InvocationHandler {

	public final Set<Integer> uploaded = new HashSet<Integer>();
	public int draws;
	private int nextId = 1;
	private int bound;

	public GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
	}

	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (name.equals("glGenTextures")) {
			int[] ids = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++) {
				ids[(Integer) args[2] + i] = nextId++;
			}
		} else if (name.equals("glBindTexture")) {
			bound = (Integer) args[1];
		} else if (name.equals("glTexImage2D")) {
			uploaded.add(bound);
		} else if (name.equals("glDeleteTextures")) {
			int[] ids = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++) {
				uploaded.remove(ids[(Integer) args[2] + i]);
			}
		} else if (name.equals("glDrawElements")) {
			draws++;
		}
		return null;
	}
}

/*
 * Stand-in for the loader's GL wrapper: each call is the matching GL11 call.
 */
package com.mumfrey.liteloader.gl;

import org.lwjgl.opengl.GL11;

public class GL {

	public static void glPushMatrix() {
		GL11.glPushMatrix();
	}

	public static void glPopMatrix() {
		GL11.glPopMatrix();
	}

	public static void glEnableBlend() {
		GL11.glEnable(GL11.GL_BLEND);
	}

	public static void glDisableBlend() {
		GL11.glDisable(GL11.GL_BLEND);
	}

	public static void glBlendFunc(int sFactor, int dFactor) {
		GL11.glBlendFunc(sFactor, dFactor);
	}

	public static void glEnableTexture2D() {
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}

	public static void glDisableTexture2D() {
		GL11.glDisable(GL11.GL_TEXTURE_2D);
	}

	public static void glDisableLighting() {
		GL11.glDisable(GL11.GL_LIGHTING);
	}

	public static void glDepthFunc(int func) {
		GL11.glDepthFunc(func);
	}

	public static void glTranslated(double x, double y, double z) {
		GL11.glTranslated(x, y, z);
	}

	public static void glColor4f(float red, float green, float blue, float alpha) {
		GL11.glColor4f(red, green, blue, alpha);
	}
}

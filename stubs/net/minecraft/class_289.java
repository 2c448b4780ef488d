// Stand-in for Minecraft's Tessellator.
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

/**
 * method_60827 ignores the draw mode and format.
 */
public class class_289 {
	private static final class_289 INSTANCE = new class_289();

	public static class_289 method_1348() {
		return INSTANCE;
	}

	public class_287 method_60827(VertexFormat.class_5596 drawMode, VertexFormat format) {
		return new class_287();
	}
}

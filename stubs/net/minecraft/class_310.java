// Stand-in for Minecraft's MinecraftClient: the joined world, the main framebuffer and the textures.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_638 field_1687;
	private final class_276 framebuffer = new class_276();
	private final class_1060 textureManager = new class_1060();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_276 method_1522() {
		return framebuffer;
	}

	public class_1060 method_1531() {
		return textureManager;
	}
}

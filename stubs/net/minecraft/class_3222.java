// Stand-in for Minecraft's ServerPlayerEntity: a player at a position.
package net.minecraft;

public class class_3222 {
	private final class_243 pos;

	public class_3222(class_243 pos) {
		this.pos = pos;
	}

	public class_243 method_73189() {
		return pos;
	}
}

// Stand-in for Minecraft's World: its key, a seeded random and the time of day.
package net.minecraft;

public abstract class class_1937 {
	public final class_5819 field_9229;
	private final class_5321<class_1937> key;
	public long timeOfDay;

	protected class_1937(class_5321<class_1937> key, long seed) {
		this.key = key;
		this.field_9229 = new class_5819(seed);
	}

	public class_5321<class_1937> method_27983() {
		return key;
	}

	public long method_8532() {
		return timeOfDay;
	}
}

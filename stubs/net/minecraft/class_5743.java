// Stand-in for Minecraft's DustColorTransitionParticleEffect.
package net.minecraft;

/**
 * As a record, it compares equal by colours and scale.
 */
public record class_5743(int fromColor, int toColor, float scale) {
	@Override
	public String toString() {
		return String.format("dust #%06X -> #%06X, scale %.1f", fromColor, toColor, scale);
	}
}

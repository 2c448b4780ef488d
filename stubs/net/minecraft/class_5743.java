// Stand-in for Minecraft's DustColorTransitionParticleEffect.
package net.minecraft;

public record class_5743(int fromColor, int toColor, float scale) {
}

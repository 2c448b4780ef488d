// Stand-in for Minecraft's Framebuffer.
package net.minecraft;

import com.mojang.blaze3d.textures.GpuTextureView;

/**
 * Both attachments are labels only, with no GPU textures behind them.
 */
public class class_276 {
	private final GpuTextureView color = new GpuTextureView("main color");
	private final GpuTextureView depth = new GpuTextureView("main depth");

	public GpuTextureView method_71639() {
		return color;
	}

	public GpuTextureView method_71640() {
		return depth;
	}
}

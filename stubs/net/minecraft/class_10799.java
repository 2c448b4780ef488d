// Stand-in for Minecraft's RenderPipelines; in the game this field is private and the mod widens it.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public final class class_10799 {
	public static final RenderPipeline.Snippet field_60125 = new RenderPipeline.Snippet();
}

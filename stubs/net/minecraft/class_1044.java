// Stand-in for Minecraft's AbstractTexture.
package net.minecraft;

import com.mojang.blaze3d.textures.GpuTextureView;

/**
 * Each view is labelled with its identifier as namespace:path.
 */
public class class_1044 {
	private final GpuTextureView view;

	public class_1044(class_2960 id) {
		this.view = new GpuTextureView(id.toString());
	}

	public void method_70950(boolean mipmaps) {
	}

	public GpuTextureView method_71659() {
		return view;
	}
}

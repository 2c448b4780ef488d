// Stand-in for blaze3d's GpuTextureView: names the texture it views.
package com.mojang.blaze3d.textures;

public record GpuTextureView(String label) {
}

// Stand-in for blaze3d's GpuBufferSlice: here it holds the transform written into it.
package com.mojang.blaze3d.buffers;

import org.joml.Matrix4f;

public record GpuBufferSlice(Matrix4f transform) {
}

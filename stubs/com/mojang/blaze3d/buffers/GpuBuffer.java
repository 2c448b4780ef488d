// Stand-in for blaze3d's GpuBuffer: a copy of the data it was created with.
package com.mojang.blaze3d.buffers;

import java.nio.ByteBuffer;

public class GpuBuffer {
	public final ByteBuffer data;

	public GpuBuffer(ByteBuffer data) {
		this.data = ByteBuffer.allocate(data.remaining()).put(data.duplicate()).flip();
	}
}

// Stand-in for blaze3d's RenderPass: records the bound texture and transform of each drawIndexed.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Unlike blaze3d, setPipeline, setIndexBuffer and close do nothing here. DRAWN is static and keeps
 * growing across passes until a caller clears it.
 */
public class RenderPass implements AutoCloseable {
	public static final List<Draw> DRAWN = new ArrayList<>();
	private GpuBuffer vertices;
	private GpuBufferSlice transform;
	private GpuTextureView texture;

	public record Draw(GpuTextureView texture, Matrix4f transform, GpuBuffer vertices, int indexCount) {
		/** The centre of the drawn position-texture vertices, after the transform. */
		public Vector3f centre() {
			Vector3f sum = new Vector3f();
			int count = vertices.data.limit() / 20;
			for (int i = 0; i < count; i++) {
				sum.add(vertices.data.getFloat(i * 20), vertices.data.getFloat(i * 20 + 4), vertices.data.getFloat(i * 20 + 8));
			}
			return transform.transformPosition(sum.div(count));
		}
	}

	public void setPipeline(RenderPipeline pipeline) {
	}

	public void setVertexBuffer(int slot, GpuBuffer buffer) {
		vertices = buffer;
	}

	public void setIndexBuffer(GpuBuffer buffer, VertexFormat.IndexType indexType) {
	}

	public void setUniform(String name, GpuBufferSlice slice) {
		transform = slice;
	}

	public void bindSampler(String name, GpuTextureView view) {
		texture = view;
	}

	public void drawIndexed(int baseVertex, int firstIndex, int indexCount, int instances) {
		DRAWN.add(new Draw(texture, transform.transform(), vertices, indexCount));
	}

	@Override
	public void close() {
	}
}

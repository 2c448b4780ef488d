// Stand-in for blaze3d's RenderSystem, with a plain device that only records what is drawn.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.nio.ByteBuffer;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.function.Supplier;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;
import org.joml.Vector3fc;
import org.joml.Vector4fc;

/**
 * Unlike blaze3d, setShaderFog and bindDefaultUniforms do nothing, and the command encoder is the
 * device itself. Dynamic uniforms keep only the model-view matrix, and sequential index buffers
 * hold no written indices.
 */
public final class RenderSystem {
	private static final Matrix4f MODEL_VIEW = new Matrix4f();
	private static final Device DEVICE = new Device();
	private static final DynamicUniforms DYNAMIC_UNIFORMS = new DynamicUniforms();

	public static final class class_5590 {
		public GpuBuffer method_68274(int indexCount) {
			return new GpuBuffer(ByteBuffer.allocate(indexCount * 2));
		}

		public VertexFormat.IndexType method_31924() {
			return VertexFormat.IndexType.SHORT;
		}
	}

	public static final class Device {
		public GpuBuffer createBuffer(Supplier<String> label, int usage, ByteBuffer data) {
			return new GpuBuffer(data);
		}

		public Device createCommandEncoder() {
			return this;
		}

		public RenderPass createRenderPass(Supplier<String> label, GpuTextureView color, OptionalInt clearColor,
				GpuTextureView depth, OptionalDouble clearDepth) {
			return new RenderPass();
		}
	}

	public static final class DynamicUniforms {
		public GpuBufferSlice method_71106(Matrix4fc modelView, Vector4fc colorModulator, Vector3fc modelOffset,
				Matrix4fc textureMatrix, float lineWidth) {
			return new GpuBufferSlice(new Matrix4f(modelView));
		}
	}

	public static class_5590 getSequentialBuffer(VertexFormat.class_5596 drawMode) {
		return new class_5590();
	}

	public static Device getDevice() {
		return DEVICE;
	}

	public static void setShaderFog(GpuBufferSlice fog) {
	}

	public static Matrix4f getModelViewMatrix() {
		return MODEL_VIEW;
	}

	public static DynamicUniforms getDynamicUniforms() {
		return DYNAMIC_UNIFORMS;
	}

	public static void bindDefaultUniforms(RenderPass pass) {
	}
}

// Stand-in for blaze3d's RenderPipeline and its builder; the plain renderer keeps none of its settings.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.class_2960;

/**
 * Any chain of builder calls ends in build, which returns a new, empty RenderPipeline each time.
 */
public class RenderPipeline {
	public static final class Snippet {
	}

	public static Builder builder(Snippet snippet) {
		return new Builder();
	}

	public static final class Builder {
		public Builder withLocation(class_2960 location) {
			return this;
		}

		public Builder withVertexShader(String shader) {
			return this;
		}

		public Builder withFragmentShader(String shader) {
			return this;
		}

		public Builder withSampler(String sampler) {
			return this;
		}

		public Builder withCull(boolean cull) {
			return this;
		}

		public Builder withDepthWrite(boolean depthWrite) {
			return this;
		}

		public Builder withDepthTestFunction(DepthTestFunction function) {
			return this;
		}

		public Builder withoutBlend() {
			return this;
		}

		public Builder withVertexFormat(VertexFormat format, VertexFormat.class_5596 drawMode) {
			return this;
		}

		public RenderPipeline build() {
			return new RenderPipeline();
		}
	}
}

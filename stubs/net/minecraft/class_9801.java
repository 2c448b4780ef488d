// Stand-in for Minecraft's BuiltBuffer.
package net.minecraft;

import java.nio.ByteBuffer;

/**
 * close frees nothing, unlike Minecraft's BuiltBuffer.
 */
public class class_9801 implements AutoCloseable {
	private final ByteBuffer buffer;
	private final DrawParameters parameters;

	public record DrawParameters(int comp_751) {
	}

	class_9801(ByteBuffer buffer, int indexCount) {
		this.buffer = buffer;
		this.parameters = new DrawParameters(indexCount);
	}

	public DrawParameters method_60822() {
		return parameters;
	}

	public ByteBuffer method_60818() {
		return buffer;
	}

	@Override
	public void close() {
	}
}

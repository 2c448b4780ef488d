// Stand-in for Minecraft's BufferBuilder: writes position and texture of each quad vertex.
package net.minecraft;

import java.nio.ByteBuffer;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * The 4096-byte buffer cannot grow, unlike Minecraft's; writing past it throws
 * BufferOverflowException.
 */
public class class_287 {
	private final ByteBuffer data = ByteBuffer.allocate(4096);
	private int vertices;

	public class_287 method_22918(Matrix4f matrix, float x, float y, float z) {
		Vector3f pos = matrix.transformPosition(new Vector3f(x, y, z));
		data.putFloat(pos.x).putFloat(pos.y).putFloat(pos.z);
		vertices++;
		return this;
	}

	public class_287 method_22913(float u, float v) {
		data.putFloat(u).putFloat(v);
		return this;
	}

	public class_9801 method_60800() {
		return new class_9801(data.flip(), vertices / 4 * 6);
	}
}

// Stand-in for Minecraft's MatrixStack, one entry deep.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Rotate and scale skip the normal matrix that Minecraft also updates.
 */
public class class_4587 {
	private final Entry entry = new Entry();

	public static final class Entry {
		private final Matrix4f position = new Matrix4f();

		public Matrix4f method_23761() {
			return position;
		}
	}

	public void method_34425(Matrix4f matrix) {
		entry.position.mul(matrix);
	}

	public void method_22907(Quaternionf rotation) {
		entry.position.rotate(rotation);
	}

	public void method_22905(float x, float y, float z) {
		entry.position.scale(x, y, z);
	}

	public Entry method_23760() {
		return entry;
	}
}

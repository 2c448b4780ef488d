// Stand-in for Minecraft's Vec3d.
package net.minecraft;

/**
 * toString rounds to one decimal, unlike Minecraft's Vec3d, which prints each coordinate in full.
 */
public class class_243 {
	public final double field_1352;
	public final double field_1351;
	public final double field_1350;

	public class_243(double x, double y, double z) {
		this.field_1352 = x;
		this.field_1351 = y;
		this.field_1350 = z;
	}

	public class_243 method_1031(double x, double y, double z) {
		return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
	}

	public double method_1022(class_243 other) {
		return Math.sqrt(Math.pow(other.field_1352 - field_1352, 2) + Math.pow(other.field_1351 - field_1351, 2)
				+ Math.pow(other.field_1350 - field_1350, 2));
	}

	public class_243 method_35590(class_243 to, double delta) {
		return new class_243(field_1352 + (to.field_1352 - field_1352) * delta, field_1351 + (to.field_1351 - field_1351) * delta,
				field_1350 + (to.field_1350 - field_1350) * delta);
	}

	@Override
	public String toString() {
		return String.format("(%.1f, %.1f, %.1f)", field_1352, field_1351, field_1350);
	}
}

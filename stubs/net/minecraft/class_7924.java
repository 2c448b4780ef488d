// Stand-in for Minecraft's RegistryKeys.
package net.minecraft;

/**
 * Only the dimension registry key exists.
 */
public final class class_7924 {
	public static final class_5321<?> field_41223 =
			new class_5321<>(class_2960.method_60655("minecraft", "root"), class_2960.method_60655("minecraft", "dimension"));
}

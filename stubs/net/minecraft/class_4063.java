// Stand-in for Minecraft's CloudRenderMode.
package net.minecraft;

public enum class_4063 {
}

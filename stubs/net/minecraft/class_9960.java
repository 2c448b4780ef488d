// Stand-in for Minecraft's DefaultFramebufferSet: the handle of the main framebuffer.
package net.minecraft;

public class class_9960 {
	public Object field_53091 = "main framebuffer";
}

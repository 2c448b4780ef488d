// Stand-in for Minecraft's FramePass.
package net.minecraft;

public class class_9916 {
	Runnable renderer;

	/**
	 * Returns the handle it is given, unlike Minecraft, which returns a new one.
	 */
	public <T> T method_61933(T handle) {
		return handle;
	}

	public void method_61929(Runnable renderer) {
		this.renderer = renderer;
	}
}

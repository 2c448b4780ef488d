// Stand-in for Minecraft's FrameGraphBuilder: keeps each pass for the host to run.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_9909 {
	private final List<class_9916> passes = new ArrayList<>();

	public class_9916 method_61911(String name) {
		class_9916 pass = new class_9916();
		passes.add(pass);
		return pass;
	}

	public void run() {
		passes.forEach(pass -> pass.renderer.run());
	}
}

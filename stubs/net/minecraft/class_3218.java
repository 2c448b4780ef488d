// Stand-in for Minecraft's ServerWorld: holds its players and keeps the particles it is asked to spawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
	public final List<class_3222> players = new ArrayList<>();
	public final List<Spawn> spawned = new ArrayList<>();

	public record Spawn(class_5743 effect, class_243 pos, int count) {
	}

	public class_3218(class_5321<class_1937> key, long seed) {
		super(key, seed);
	}

	public List<class_3222> method_18456() {
		return players;
	}

	public int method_65096(class_5743 effect, double x, double y, double z, int count,
			double deltaX, double deltaY, double deltaZ, double speed) {
		spawned.add(new Spawn(effect, new class_243(x, y, z), count));
		return count;
	}
}

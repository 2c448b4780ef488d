// Stand-in for Fabric API's ServerTickEvents: the host fires END_WORLD_TICK through invoker().
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3218;

/**
 * invoker() runs the callbacks in registration order, without Fabric's event phases.
 */
public final class ServerTickEvents {
	public static final Event END_WORLD_TICK = new Event();

	public interface EndWorldTick {
		void onEndTick(class_3218 world);
	}

	public static final class Event {
		private final List<EndWorldTick> callbacks = new ArrayList<>();

		public void register(EndWorldTick callback) {
			callbacks.add(callback);
		}

		public EndWorldTick invoker() {
			return world -> callbacks.forEach(callback -> callback.onEndTick(world));
		}
	}
}

/*
 * Registers the mod's server-side hook: after each world finishes its tick, only the world keyed
 * archives:archives is passed on to SleeperStreams, which drives the particle streams there.
 */
package dev.telbedex.archivesdimension;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ArchivesDimension implements ModInitializer {

	public static final String MOD_ID = "archivesdimension";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");

		ServerTickEvents.END_WORLD_TICK.register(world -> {

			// All other worlds return here before any stream work.
			if (!world.method_27983().method_29177().equals(class_2960.method_60655("archives", "archives"))) return;

			SleeperStreams.tick(world);

		});
	}
}

/*
 * Client entry point that only logs that client setup ran, using the shared mod logger name from
 * ArchivesDimension.
 */
package dev.telbedex.archivesdimension;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loaded only on the client side.
 */
@Environment(EnvType.CLIENT)
public class ArchivesDimensionClient implements ClientModInitializer {
	private static final Logger LOGGER = LoggerFactory.getLogger(ArchivesDimension.MOD_ID);

	@Override
	public void onInitializeClient() {
		LOGGER.info("ArchivesDimension client initialized.");

	}
}

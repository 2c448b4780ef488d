/*
 * Calls ArchivesDimension.onInitialize, then fires END_WORLD_TICK by hand and checks the dust
 * particles each tick asks the stub world to spawn. Every test starts with one player at PLAYER in
 * an archives world whose earlier stream was ticked away. The tests cover the idle tick before a
 * stream, the stream's travel toward the player, and the restart after it ends. They also check
 * that an emptied world or any other world gets no stream.
 */
package dev.telbedex.archivesdimension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_5743;
import net.minecraft.class_7924;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SleeperStreamsTest {
	private static final class_243 PLAYER = new class_243(10, 70, -20);
	/**
	 * JUnit makes a new test instance, and so a new world, for each test. Seed 7 makes the world's
	 * random draws repeat from run to run.
	 */
	private final class_3218 archives = new class_3218(ArchivesWorld.ARCHIVES_WORLD_KEY, 7L);

	@BeforeAll
	static void initialize() {
		// Runs once per class because the stub event's callback list is static, so calling it
		// before each test would register callbacks again.
		new ArchivesDimension().onInitialize();
	}

	/** Fires END_WORLD_TICK for the world, as the server does, and returns what that tick spawned. */
	private static List<class_3218.Spawn> tick(class_3218 world) {
		// Clearing first leaves only this tick's spawns in the list. The copy stays fixed while
		// later ticks reuse the world's own list.
		world.spawned.clear();
		ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
		return List.copyOf(world.spawned);
	}

	@BeforeEach
	void dropEarlierStream() {
		// A tick while the world has no players drops any stream left from an earlier test, as
		// noPlayersDropsTheStream shows for an empty world.
		tick(archives);
		archives.players.add(new class_3222(PLAYER));
	}

	@Test
	void streamFliesOneBlockASecondTowardThePlayerThenANewOneStarts() {
		assertTrue(tick(archives).isEmpty());
		List<class_3218.Spawn> first = tick(archives);
		assertEquals(16, first.size());
		class_243 start = first.get(0).pos();
		for (class_3218.Spawn spawn : first) {
			assertEquals(new class_5743(0x4732BA, 0x9922DF, 1.5f), spawn.effect());
			assertEquals(15, spawn.count());
			double distance = spawn.pos().method_1022(PLAYER);
			assertTrue(distance > 69 && distance < 111, "distance " + distance);
		}

		// The path ends 10 blocks short of the player; at 20 ticks a block it takes length * 20 ticks.
		List<class_3218.Spawn> last = first;
		int ticks = 0;
		// Ticks until a tick spawns nothing and keeps the last non-empty list, which is where the
		// stream's head was.
		for (List<class_3218.Spawn> spawned = first; !spawned.isEmpty(); spawned = tick(archives)) {
			last = spawned;
			ticks++;
		}
		// Example: a start 90 blocks away leaves 80 blocks to fly, or about 1600 ticks, with 20
		// ticks (one block) of slack.
		assertEquals((start.method_1022(PLAYER) - 10) * 20, ticks, 20);
		for (class_3218.Spawn spawn : last) {
			double distance = spawn.pos().method_1022(PLAYER);
			assertTrue(distance < 16, "distance " + distance);
			// On the ray from the start to the player, within the particles' spread.
			assertEquals(start.method_1022(PLAYER), start.method_1022(spawn.pos()) + distance, 0.1);
		}
		// After a stream ends, one idle tick passes before the next 16-call stream starts, just as
		// before the first one.
		assertTrue(tick(archives).isEmpty());
		assertEquals(16, tick(archives).size());
	}

	@Test
	void noPlayersDropsTheStream() {
		tick(archives);
		assertEquals(16, tick(archives).size());
		archives.players.clear();
		assertTrue(tick(archives).isEmpty());
		archives.players.add(new class_3222(PLAYER));
		// Bringing a player back also costs one idle tick before a new stream.
		assertTrue(tick(archives).isEmpty());
		assertEquals(16, tick(archives).size());
	}

	@Test
	void otherWorldsGetNoStream() {
		// Uses the same seed as the archives world, so only the dimension key differs.
		class_3218 overworld = new class_3218(class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld")), 7L);
		overworld.players.add(new class_3222(PLAYER));
		for (int i = 0; i < 3; i++) {
			assertTrue(tick(overworld).isEmpty());
		}
	}
}

// Example host: plays Fabric Loader's and the game's part, on the stand-ins in stubs/, so that the
// mod's real classes load, tick and render. Arguments: [time of day] [x,y,z of archives player 1]
// [x,y,z of archives player 2] [x,y,z of the overworld player].
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.systems.RenderPass;

import dev.telbedex.archivesdimension.SleeperSkyRenderer;

import java.io.InputStreamReader;
import java.net.URL;
import java.text.DecimalFormat;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4184;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_7924;
import net.minecraft.class_9909;
import net.minecraft.class_9960;
import net.minecraft.class_9975;

import org.joml.Vector3f;

/**
 * Unlike Fabric Loader, it applies no mixins. It creates the entrypoints named in the first
 * fabric.mod.json on the classpath through their no-argument constructors. It makes one server
 * world per dimension JSON found in directory data resources, fires END_WORLD_TICK by hand, and
 * calls SleeperSkyRenderer directly for one frame.
 */
public final class ExampleHost {
	private static final List<class_3218> WORLDS = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		String[] positions = {"0,64,0", "300,64,0", "0,64,0"};
		// Example: the arguments 12000 and 1,64,1 replace only archives player 1, giving 1,64,1
		// then 300,64,0 then 0,64,0. With no arguments, all three defaults stay.
		System.arraycopy(args, Math.min(1, args.length), positions, 0, Math.min(3, Math.max(0, args.length - 1)));

		// The mod's log lines go to standard output, between the host's own lines.
		System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
		System.out.println("== Load: the entrypoints of fabric.mod.json");
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json")))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		for (JsonElement name : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
		}
		for (JsonElement name : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
		}

		System.out.println("== Sleeper streams: a server world for minecraft:overworld and each data/<namespace>/dimension/<path>.json");
		WORLDS.add(new class_3218(key("minecraft:overworld"), 1L));
		WORLDS.get(0).players.add(player(positions[2]));
		for (URL url : Collections.list(ExampleHost.class.getClassLoader().getResources("data"))) {
			Path data = Path.of(url.toURI());
			for (Path file : (Iterable<Path>) Files.walk(data).map(data::relativize)::iterator) {
				if (file.getNameCount() > 2 && file.getName(1).toString().equals("dimension")) {
					String path = file.subpath(2, file.getNameCount()).toString().replace(".json", "");
					WORLDS.add(new class_3218(key(file.getName(0) + ":" + path), 2L));
				}
			}
		}
		class_3218 archives = WORLDS.stream().filter(world -> world.method_27983().equals(key("archives:archives"))).findFirst().get();
		List<class_3222> players = List.of(player(positions[0]), player(positions[1]));
		archives.players.addAll(players);
		tick(1, "first tick");
		tick(1, "second tick");
		tick(400, "400 ticks on");
		archives.players.clear();
		tick(1, "archives emptied");
		archives.players.addAll(players);
		tick(1, "players back");
		tick(1, "a tick later");

		long time = args.length > 0 ? Long.parseLong(args[0]) : 6000L;
		System.out.println("== Skybox: one frame of the archives sky at time of day " + time);
		class_310.method_1551().field_1687 = new class_638(archives.method_27983(), time);
		class_9909 frameGraph = new class_9909();
		SleeperSkyRenderer.renderArchivesSky(frameGraph, new class_4184(), new class_9960(), new class_9975(),
				class_310.method_1551().field_1687, new GpuBufferSlice(null));
		frameGraph.run();
		for (RenderPass.Draw draw : RenderPass.DRAWN) {
			Vector3f centre = draw.centre();
			System.out.printf("%s: centre %.1f units away, towards %s%n", draw.texture().label(), centre.length(), centre.normalize().toString(new DecimalFormat(" 0.00;-0.00")));
		}
	}

	/** Runs ticks of every world, firing END_WORLD_TICK as the server does, and prints what the last one spawned. */
	private static void tick(int ticks, String label) {
		for (int i = 0; i < ticks; i++) {
			for (class_3218 world : WORLDS) {
				world.spawned.clear();
				ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
			}
		}
		for (class_3218 world : WORLDS) {
			System.out.printf("%-19s %-16s %2d calls, %3d particles", world.method_27983().method_29177(), label, world.spawned.size(),
					world.spawned.stream().mapToInt(class_3218.Spawn::count).sum());
			if (!world.spawned.isEmpty()) {
				class_3218.Spawn spawn = world.spawned.get(0);
				class_3222 target = world.players.stream().min((a, b) -> Double.compare(
						a.method_73189().method_1022(spawn.pos()), b.method_73189().method_1022(spawn.pos()))).get();
				System.out.printf(", %s, stream tail %.1f and head %.1f blocks from the player at %s", spawn.effect(),
						spawn.pos().method_1022(target.method_73189()),
						world.spawned.get(world.spawned.size() - 1).pos().method_1022(target.method_73189()), target.method_73189());
			}
			System.out.println();
		}
	}

	private static class_5321<class_1937> key(String id) {
		return class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(id.split(":")[0], id.split(":")[1]));
	}

	private static class_3222 player(String position) {
		String[] xyz = position.split(",");
		return new class_3222(new class_243(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2])));
	}
}

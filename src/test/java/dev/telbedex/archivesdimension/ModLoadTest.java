/*
 * Checks that the mod's metadata points at real classes, by reading fabric.mod.json from the test
 * classpath. The first main and client entrypoints must implement Fabric's two initializer
 * interfaces. Every class named in the first mixin config's common and client arrays must load,
 * four in all.
 */
package dev.telbedex.archivesdimension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.junit.jupiter.api.Test;

class ModLoadTest {
	private static JsonObject read(String resource) {
		// A missing resource gives a null stream, so the test fails with a NullPointerException
		// instead of an assertion.
		return JsonParser.parseReader(new InputStreamReader(ModLoadTest.class.getResourceAsStream("/" + resource))).getAsJsonObject();
	}

	@Test
	void entrypointsAndMixinsNamedByTheModExist() throws Exception {
		JsonObject mod = read("fabric.mod.json");
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		assertTrue(ModInitializer.class.isAssignableFrom(Class.forName(entrypoints.getAsJsonArray("main").get(0).getAsString())));
		assertTrue(ClientModInitializer.class.isAssignableFrom(Class.forName(entrypoints.getAsJsonArray("client").get(0).getAsString())));

		JsonObject mixins = read(mod.getAsJsonArray("mixins").get(0).getAsString());
		JsonElement[] names = {mixins.getAsJsonArray("mixins"), mixins.getAsJsonArray("client")};
		int count = 0;
		for (JsonElement side : names) {
			for (JsonElement name : side.getAsJsonArray()) {
				// Class.forName also runs the class's static initializer. A listed name with no
				// class throws ClassNotFoundException and fails the test.
				Class.forName(mixins.get("package").getAsString() + "." + name.getAsString());
				count++;
			}
		}
		assertEquals(4, count);
	}
}

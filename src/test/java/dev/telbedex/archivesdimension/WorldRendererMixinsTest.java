/*
 * Calls the two client mixins' HEAD handlers directly, on anonymous subclasses whose shadow fields
 * are filled by reflection. The frame graph is then run and the stub RenderPass's static DRAWN
 * list is read back. In the archives, the sky handler must cancel the vanilla sky and draw six
 * skybox faces whose centres turn about Y with the time of day. The cloud handler must cancel
 * there and nowhere else. An overworld or null client world must leave both untouched.
 */
package dev.telbedex.archivesdimension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.systems.RenderPass;
import com.mojang.blaze3d.systems.RenderSystem;

import dev.telbedex.archivesdimension.mixin.client.WorldRendererCloudMixin;
import dev.telbedex.archivesdimension.mixin.client.WorldRendererSkyMixin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_7924;
import net.minecraft.class_9909;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class WorldRendererMixinsTest {
	private static final class_638 OVERWORLD =
			new class_638(class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld")), 0L);

	/**
	 * Calls the mixin's HEAD handler on a subclass of it with its shadowed fields set, as the merged
	 * WorldRenderer would, in the given client world; runs the frame graph and tells whether it cancelled.
	 */
	private static boolean render(Object mixin, class_638 world, Object... arguments) throws Exception {
		// The handlers can only learn the world from the MinecraftClient singleton, so it is set
		// before each call. DRAWN is static and collects draws from every call, so it is cleared
		// first.
		class_310.method_1551().field_1687 = world;
		RenderPass.DRAWN.clear();
		// The fields belong to the mixin class, which is the anonymous subclass's superclass. A
		// MinecraftClient field gets the singleton; every other field type needs a public
		// no-argument constructor.
		for (Field field : mixin.getClass().getSuperclass().getDeclaredFields()) {
			field.setAccessible(true);
			field.set(mixin, field.getType() == class_310.class ? class_310.method_1551() : field.getType().getConstructor().newInstance());
		}
		// Takes the first declared method as the handler, so each mixin class here has to declare
		// just one; getDeclaredMethods returns methods in no fixed order.
		Method handler = mixin.getClass().getSuperclass().getDeclaredMethods()[0];
		handler.setAccessible(true);
		// The CallbackInfo is cancellable and goes last in the argument list, where Mixin puts it
		// for an injected handler.
		CallbackInfo ci = new CallbackInfo(handler.getName(), true);
		Object[] all = java.util.Arrays.copyOf(arguments, arguments.length + 1);
		all[arguments.length] = ci;
		handler.invoke(mixin, all);
		((class_9909) arguments[0]).run();
		return ci.isCancelled();
	}

	private static boolean renderSky(class_638 world) throws Exception {
		return render(new WorldRendererSkyMixin() {}, world, new class_9909(), new class_4184(), new GpuBufferSlice(null));
	}

	private static void assertFaces(float yawDegrees) {
		String[] faces = {"rt", "lf", "ft", "bk", "up", "dn"};
		float[][] directions = {{1, 0, 0}, {-1, 0, 0}, {0, 0, -1}, {0, 0, 1}, {0, 1, 0}, {0, -1, 0}};
		assertEquals(6, RenderPass.DRAWN.size());
		for (int i = 0; i < 6; i++) {
			RenderPass.Draw draw = RenderPass.DRAWN.get(i);
			assertEquals("archivesdimension:textures/environment/sleeper_" + faces[i] + ".png", draw.texture().label());
			// Example: at 22.5 degrees the rt face's direction (1, 0, 0) rotates to (0.924, 0,
			// -0.383), so its centre is expected at (92.4, 0, -38.3).
			Vector3f expected = new Quaternionf().rotationY((float) Math.toRadians(yawDegrees)).transform(new Vector3f(directions[i])).mul(100);
			assertTrue(draw.centre().distance(expected) < 0.01f, faces[i] + " at " + draw.centre() + ", not " + expected);
		}
	}

	@Test
	void archivesSkyReplacesVanillaWithSixFacesTurningWithTheDay() throws Exception {
		assertTrue(renderSky(new class_638(ArchivesWorld.ARCHIVES_WORLD_KEY, 0L)));
		assertFaces(0);

		// Translating the model-view matrix must not move the faces, since assertFaces still
		// expects them 100 units around the origin. The matrix is static, so it is reset
		// afterwards for later tests.
		RenderSystem.getModelViewMatrix().translation(5, -3, 8);
		assertTrue(renderSky(new class_638(ArchivesWorld.ARCHIVES_WORLD_KEY, 24000L + 6000L)));
		RenderSystem.getModelViewMatrix().identity();
		assertFaces(22.5f);
	}

	@Test
	void otherWorldsKeepTheVanillaSky() throws Exception {
		assertFalse(renderSky(OVERWORLD));
		// A null world, as before any world is joined, must not cancel either.
		assertFalse(renderSky(null));
		assertTrue(RenderPass.DRAWN.isEmpty());
	}

	@Test
	void cloudsAreCancelledOnlyInTheArchives() throws Exception {
		// All three calls share this array, because render appends the CallbackInfo to a copy, not
		// to the array itself.
		Object[] arguments = {new class_9909(), null, new class_243(0, 0, 0), 0f, 0xFFFFFF, 192f};
		assertTrue(render(new WorldRendererCloudMixin() {}, new class_638(ArchivesWorld.ARCHIVES_WORLD_KEY, 0L), arguments));
		assertFalse(render(new WorldRendererCloudMixin() {}, OVERWORLD, arguments));
		assertFalse(render(new WorldRendererCloudMixin() {}, null, arguments));
	}
}

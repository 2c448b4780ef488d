/*
 * Swaps class_761's method_62200 for SleeperSkyRenderer.renderArchivesSky while the client world's
 * key equals ArchivesWorld.ARCHIVES_WORLD_KEY. At the head of the call, the handler passes the
 * frame graph builder, camera, both shadowed renderer fields, the world and the fog buffer to the
 * custom renderer. It then cancels the original; in other worlds the method runs as usual.
 */
package dev.telbedex.archivesdimension.mixin.client;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

import dev.telbedex.archivesdimension.ArchivesWorld;
import dev.telbedex.archivesdimension.SleeperSkyRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_761;
import net.minecraft.class_9909;
import net.minecraft.class_9960;
import net.minecraft.class_9975;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public abstract class WorldRendererSkyMixin {
	@Shadow @Final private class_310 field_4088;
	/**
	 * This field and field_53075 are shadowed only to be passed on to renderArchivesSky.
	 */
	@Shadow @Final private class_9960 field_53081;
	@Shadow @Final private class_9975 field_53075;

	@Inject(
			method = "method_62200(Lnet/minecraft/class_9909;Lnet/minecraft/class_4184;Lcom/mojang/blaze3d/buffers/GpuBufferSlice;)V",
			at = @At("HEAD"),
			cancellable = true
	)
	private void archives$cancelSky(
			class_9909 frameGraphBuilder,
			class_4184 camera,
			GpuBufferSlice fogBuffer,
			CallbackInfo ci
	) {
		class_638 world = this.field_4088.field_1687;
		// No loaded world means no key to test, so vanilla sky rendering proceeds.
		if (world == null) return;

		// Replace the vanilla sky with the custom one in the archives dimension
		if (world.method_27983().equals(ArchivesWorld.ARCHIVES_WORLD_KEY)) {
			SleeperSkyRenderer.renderArchivesSky(
					frameGraphBuilder,
					camera,
					this.field_53081,
					this.field_53075,
					world, fogBuffer
			);
			// Cancelling after the custom render keeps the original body from also running for
			// this frame.
			ci.cancel();
		}
	}
}

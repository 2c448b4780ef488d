/*
 * Skips class_761's method_62204 whenever the client world's key equals
 * ArchivesWorld.ARCHIVES_WORLD_KEY. The handler reads the world through the shadowed field_4088
 * and cancels at the head of the call, so none of that method's body runs; any other world passes
 * through unchanged.
 */
package dev.telbedex.archivesdimension.mixin.client;

import dev.telbedex.archivesdimension.ArchivesWorld;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4063;
import net.minecraft.class_638;
import net.minecraft.class_761;
import net.minecraft.class_9909;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public abstract class WorldRendererCloudMixin {
	/**
	 * Shadowed so the handler can reach field_1687, the world it checks.
	 */
	@Shadow @Final private class_310 field_4088;

	@Inject(
			method = "method_62204(Lnet/minecraft/class_9909;Lnet/minecraft/class_4063;Lnet/minecraft/class_243;FIF)V",
			at = @At("HEAD"),
			cancellable = true
	)
	private void archives$cancelClouds(
			class_9909 frameGraphBuilder,
			class_4063 mode,
			class_243 cameraPos,
			float cloudPhase,
			int color,
			float cloudHeight,
			CallbackInfo ci
	) {
		class_638 world = this.field_4088.field_1687;
		// With no world loaded there is no key to compare, so the original method runs.
		if (world == null) return;

		if (world.method_27983().equals(ArchivesWorld.ARCHIVES_WORLD_KEY)) {
			ci.cancel();
		}
	}
}

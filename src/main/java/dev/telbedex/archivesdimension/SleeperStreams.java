/*
 * Keeps one particle stream at a time, running inward from 70–110 blocks away from a randomly
 * chosen player to 10 blocks away along the same line. tick creates, advances and clears the
 * single static stream, and spawnStreamParticles draws a short tail behind its progress.
 */
package dev.telbedex.archivesdimension;

import java.util.List;

import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5743;
import net.minecraft.class_5819;

public final class SleeperStreams {

    private static class Stream {
        final class_243 from;
        final class_243 to;
        /**
         * Fraction of the path covered, from 0 up to 1; the stream ends once it reaches 1.
         */
        double progress;
        final double speed;
        final double tail;

        Stream(class_243 from, class_243 to, double speed, double tail) {
            this.from = from;
            this.to = to;
            this.speed = speed;
            this.tail = tail;
            this.progress = 0.0;
        }
    }

    /**
     * Single stream shared by every tick call, whichever world is passed.
     */
    private static Stream ACTIVE_STREAM = null;
    private static final double SECONDS_PER_BLOCK = 1.0;
    private static final double TICKS_PER_SECOND = 20.0;
    private static final double TICKS_PER_BLOCK = TICKS_PER_SECOND * SECONDS_PER_BLOCK;

    private SleeperStreams() {
    }

    public static void tick(class_3218 world) {

        List<class_3222> players = world.method_18456();
        // With no players the stream is dropped, so a new one starts near someone once players
        // return.
        if (players.isEmpty()) {
            ACTIVE_STREAM = null;
            return;
        }

        if (ACTIVE_STREAM == null) {
            ACTIVE_STREAM = createStreamAroundRandomPlayer(world, players);
            return;
        }

        ACTIVE_STREAM.progress += ACTIVE_STREAM.speed;

        // Once finished it is cleared, and the next tick creates a replacement.
        if (ACTIVE_STREAM.progress >= 1.0) {
            ACTIVE_STREAM = null;
            return;
        }

        spawnStreamParticles(world, ACTIVE_STREAM);
    }

    private static Stream createStreamAroundRandomPlayer(class_3218 world, List<class_3222> players) {
        class_5819 random = world.field_9229;

        class_3222 target = players.get(random.method_43048(players.size()));
        class_243 playerPos = target.method_73189();

        double minRadius = 70.0;
        double maxRadius = 110.0;
        double outerRadius = minRadius + random.method_43058() * (maxRadius - minRadius);
        double innerRadius = 10.0;

        double theta = random.method_43058() * Math.PI * 2.0;
        // Polar angle between 45 and 135 degrees keeps the start within 45 degrees of horizontal.
        double phi = (0.25 + random.method_43058() * 0.5) * Math.PI;

        // Unit direction, so both endpoints lie on one ray from the player and the path length is
        // outerRadius minus 10.
        double dx = Math.cos(theta) * Math.sin(phi);
        double dz = Math.sin(theta) * Math.sin(phi);
        double dy = Math.cos(phi);

        class_243 from = playerPos.method_1031(dx * outerRadius, dy * outerRadius, dz * outerRadius);
        class_243 to = playerPos.method_1031(dx * innerRadius, dy * innerRadius, dz * innerRadius);

        // Example: outer radius 90 gives an 80-block path, 1600 ticks at 20 per block, and speed
        // 1/1600, i.e. 80 seconds.
        double lengthBlocks = from.method_1022(to);
        double totalTicks = Math.max(1.0, lengthBlocks * TICKS_PER_BLOCK);
        double speed = 1.0 / totalTicks;
        double tail = 0.05;
        return new Stream(from, to, speed, tail);
    }

    private static void spawnStreamParticles(class_3218 world, Stream stream) {
        class_5819 random = world.field_9229;

        // Clamped at 0 early on; at progress 0.5 the tail spans 0.45 to 0.5, 4 blocks on an
        // 80-block path.
        double startT = Math.max(0.0, stream.progress - stream.tail);
        double endT = stream.progress;

        int samples = 16;

        for (int i = 0; i < samples; i++) {
            double lerpT = startT + (endT - startT) * (i / (double) samples);
            class_243 basePos = stream.from.method_35590(stream.to, lerpT);
            double spread = 0.8;
            // Each sample is jittered up to 0.4 blocks on every axis.
            double ox = (random.method_43058() - 0.5) * spread;
            double oy = (random.method_43058() - 0.5) * spread;
            double oz = (random.method_43058() - 0.5) * spread;
            class_243 pos = basePos.method_1031(ox, oy, oz);
            int colorFrom = 0x4732BA;
            int colorTo = 0x9922DF;
            class_5743 effect = new class_5743(colorFrom, colorTo, 1.5f);
            world.method_65096(effect, pos.field_1352, pos.field_1351, pos.field_1350, 15, 0.25, 0.25, 0.25, 0.0);
        }
    }
}

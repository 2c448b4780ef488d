// Stand-in for Minecraft's MinecraftServer, ExampleMixin's target.
package net.minecraft.server;

public class MinecraftServer {
}

// Stand-in for Minecraft's SkyRendering.
package net.minecraft;

public class class_9975 {
}

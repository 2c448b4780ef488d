// Stand-in for Minecraft's WorldRenderer, the client mixins' target.
package net.minecraft;

public class class_761 {
}

// Stand-in for Minecraft's Options: the client's game settings.
package net.minecraft.client;

public class Options {
}

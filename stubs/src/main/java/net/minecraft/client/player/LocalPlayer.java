// Stand-in for Minecraft's LocalPlayer: the player of this client.
package net.minecraft.client.player;

public class LocalPlayer {
}

// Stand-in for Minecraft's Merchant: something a player trades with.
package net.minecraft.world.item.trading;

public interface Merchant {
}

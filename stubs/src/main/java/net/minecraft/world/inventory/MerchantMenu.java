// Stand-in for Minecraft's MerchantMenu: the trading menu, with its trader (made public, as mods do with an access
// transformer).
package net.minecraft.world.inventory;

import net.minecraft.world.item.trading.Merchant;

public class MerchantMenu extends AbstractContainerMenu {
    public final Merchant trader;

    public MerchantMenu(Merchant trader) {
        this.trader = trader;
    }
}

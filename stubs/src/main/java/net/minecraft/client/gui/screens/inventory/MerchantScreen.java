// Stand-in for Minecraft's MerchantScreen: the trading screen of a merchant menu, titled with the trader's name.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MerchantMenu;

public class MerchantScreen extends Screen {
    private final MerchantMenu menu;

    public MerchantScreen(MerchantMenu menu, Component title) {
        super(title);
        this.menu = menu;
    }

    /** getMenu */
    public MerchantMenu m_6262_() {
        return menu;
    }
}

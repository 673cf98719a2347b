// Stand-in for Fabric API's FabricItemGroupEntries: the entries of a tab being built, in the order added.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class FabricItemGroupEntries implements CreativeModeTab.Output {
    private final List<ItemStack> displayStacks = new ArrayList<>();

    @Override
    public void m_246342_(ItemStack stack) {
        if (stack.m_41619_()) throw new IllegalArgumentException("Cannot add an empty stack to a creative tab");
        displayStacks.add(stack);
    }

    public List<ItemStack> getDisplayStacks() {
        return displayStacks;
    }
}

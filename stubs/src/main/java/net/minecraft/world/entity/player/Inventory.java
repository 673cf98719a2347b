// Stand-in for Minecraft's player Inventory: 36 item slots; adding fills matching stacks, then empty slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    /** items */
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    /** armor: feet, legs, chest, head */
    public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));

    /** add: true when all of the stack fit; the stack keeps what did not */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
                ItemStack slot = f_35974_.get(i);
                if (pass == 0 && !slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
                    int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                    slot.m_41769_(moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && slot.m_41619_()) {
                    int moved = Math.min(stack.m_41613_(), stack.m_41741_());
                    ItemStack put = stack.m_41777_();
                    put.m_41764_(moved);
                    f_35974_.set(i, put);
                    stack.m_41774_(moved);
                }
            }
        }
        return stack.m_41619_();
    }

    /** save: the stacks held, in slot order */
    public ListTag m_36026_(ListTag list) {
        f_35974_.stream().filter(s -> !s.m_41619_()).forEach(s -> list.add(s.m_41739_(new CompoundTag())));
        return list;
    }

    /** load */
    public void m_36035_(ListTag list) {
        Collections.fill(f_35974_, ItemStack.f_41583_);
        for (int i = 0; i < list.size(); i++) m_36054_(ItemStack.m_41712_(list.m_128728_(i)));
    }
}

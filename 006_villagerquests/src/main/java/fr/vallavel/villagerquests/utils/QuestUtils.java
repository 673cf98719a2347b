package fr.vallavel.villagerquests.utils;

import fr.vallavel.villagerquests.villager.VillagerType;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Textes et quantités des quêtes.
 */
public class QuestUtils {
    public static Component getQuestTitleComponent(VillagerType villagerType) {
        return Component.m_237115_("villagerquests.quest.title." + villagerType.getId());
    }

    public static Component getQuestDescComponent(VillagerType villagerType) {
        return Component.m_237115_("villagerquests.quest.desc." + villagerType.getId());
    }

    /**
     * Un quart de pile : 16 pour un objet qui s'empile par 64, 1 pour un objet qui ne s'empile pas.
     */
    public static int getRequiredAmountForItem(ItemStack item) {
        return Math.max(1, item.m_41741_() / 4);
    }

    public static Component getItemDisplayName(ItemStack item) {
        return item.m_41786_();
    }
}

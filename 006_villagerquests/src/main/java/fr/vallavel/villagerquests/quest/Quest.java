/*
 * Models one villager quest, with text and identity fixed at construction and objectives, rewards
 * and experience added afterward through the add and set methods. Completion and progress are both
 * computed from the objective list on each call, so changing that list changes both. save writes
 * every field into one tag, and load rebuilds a Quest by calling the constructor and then the same
 * add and set methods, so the two must keep the same keys and order.
 */
package fr.vallavel.villagerquests.quest;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

/**
 * Une quête d'un villageois : ses objectifs, ses récompenses et son expérience.
 */
public class Quest {
    private final String id;
    private final String title;
    private final String description;
    private final QuestType type;
    private final String villagerId;
    /**
     * getObjectives returns this list itself, so callers that add to it or clear it directly
     * change isCompleted and getProgress.
     */
    private final List<QuestObjective> objectives = new ArrayList<>();
    private final List<ItemStack> rewards = new ArrayList<>();
    /**
     * Zero until setExperienceReward is called, both when quest generation builds a quest and when
     * load restores one.
     */
    private int experienceReward;

    public Quest(String id, String title, String description, QuestType type, String villagerId) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.type = type;
        this.villagerId = villagerId;
    }

    public String getId() {return id;}
    public String getTitle() {return title;}
    public String getDescription() {return description;}
    public QuestType getType() {return type;}
    public String getVillagerId() {return villagerId;}
    public List<QuestObjective> getObjectives() {return objectives;}
    public List<ItemStack> getRewards() {return rewards;}
    public int getExperienceReward() {return experienceReward;}

    public void addObjective(QuestObjective objective) {objectives.add(objective);}
    public void addReward(ItemStack reward) {rewards.add(reward);}
    public void setExperienceReward(int experienceReward) {this.experienceReward = experienceReward;}

    /**
     * Terminée quand tous ses objectifs le sont (une quête sans objectif l'est donc d'emblée).
     */
    public boolean isCompleted() {
        return objectives.stream().allMatch(QuestObjective::isCompleted);
    }

    /**
     * Moyenne de la progression des objectifs, de 0 à 1 (1 sans objectif).
     */
    public float getProgress() {
        // average() is empty when there are no objectives, which is why orElse(1.0) is needed;
        // objectives at 0.5 and 1.0 average to 0.75.
        return (float) objectives.stream().mapToDouble(QuestObjective::getProgress).average().orElse(1.0);
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", id);
        tag.m_128359_("title", title);
        tag.m_128359_("description", description);
        // The enum constant name is stored so that load can turn it back with valueOf.
        tag.m_128359_("type", type.name());
        tag.m_128359_("villagerId", villagerId);
        ListTag objectivesTag = new ListTag();
        for (QuestObjective objective : objectives) {
            // Each objective writes its own tag, and the list keeps their order, so load adds them
            // back in the same order.
            objectivesTag.add(objective.save());
        }
        tag.m_128365_("objectives", objectivesTag);
        ListTag rewardsTag = new ListTag();
        for (ItemStack reward : rewards) {
            // Each reward stack is written into a fresh compound tag, one list entry per stack.
            rewardsTag.add(reward.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("rewards", rewardsTag);
        tag.m_128405_("experienceReward", experienceReward);
        return tag;
    }

    public static Quest load(CompoundTag tag) {
        // QuestType.valueOf throws IllegalArgumentException if the stored type name matches no
        // constant.
        Quest quest = new Quest(tag.m_128461_("id"), tag.m_128461_("title"), tag.m_128461_("description"),
            QuestType.valueOf(tag.m_128461_("type")), tag.m_128461_("villagerId"));
        ListTag objectivesTag = tag.m_128437_("objectives", 10);
        for (int i = 0; i < objectivesTag.size(); i++) {
            // Each objective is rebuilt through QuestObjective.load, mirroring the save loop.
            quest.addObjective(QuestObjective.load(objectivesTag.m_128728_(i)));
        }
        ListTag rewardsTag = tag.m_128437_("rewards", 10);
        for (int i = 0; i < rewardsTag.size(); i++) {
            quest.addReward(ItemStack.m_41712_(rewardsTag.m_128728_(i)));
        }
        // Set after construction because the constructor does not take the experience amount.
        quest.setExperienceReward(tag.m_128451_("experienceReward"));
        return quest;
    }
}

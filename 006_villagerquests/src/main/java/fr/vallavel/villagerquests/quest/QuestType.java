/*
 * Quest categories, each pairing a lowercase id with a translation key; getDisplayName builds a
 * Component from the key and returns its text on every call.
 */
package fr.vallavel.villagerquests.quest;

import net.minecraft.network.chat.Component;

public enum QuestType {
    GATHER("gather", "villagerquests.quest.type.gather"),
    KILL("kill", "villagerquests.quest.type.kill"),
    CRAFT("craft", "villagerquests.quest.type.craft"),
    BUILD("build", "villagerquests.quest.type.build"),
    EXPLORE("explore", "villagerquests.quest.type.explore"),
    DELIVER("deliver", "villagerquests.quest.type.deliver"),
    FARM("farm", "villagerquests.quest.type.farm"),
    FISH("fish", "villagerquests.quest.type.fish"),
    MINE("mine", "villagerquests.quest.type.mine"),
    SOCIAL("social", "villagerquests.quest.type.social");

    private final String id;
    private final String translationKey;

    QuestType(String id, String translationKey) {this.id = id; this.translationKey = translationKey;}
    public String getId() {return id;}
    public String getDisplayName() {return Component.m_237115_(translationKey).getString();}
    /**
     * Returns the translated name, not the constant name, so use getId() or name() wherever a
     * stable, language-independent value is needed.
     */
    @Override public String toString() {return getDisplayName();}
}

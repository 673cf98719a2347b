package fr.vallavel.villagerquests.quest;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Holds one objective's progress and the data to describe, check and save it. The target fields
 * are optional and are set only by the setters or by load.
 */
public class QuestObjective {
    private String id;                       // ID unique pour cet objectif
    private String translationKey;   // Clé de traduction pour la description
    private Object[] translationParams;      // Paramètres pour la traduction
    private ObjectiveType type;              // Type d'objectif
    private ItemStack targetItem;            // Item cible (pour GATHER_ITEM)
    private String targetEntity;             // Type d'entité cible
    private String targetBlock;               // Bloc cible
    private int requiredAmount;              // Quantité requise
    private int currentAmount;               // Progression actuelle
    private boolean completed;               // Objectif complété ou non

    public QuestObjective(String id, String translationKey, ObjectiveType type, int requiredAmount, Object... translationParams) {
        this.id = id;
        this.translationKey = translationKey;
        this.type = type;
        this.requiredAmount = requiredAmount;
        this.currentAmount = 0;
        this.completed = false;
        this.translationParams = translationParams;
    }

    // Getters
    public String getId() {return id;}
    public String getTranslationKey() {return translationKey;}
    public Object[] getTranslationParams() {return translationParams;}
    public ObjectiveType getType() {return type;}
    public ItemStack getTargetItem() {return targetItem;}
    public String getTargetEntity() {return targetEntity;}
    public String getTargetBlock() {return targetBlock;}
    public int getRequiredAmount() {return requiredAmount;}
    public int getCurrentAmount() {return currentAmount;}
    public boolean isCompleted() {return completed;}

    // Setters
    public void setTargetItem(ItemStack targetItem) {this.targetItem = targetItem;}
    public void setTargetEntity(String targetEntity) {this.targetEntity = targetEntity;}
    public void setTargetBlock(String targetBlock) {this.targetBlock = targetBlock;}

    /**
     * Completion is recalculated on every write, so lowering the amount can clear the flag again.
     */
    public void setCurrentAmount(int currentAmount) {
        this.currentAmount = currentAmount;
        checkCompletion();
    }

    // Fonctions de progression
    public void incrementProgress(int amount) {
        this.currentAmount += amount;
        checkCompletion();
    }

    /**
     * Example: 3 of 5 is incomplete, while 5 or 7 of 5 is complete. A requiredAmount of 0 or less
     * counts as complete at once.
     */
    public void checkCompletion() {this.completed = this.currentAmount >= this.requiredAmount;}
    /**
     * Capped at 1, so 7 of 5 gives 1.0 and 2 of 5 gives 0.4. The text below is not capped and
     * shows "7/5".
     */
    public float getProgress() {return Math.min(1.0f, (float)currentAmount / requiredAmount);}
    public String getProgressText() {return currentAmount + "/" + requiredAmount;}

    /**
     * Only the first parameter gets special handling. A new array is built, so the stored
     * parameters keep their raw keys for save.
     */
    public String getDescription() {
        // Traiter spécialement le cas où le premier paramètre est un type d'entité
        if (translationParams.length > 0 && translationParams[0] instanceof String) {
            String firstParam = (String) translationParams[0];

            // Vérifier si c'est une traduction d'entité (commence par "entity.minecraft.")
            if (firstParam.startsWith("entity.minecraft.")) {
                // Pour les objectifs KILL, traduire directement dans la chaîne
                if (translationKey.equals("quest.objective.kill")) {
                    // The kill key is formatted with the entity text alone, and any further
                    // parameters are dropped.
                    String translatedEntity = Component.m_237115_(firstParam).getString();
                    return Component.m_237110_(translationKey, translatedEntity).getString();
                } else {
                    // Pour les autres types d'objectifs
                    Object[] newParams = new Object[translationParams.length];
                    newParams[0] = Component.m_237115_(firstParam).getString();

                    // Copier les autres paramètres tels quels
                    for (int i = 1; i < translationParams.length; i++) {
                        newParams[i] = translationParams[i];
                    }

                    return Component.m_237110_(translationKey, newParams).getString();
                }
            }
        }

        // Comportement par défaut pour les autres cas
        return Component.m_237110_(translationKey, translationParams).getString();
    }

    // Vérifier si l'objectif est satisfait par l'inventaire actuel
    public boolean isFulfilledByInventory(LocalPlayer player) {
        // Compares the stacks held with requiredAmount and never reads or updates currentAmount.
        // Any type other than GATHER_ITEM, or a missing target item, gives false.
        if (!(getType() == ObjectiveType.GATHER_ITEM && getTargetItem() != null)) {
            return false; // Objectif non vérifiable par ce biais
        }

        // Compter les items actuellement dans l'inventaire
        int count = 0;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (ItemStack.m_150942_(stack, getTargetItem())) {
                count += stack.m_41613_();
            }
        }

        // Retourner true si le compte dépasse ou égale l'objectif
        return count >= requiredAmount;
    }

    // Sauvegarde et chargement
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", id);
        tag.m_128359_("translationKey", translationKey);

        // Sauvegarder les paramètres de traduction si présents
        if (translationParams != null && translationParams.length > 0) {
            // Each parameter is stored as its toString text. Null entries are skipped, which
            // shifts later indices on reload, and an empty array writes no key.
            ListTag paramsTag = new ListTag();
            for (Object param : translationParams) {
                if (param != null) {
                    paramsTag.add(StringTag.m_129297_(param.toString()));
                }
            }
            tag.m_128365_("translationParams", paramsTag);
        }

        tag.m_128359_("type", type.name());
        tag.m_128405_("requiredAmount", requiredAmount);
        tag.m_128405_("currentAmount", currentAmount);
        tag.m_128379_("completed", completed);

        if (targetItem != null) {
            CompoundTag itemTag = new CompoundTag();
            targetItem.m_41739_(itemTag);
            tag.m_128365_("targetItem", itemTag);
        }

        if (targetEntity != null) {
            tag.m_128359_("targetEntity", targetEntity);
        }

        if (targetBlock != null) {
            tag.m_128359_("targetBlock", targetBlock);
        }

        return tag;
    }

    /**
     * currentAmount and completed are copied without calling checkCompletion, so the saved flag
     * wins. An unknown type name makes valueOf throw IllegalArgumentException.
     */
    public static QuestObjective load(CompoundTag tag) {
        String id = tag.m_128461_("id");
        String translationKey = tag.m_128461_("translationKey");
        ObjectiveType type = ObjectiveType.valueOf(tag.m_128461_("type"));
        int requiredAmount = tag.m_128451_("requiredAmount");

        // Récupérer les paramètres de traduction avec conversion de type sécurisée
        Object[] translationParams = new Object[0];
        if (tag.m_128441_("translationParams")) {
            // Only string elements (tag type 8) are read, which matches what save writes.
            ListTag paramsTag = tag.m_128437_("translationParams", 8); // 8 = TAG_String
            translationParams = new Object[paramsTag.size()];
            for (int i = 0; i < paramsTag.size(); i++) {
                String paramStr = paramsTag.m_128778_(i);
                // Essayer de convertir en nombre si possible
                try {
                    // Text that parses as an int comes back as an Integer, so a String such as "5"
                    // changes type. Longs and decimals stay strings.
                    translationParams[i] = Integer.parseInt(paramStr);
                } catch (NumberFormatException e) {
                    // Si ce n'est pas un nombre, garder comme chaîne
                    translationParams[i] = paramStr;
                }
            }
        }

        QuestObjective objective = new QuestObjective(id, translationKey, type, requiredAmount, translationParams);
        objective.currentAmount = tag.m_128451_("currentAmount");
        objective.completed = tag.m_128471_("completed");

        if (tag.m_128441_("targetItem")) {
            objective.targetItem = ItemStack.m_41712_(tag.m_128469_("targetItem"));
        }

        if (tag.m_128441_("targetEntity")) {
            objective.targetEntity = tag.m_128461_("targetEntity");
        }

        if (tag.m_128441_("targetBlock")) {
            objective.targetBlock = tag.m_128461_("targetBlock");
        }

        return objective;
    }


}

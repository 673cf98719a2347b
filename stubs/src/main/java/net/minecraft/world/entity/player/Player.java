// Stand-in for Minecraft's Player: a named entity (offline-mode UUID from its name) with an inventory and experience.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends Entity {
    private final String name;
    private final Inventory inventory;
    /** experienceLevel */
    public int f_36078_;
    /** totalExperience */
    public int f_36079_;
    /** containerMenu: the menu open on this side, null for none */
    public AbstractContainerMenu f_36096_;

    protected Player(String name, Inventory inventory) {
        super(EntityType.f_20532_);
        this.name = name;
        this.inventory = inventory;
        this.f_19820_ = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    /** tick, with Forge's PlayerTickEvent before and after */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** addItem: into the inventory; the stack keeps what does not fit */
    public boolean m_36356_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        String got = stack.m_41613_() + " " + stack.m_41786_().getString();
        boolean fit = inventory.m_36054_(stack);
        m_213846_(Component.m_237113_("+" + got + (fit ? "" : " (inventory full, " + stack.m_41613_() + " did not fit)")));
        return fit;
    }

    /** drop: the stack leaves the player as a dropped item; an empty stack drops nothing */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        m_213846_(Component.m_237113_(stack.m_41613_() + " " + stack.m_41786_().getString() + " dropped"));
        return new ItemEntity(stack);
    }

    /** giveExperiencePoints: the level follows from the total, a level's worth at a time */
    public void m_6756_(int points) {
        f_36079_ += points;
        updateLevel();
        m_213846_(Component.m_237113_("+" + points + " experience (level " + f_36078_ + ")"));
    }

    private void updateLevel() {
        f_36078_ = 0;
        for (int left = f_36079_; left >= m_36323_(); f_36078_++) left -= m_36323_();
    }

    /** getXpNeededForNextLevel */
    public int m_36323_() {
        return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
    }

    /** sendSystemMessage: printed as is for the local player, else after the player's name; colour codes dropped */
    @Override
    public void m_213846_(Component message) {
        Main.log((isLocal() ? "" : "[" + name + "] ") + message.getString().replaceAll("\u00a7.", ""));
    }

    protected abstract boolean isLocal();

    @Override
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128365_("Inventory", inventory.m_36026_(new ListTag()));
        tag.m_128405_("XpTotal", f_36079_);
        return super.m_20240_(tag);
    }

    @Override
    public void m_20258_(CompoundTag tag) {
        super.m_20258_(tag);
        inventory.m_36035_(tag.m_128437_("Inventory", 10));
        f_36079_ = tag.m_128451_("XpTotal");
        updateLevel();
    }
}

// Stand-in for Minecraft's DiggerItem: a tool with attack damage (base plus the tier's bonus) and speed.
package net.minecraft.world.item;

public class DiggerItem extends TieredItem {
    private final float attackDamage;
    private final float attackSpeed;

    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamage + tier.m_6631_();
        this.attackSpeed = attackSpeed;
    }

    /** getAttackDamage */
    public float m_43298_() {
        return attackDamage;
    }

    public float getAttackSpeed() {
        return attackSpeed;
    }
}

// Stand-in for Minecraft's Team: a scoreboard team's name-tag visibility and alliance rules.
package net.minecraft.world.scores;

public abstract class Team {
    /** isAlliedTo */
    public abstract boolean m_83536_(Team other);

    /** canSeeFriendlyInvisibles */
    public abstract boolean m_6259_();

    /** getNameTagVisibility */
    public abstract Visibility m_7470_();

    public enum Visibility {
        ALWAYS,
        NEVER,
        HIDE_FOR_OTHER_TEAMS,
        HIDE_FOR_OWN_TEAM
    }
}

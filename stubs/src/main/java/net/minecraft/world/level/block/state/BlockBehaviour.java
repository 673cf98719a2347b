// Stand-in for Minecraft's BlockBehaviour: a block's behaviour settings (here its sound type).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
    }

    public static class Properties {
        public SoundType f_60883_ = SoundType.f_56740_;

        /** of */
        public static Properties m_284310_() {
            return new Properties();
        }

        /** copy */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties copy = new Properties();
            // Only the sound carries over; the game's copy also takes strength, collision and
            // friction.
            copy.f_60883_ = block.f_60439_.f_60883_;
            return copy;
        }

        /** sound */
        public Properties m_60918_(SoundType soundType) {
            f_60883_ = soundType;
            return this;
        }
    }
}

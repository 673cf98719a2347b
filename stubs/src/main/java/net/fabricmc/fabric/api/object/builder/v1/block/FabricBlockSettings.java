// Stand-in for Fabric API's FabricBlockSettings: block settings copied from another block.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FabricBlockSettings extends BlockBehaviour.Properties {
    public static FabricBlockSettings copyOf(BlockBehaviour block) {
        FabricBlockSettings settings = new FabricBlockSettings();
        // Copies one field only; Fabric API copies all settings.
        settings.f_60883_ = BlockBehaviour.Properties.m_60926_(block).f_60883_;
        return settings;
    }

    public FabricBlockSettings sounds(SoundType soundType) {
        m_60918_(soundType);
        return this;
    }
}

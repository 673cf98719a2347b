package org.eldevex.generated.morewizardsmod_cXwTq;

import net.minecraftforge.fml.common.Mod;

/**
 * The id is the same string as MoreWizardsMod.MOD_ID; Forge loads the mod through this class.
 */
@Mod("morewizardsmod")
public class Entrypoint_morewizardsmod {
}

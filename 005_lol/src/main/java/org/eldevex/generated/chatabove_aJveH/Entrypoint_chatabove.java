package org.eldevex.generated.chatabove_aJveH;

import net.minecraftforge.fml.common.Mod;

/**
 * The entrypoint for fabric mods that are loaded as Forge mods
 */
@Mod("chatabove")
public class Entrypoint_chatabove {
}

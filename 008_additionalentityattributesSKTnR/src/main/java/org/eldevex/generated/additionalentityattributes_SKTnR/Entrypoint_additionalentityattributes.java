/*
 * Registers an empty entry-point class with the Forge mod loader.
 */
package org.eldevex.generated.additionalentityattributes_SKTnR;

import net.minecraftforge.fml.common.Mod;

/**
 * Forge matches this mod id against the mod's metadata.
 */
@Mod("additionalentityattributes")
public class Entrypoint_additionalentityattributes {
}

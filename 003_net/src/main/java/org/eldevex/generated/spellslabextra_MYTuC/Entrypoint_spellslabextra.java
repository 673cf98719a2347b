/*
 * Empty Forge entry class declaring the spellslabextra mod id.
 */
package org.eldevex.generated.spellslabextra_MYTuC;

import net.minecraftforge.fml.common.Mod;

@Mod("spellslabextra")
public class Entrypoint_spellslabextra {

}

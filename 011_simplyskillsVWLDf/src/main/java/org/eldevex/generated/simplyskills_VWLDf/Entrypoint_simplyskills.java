/*
 * Declares an empty Forge mod class, loaded under the mod id "simplyskills".
 */
package org.eldevex.generated.simplyskills_VWLDf;

import net.minecraftforge.fml.common.Mod;

@Mod("simplyskills")
public class Entrypoint_simplyskills {
}

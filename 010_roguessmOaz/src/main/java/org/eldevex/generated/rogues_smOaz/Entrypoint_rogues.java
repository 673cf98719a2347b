/*
 * Declares an empty Forge mod class, registered under mod id "rogues".
 */
package org.eldevex.generated.rogues_smOaz;

import net.minecraftforge.fml.common.Mod;

@Mod(value = "rogues")
public class Entrypoint_rogues {
}

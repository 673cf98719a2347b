/*
 * Empty class whose Forge @Mod annotation declares mod id dragonsteel, matching MOD_ID.
 */
package org.eldevex.generated.dragonsteel_bNhxI;

import net.minecraftforge.fml.common.Mod;

@Mod("dragonsteel")
public class Entrypoint_dragonsteel {
}

/*
 * Empty Forge @Mod class declaring the mod id "elemental_metals".
 */
package org.eldevex.generated.elemental_metals_QIChC;

import net.minecraftforge.fml.common.Mod;

@Mod("elemental_metals")
public class Entrypoint_elemental_metals {
}

/*
 * Declares an empty Forge mod class registered under the id cardinal_components_entity.
 */
package org.eldevex.generated.cardinal_components_entity_hsIcS;

import net.minecraftforge.fml.common.Mod;

@Mod(value = "cardinal_components_entity")
public class Entrypoint_cardinal_components_entity {
}

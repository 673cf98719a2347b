/*
 * Empty class that the annotation marks as the Forge itemresizer entry.
 */
package org.eldevex.generated.itemresizer_kuLsi;

import net.minecraftforge.fml.common.Mod;

@Mod("itemresizer")
public class Entrypoint_itemresizer {
}

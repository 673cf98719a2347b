// Stand-in for Minecraft's Bootstrap: registers the vanilla content the mods name.
package net.minecraft.server;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    private static boolean done;

    /** bootStrap */
    public static synchronized void m_135870_() {
        if (done) return;
        done = true;
        try {
            // Minecraft's bootstrap also freezes and validates the built-in registries; nothing
            // here freezes them.
            Class.forName(Blocks.class.getName());
            Class.forName(Items.class.getName());
            Class.forName(CreativeModeTabs.class.getName());
            Class.forName(EntityType.class.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

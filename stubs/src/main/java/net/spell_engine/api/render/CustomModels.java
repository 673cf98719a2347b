// Stand-in for Spell Engine's CustomModels: extra model ids the client loads from assets/<ns>/models/<path>.json.
package net.spell_engine.api.render;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;

public class CustomModels {
    private static final Set<ResourceLocation> MODEL_IDS = new LinkedHashSet<>();

    public static void registerModelIds(List<ResourceLocation> ids) {
        for (ResourceLocation id : ids) {
            MODEL_IDS.add(id);
            String file = "assets/" + id.m_135827_() + "/models/" + id.m_135815_() + ".json";
            // This only logs whether the model's json is on the class path; unlike Spell Engine,
            // it loads no model.
            boolean found = CustomModels.class.getClassLoader().getResource(file) != null;
            Main.log("[Spell Engine] Custom model " + id + (found ? " loaded" : " missing: " + file));
        }
    }
}

// Stand-in for AzureLib armor's GeoArmorRenderer: draws a worn GeoItem armor piece from the resources its GeoModel names.
package mod.azure.azurelibarmor.renderer;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import mod.azure.azurelibarmor.animatable.GeoItem;
import mod.azure.azurelibarmor.model.GeoModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GeoArmorRenderer<T extends GeoItem> {
    private static final Map<Item, GeoArmorRenderer<?>> RENDERERS = new IdentityHashMap<>();
    private final GeoModel<T> model;

    public GeoArmorRenderer(GeoModel<T> model) {
        this.model = model;
    }

    /** The renderer the stack's item handed over on its first draw; null for an item drawn without one. */
    public static GeoArmorRenderer<?> of(ItemStack stack) {
        if (!(stack.m_41720_() instanceof GeoItem item)) return null;
        return RENDERERS.computeIfAbsent(stack.m_41720_(), i -> {
            List<GeoArmorRenderer<?>> given = new ArrayList<>();
            item.createRenderer(given::add);
            return given.isEmpty() ? null : given.get(0);
        });
    }

    /** Draws a worn stack of this renderer's item (no real drawing): the model, texture and animation resources its
     * GeoModel names, by kind, leaving out what it names none of; one missing from the class path's assets throws. */
    @SuppressWarnings("unchecked")
    public Map<String, ResourceLocation> render(ItemStack stack) {
        T animatable = (T) stack.m_41720_();
        Map<String, ResourceLocation> used = new LinkedHashMap<>();
        used.put("model", model.getModelResource(animatable));
        used.put("texture", model.getTextureResource(animatable));
        used.put("animation", model.getAnimationResource(animatable));
        used.values().removeIf(Objects::isNull);
        for (ResourceLocation id : used.values()) {
            String file = "assets/" + id.m_135827_() + "/" + id.m_135815_();
            if (GeoArmorRenderer.class.getClassLoader().getResource(file) == null)
                throw new IllegalStateException("Missing resource " + id + " (" + file + ")");
        }
        return used;
    }
}

// Stand-in for AzureLib armor's GeoItem: an item drawn by a Geo renderer, which it hands over on its first draw.
package mod.azure.azurelibarmor.animatable;

import java.util.function.Consumer;
import mod.azure.azurelibarmor.renderer.GeoArmorRenderer;

public interface GeoItem {
    void createRenderer(Consumer<GeoArmorRenderer<?>> consumer);
}

// Stand-in for AzureLib armor's GeoModel: names the geometry, texture and animation resources of an animatable.
package mod.azure.azurelibarmor.model;

import net.minecraft.resources.ResourceLocation;

public abstract class GeoModel<T> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);
}

// Stand-in for Minecraft's ModelResourceLocation: a model name and its variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation
{
    private final String variant;

    public ModelResourceLocation(String name, String variant)
    {
        super(name);
        this.variant = variant;
    }

    @Override
    public String toString()
    {
        return super.toString() + "#" + variant;
    }
}

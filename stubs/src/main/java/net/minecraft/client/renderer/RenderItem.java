// Stand-in for Minecraft's RenderItem and its ItemModelMesher: keeps each item's inventory model.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class RenderItem
{
    private final ItemModelMesher mesher = new ItemModelMesher();

    public ItemModelMesher func_175037_a()
    {
        return mesher;
    }

    public static class ItemModelMesher
    {
        /** "registry name@meta" -> model */
        public final Map<String, ModelResourceLocation> models = new HashMap<>();

        public void func_178086_a(Item item, int meta, ModelResourceLocation location)
        {
            // Minecraft loads models later; this stub checks the file now and warns if it is
            // missing.
            if (RenderItem.class.getResource("/assets/" + location.func_110624_b() + "/models/item/" + location.func_110623_a() + ".json") == null)
                System.err.println("WARN missing item model " + location);
            models.put(item.getRegistryName() + "@" + meta, location);
        }
    }
}

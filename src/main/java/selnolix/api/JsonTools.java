package selnolix.api;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class JsonTools {

    /**
     * Turns "domain:name" or "domain:name:meta" into a one-item stack of that registered item.
     */
    public static ItemStack parseStringIntoItemStack(String item) {
        String[] parts = item.split(":");
        int meta = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
        return new ItemStack(Item.func_111206_d(parts[0] + ":" + parts[1]), 1, meta);
    }
}

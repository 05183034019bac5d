/*
 * A named pool whose items map holds item strings, each with an integer. getItems parses every
 * string through JsonTools.parseStringIntoItemStack on each call. It returns a new HashMap from
 * stack to the same integer, so a later setItems shows up in the next result.
 */
package selnolix.api.pools;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

import selnolix.api.JsonTools;

public class PokestopPool {
    private String key;
    private Map<String,Integer> items;

    public PokestopPool(String key, Map<String,Integer> items) {
       this.key = key;
       this.items = items;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setItems(Map<String,Integer> items) {
        this.items = items;
    }

    public Map<ItemStack, Integer> getItems() {
        Map<ItemStack, Integer> stacks = new HashMap<ItemStack,Integer>();
        items.entrySet().forEach(item -> stacks.put(JsonTools.parseStringIntoItemStack(item.getKey()),item.getValue()));
        return stacks;
    }
}

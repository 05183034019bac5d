/*
 * Owns the two item singletons and registers an instance of itself on the Forge event bus, so that
 * registerItems runs when the item registry event fires. preInit has to be called before that
 * event for the items to be registered at all. Each registered item is also recorded in renderMap
 * by its key and in colourMap with an empty colour array.
 */
package selnolix.items;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

import selnolix.reference.Reference;

public class PItems
{
	/**
	 * Maps each registration key to its item, filled by registerItem.
	 */
	public static Map<String, Item> renderMap = new HashMap<>();
	public static Map<Item, int[]> colourMap = new HashMap<>();

	public static void preInit()
	{
		MinecraftForge.EVENT_BUS.register(new PItems());
	}

	/**
	 * These instances are created when the class loads, before the registry event, so other
	 * classes can refer to them directly.
	 */
	public static ItemEgg EGG = new ItemEgg();
	public static ItemEggHatching EGG_HATCHING = new ItemEggHatching();

	public static void registerItem(IForgeRegistry<Item> registry, Item item, String name, String key)
	{
		// key feeds func_77655_b, renderMap and the registry name "selnolix:<key>", so it must
		// differ for each item.
		item.func_77655_b(key).func_77637_a(Reference.tab);
		renderMap.put(key, item);
		// Each item gets an empty colour array.
		colourMap.put(item, new int[0]);
		registry.register(item.setRegistryName(new ResourceLocation("selnolix:" + key)));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event)
	{
		registerItem(event.getRegistry(), EGG, "egg", "egg");
		registerItem(event.getRegistry(), EGG_HATCHING, "egg_hatching", "egg_hatching");
	}
}

/*
 * Holds the mod id, display name, version string and a config directory field. It also holds a
 * creative tab registered under the mod id, whose icon is a stack of PItems.EGG.
 */
package selnolix.reference;

import java.io.File;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

import selnolix.items.PItems;

public class Reference 
{
    public static final String MODID = "selnolix";
    public static final String NAME = "SelnoLix";
    public static final String VERSION = "2.0.3";
    public static File CONFIG_DIR;
    
    public static CreativeTabs tab = new CreativeTabs(MODID)
    {
        @Override
        public ItemStack func_78016_d()
        {
            return new ItemStack(PItems.EGG);
        }
    };
}

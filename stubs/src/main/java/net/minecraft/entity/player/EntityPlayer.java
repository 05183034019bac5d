// Stand-in for Minecraft's EntityPlayer: a name, an inventory and chat, which it prints and keeps.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase
{
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public final List<String> chat = new ArrayList<>();
    private final String name;

    public EntityPlayer(World world, String name)
    {
        super(world);
        this.name = name;
    }

    @Override
    public String func_70005_c_()
    {
        return name;
    }

    public ItemStack func_184586_b(EnumHand hand)
    {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : func_184592_cb();
    }

    public ItemStack func_184592_cb()
    {
        return field_71071_by.field_184439_c.get(0);
    }

    public void func_145747_a(TextComponentString message)
    {
        // Records and prints the text; Minecraft's server player sends it in a packet instead.
        chat.add(message.func_150260_c());
        System.out.println("[chat to " + name + "] " + message.func_150260_c());
    }
}

/*
 * Egg item whose metadata value picks an entry in the registry's egg pool. While a player carries
 * it on the server, it adds up the distance walked in the stack's NBT. Once that distance reaches
 * the egg's required distance, it swaps itself for a hatching egg that stores the same metadata.
 * Each server tick, the stack is sent to the owning client. The tooltip, display name and
 * creative-tab entries all come from the same registry map of egg names to IDs.
 */
package selnolix.items;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import selnolix.api.Registry;
import selnolix.network.MessageItemSync;
import selnolix.network.PacketHandler;

public class ItemEgg extends Item implements IMetaItem
{
	public ItemEgg()
	{
		super();
		func_77627_a(true);
		func_77625_d(1);
	}

	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
		if(stack.func_77978_p() != null)
		{
			// Distance is cut to two decimals, so 3.14159 gives floor(314.159)/100 = 3.14 and,
			// with a 10.0 total, the tooltip reads "3.14m/10.0m".
			if(Registry.getPoolEggID().containsValue(stack.func_77952_i()))
				tooltip.add(Math.floor(stack.func_77978_p().func_74769_h("distance") * 100)/100D+"m/"+stack.func_77978_p().func_74769_h("totalDistance")+"m");
		}
	}

	@Override
	public int getDamage(ItemStack stack)
	{
		return super.getDamage(stack);
	}

	@Override
	public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
	{
		// The re-equip animation plays only when the item type changes, so the NBT rewritten every
		// tick does not retrigger it.
		return !oldStack.func_77973_b().equals(newStack.func_77973_b());
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isCurrentItem)
	{
		// Progress runs only on the server, only for players, and only when the stack's value is a
		// registered egg ID.
		if(!world.field_72995_K && entity instanceof EntityPlayer && Registry.getPoolEggID().containsValue(stack.func_77952_i()))
		{
			EntityPlayer player = (EntityPlayer) entity;

			// On the first tick, distance starts at 0 and the current position is stored as the
			// baseline, so the first movement is measured from here.
			if(stack.func_77978_p() == null)
			{
				stack.func_77982_d(new NBTTagCompound());

				double distance = 0;
				double totalDistance = Registry.getPoolEgg().get(Registry.getPoolEggID().inverse().get(stack.func_77952_i())).getDistance();

				stack.func_77978_p().func_74780_a("distance", distance);
				stack.func_77978_p().func_74780_a("totalDistance", totalDistance);

				stack.func_77978_p().func_74780_a("posX", entity.field_70165_t);
				stack.func_77978_p().func_74780_a("posY", entity.field_70163_u);
				stack.func_77978_p().func_74780_a("posZ", entity.field_70161_v);
			}

			// Whether the off-hand stack matches this stack decides which slot gets the hatching
			// egg, and this flag is also sent in the sync message.
			boolean offHand = ItemStack.func_77989_b(player.func_184592_cb(), stack);
			
			if(entity instanceof EntityPlayer)
			{
				if(!player.field_71075_bZ.field_75098_d)
				{
					double posX = stack.func_77978_p().func_74769_h("posX");
					double posY = stack.func_77978_p().func_74769_h("posY");
					double posZ = stack.func_77978_p().func_74769_h("posZ");
					
					
					// Refresh the required distance from the registry
					double totalDistance = Registry.getPoolEgg().get(Registry.getPoolEggID().inverse().get(stack.func_77952_i())).getDistance();
					// The required distance is re-read from the registry every tick, so a changed
					// pool entry takes effect on stacks already in progress.
					stack.func_77978_p().func_74780_a("totalDistance", totalDistance);
					
					if(posX != entity.field_70142_S || posZ != entity.field_70136_U)
					{
						double distance = stack.func_77978_p().func_74769_h("distance");
						// Each tick adds at most 50; for example, a stored 9.8 plus a 0.3 step
						// gives 10.1, which reaches a total of 10 and hatches the egg.
						distance += MathHelper.func_151237_a(entity.func_70011_f(posX, posY, posZ), 0, 50);

						if(distance >= totalDistance)
						{
							// The hatching egg keeps this egg's metadata under "egg", which
							// ItemEggHatching uses to find the pool again.
							ItemStack hatch = new ItemStack(PItems.EGG_HATCHING);
							hatch.func_77982_d(new NBTTagCompound());
							hatch.func_77978_p().func_74768_a("egg", stack.func_77952_i());
							// The off-hand list has a single entry at index 0; otherwise the slot
							// index passed to this method is overwritten.
							if(offHand)
								player.field_71071_by.field_184439_c.set(0, hatch);
							else
								player.field_71071_by.func_70299_a(slot, hatch);
						}

						stack.func_77978_p().func_74780_a("distance", distance);
					}
				}
			}
			
			// The stored position is refreshed on every server tick, even when no progress was
			// counted, so the next tick measures only the newest step.
			stack.func_77978_p().func_74780_a("posX", entity.field_70165_t);
			stack.func_77978_p().func_74780_a("posY", entity.field_70163_u);
			stack.func_77978_p().func_74780_a("posZ", entity.field_70161_v);
			
			// The holder is cast to a server player; the packet carries the stack, its slot and
			// the off-hand flag.
			PacketHandler.INSTANCE.sendTo(new MessageItemSync(stack, slot, offHand), (EntityPlayerMP)player);
		}
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if(!func_194125_a(tab))
			return;
		
		// Adds one stack for each registered egg ID, using the ID as the stack's metadata.
		Registry.getPoolEggID().forEach((key, value) -> {
			items.add(new ItemStack(this, 1, value));
		});
	}

	@Override
	public String func_77653_i(ItemStack stack)
	{
		// The display name is the registry key for the stack's ID, and an unregistered value shows
		// "NULL ITEM".
		if(Registry.getPoolEggID().containsValue(stack.func_77952_i()))
			return Registry.getPoolEggID().inverse().get(stack.func_77952_i());
		return "NULL ITEM";
	}

	@Override
	public boolean shouldCauseBlockBreakReset(ItemStack oldStack, ItemStack newStack)
	{
		return !(oldStack.func_77969_a(newStack));
	}

	@Override
	public List<Integer> getMetaData()
	{
		// Copies the registered ID values into a fixed-size list.
		return Arrays.asList(Registry.getPoolEggID().values().toArray(new Integer[0]));
	}
}

/*
 * On the server, using a hatching egg turns the egg ID stored in its NBT into a Pixelmon entity.
 * The ID leads through the registry to an egg entry, then to a random Pokemon pool from that egg,
 * then to a random "species:min-max" entry. The level is drawn within that range, and the player
 * is told the level, the name and the sum of the six IVs. The Pokemon is then added to the party
 * storage and the stack shrinks by one. Stacks without NBT, and any use on the client, return
 * SUCCESS without changing anything.
 */
package selnolix.items;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.comm.ChatHandler;
import com.pixelmonmod.pixelmon.config.PixelmonEntityList;
import com.pixelmonmod.pixelmon.entities.pixelmon.EntityPixelmon;
import com.pixelmonmod.pixelmon.storage.PlayerPartyStorage;

import java.security.SecureRandom;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

import selnolix.api.Egg;
import selnolix.api.Registry;
import selnolix.api.pools.Pokemon;

public class ItemEggHatching extends Item
{
    public ItemEggHatching()
    {
    	super();
    	func_77625_d(1);
    }


    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand)
	{
        ItemStack stack = player.func_184586_b(hand);

		if(!world.field_72995_K && stack.func_77942_o())
		{
			// This value was written under "egg" by ItemEgg when the egg hatched.
			int egg = stack.func_77978_p().func_74762_e("egg");
			String eggStr = Registry.getPoolEggID().inverse().get(egg);
			Egg eg = Registry.getPoolEgg().get(eggStr);

			SecureRandom rand = new SecureRandom();
			// For SecureRandom, setSeed adds to the existing seed instead of replacing it, so each
			// reseed keeps earlier randomness.
			rand.setSeed((System.nanoTime() / rand.nextLong()) * 2);
			Pokemon pool = Registry.getPoolPokemon().get(eg.getPools()[rand.nextInt(eg.getPools().length)]);

			rand.setSeed((System.nanoTime() / rand.nextLong()) * 2);
			// Pool entries have the form "species:min-max", so "species:5-10" gives the name
			// "species", min 5 and max 10.
			String nameL = pool.getPokemon()[rand.nextInt(pool.getPokemon().length)];

			EntityPixelmon mon = (EntityPixelmon) PixelmonEntityList.createEntityByName(nameL.split(":")[0], world);

			int min = Integer.parseInt(nameL.split(":")[1].split("-")[0]);
			int max = Integer.parseInt(nameL.split(":")[1].split("-")[1]);

			rand.setSeed((System.nanoTime() / rand.nextLong()) * 2);
			// nextInt(max - min + 1) + min covers min..max inclusive; for 5-10 that is nextInt(6)
			// + 5, which gives 5..10.
			short level = Short.parseShort(rand.nextInt(max - min + 1) + min + "");
			mon.getLvl().setLevel(level);

			PlayerPartyStorage storage = Pixelmon.storageManager.getParty(player.func_110124_au());
			com.pixelmonmod.pixelmon.api.pokemon.Pokemon data = mon.getPokemonData();
				
			// Both branches call storage.add and differ only in the chat text, which mentions the
			// PC when the party has no space.
			if(storage.hasSpace())
			{			
				try
				{
					Integer intHPIVs = data.getStats().ivs.hp;
					Integer intAttackIVs = data.getStats().ivs.attack;
					Integer intDefenseIVs = data.getStats().ivs.defence;
					Integer intSpAttackIVs = data.getStats().ivs.specialAttack;
					Integer intSpDefenseIVs = data.getStats().ivs.specialDefence;
					Integer intSpeedIVs = data.getStats().ivs.speed;
					
					// The IV total is shown in green parentheses, with the number itself in reset
					// formatting.
					Integer intTotal = intHPIVs+intAttackIVs+intDefenseIVs+intSpAttackIVs+intSpDefenseIVs+intSpeedIVs;
					
					ChatHandler.sendChat(player, "You just hatched, a level %s %s, %s from an egg!", level, data.isEgg() ? "Egg" : mon.getNickname(), TextFormatting.GREEN + "(" + TextFormatting.RESET + intTotal + TextFormatting.GREEN+ ")");
					storage.add(data);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				try
				{
					Integer intHPIVs = data.getStats().ivs.hp;
					Integer intAttackIVs = data.getStats().ivs.attack;
					Integer intDefenseIVs = data.getStats().ivs.defence;
					Integer intSpAttackIVs = data.getStats().ivs.specialAttack;
					Integer intSpDefenseIVs = data.getStats().ivs.specialDefence;
					Integer intSpeedIVs = data.getStats().ivs.speed;
					
					Integer intTotal = intHPIVs+intAttackIVs+intDefenseIVs+intSpAttackIVs+intSpDefenseIVs+intSpeedIVs;
					
					ChatHandler.sendChat(player, "You just hatched, a level %s %s, %s from an egg! " + "Your party was full, so it was sent to your PC!", level, data.isEgg() ? "Egg" : mon.getNickname(), TextFormatting.GREEN + "(" + TextFormatting.RESET + intTotal + TextFormatting.GREEN + ")");
					storage.add(data);			
				}catch (Exception e)
				{
					e.printStackTrace();
				}				
			}
			// One item is taken off the stack after either branch, whether or not its try block
			// finished.
			stack.func_190918_g(1);
		}
		return new ActionResult<>(EnumActionResult.SUCCESS, stack);
	}
}

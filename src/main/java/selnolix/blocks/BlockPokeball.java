/*
 * A block with a TileEntityPokeball. func_180639_a sends the player a TextComponentString with the
 * remaining time when the player's name is in the tile's playerTime map. Placement also fills the
 * positions listed in TileEntityPokeball.locations around the block.
 */
package selnolix.blocks;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

import selnolix.tileentities.TileEntityPokeball;

public class BlockPokeball extends BlockContainer {
	protected BlockPokeball() {
		super(Material.field_151573_f);
		func_149722_s();
		func_149715_a(1.0F);
	}

	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// The cast relies on func_149915_a having given this position a TileEntityPokeball.
		TileEntityPokeball tile = (TileEntityPokeball) worldIn.func_175625_s(pos);
		String playerName = playerIn.func_70005_c_();
		// playerTime holds ticks, divided by 20 with integer division: 100 shows 5 seconds and 39
		// shows 1.
		if (tile.playerTime.containsKey(playerName)) {
			playerIn.func_145747_a(new TextComponentString("Pokestop on cooldown! Can only be used in: "
					+ tile.playerTime.getOrDefault(playerName, 0) / 20 + " seconds!"));
		}
		// True is returned with or without a cooldown, so every call counts as handled.
		return true;
	}

	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		// Each locations entry pairs an offset triple {x, y, z} from pos with the state to put
		// there. The state read back at pos afterwards is what gets returned.
		world.func_175656_a(pos, PBlocks.POKEBALL.func_176223_P());
		TileEntityPokeball.locations.forEach((key, value) -> {
			world.func_175656_a(pos.func_177982_a(key[0], key[1], key[2]), value);
		});
		return world.func_180495_p(pos);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new TileEntityPokeball();
	}
}

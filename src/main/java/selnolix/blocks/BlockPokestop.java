/*
 * A block with a TileEntityPokestop. func_180639_a messages the player with the cooldown left in
 * the tile's playerTime map. Placement sets the block, its tile entity and the surrounding blocks
 * listed in TileEntityPokestop.locations.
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

import selnolix.tileentities.TileEntityPokestop;

public class BlockPokestop extends BlockContainer {
	protected BlockPokestop() {
		super(Material.field_151573_f);
		func_149722_s();
	}

	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// The cast relies on the tile entity that func_149915_a or getStateForPlacement put at
		// this position.
		TileEntityPokestop tile = (TileEntityPokestop) world.func_175625_s(pos);
		String playerName = player.func_70005_c_();
		// Ticks become seconds by integer division by 20, so 60 shows 3 seconds.
		if (tile.playerTime.containsKey(playerName)) {
			player.func_145747_a(new TextComponentString("Pokestop on cooldown! Can only be used in: "
					+ tile.playerTime.getOrDefault(playerName, 0) / 20 + " seconds!"));
		}
		// The call is reported as handled whether or not the player is on cooldown.
		return true;
	}

	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand) {
		world.func_175656_a(pos, PBlocks.POKESTOP.func_176223_P());
		// The tile entity is set right after the block and before any offset blocks.
		// createTileEntity on a BlockContainer returns the new TileEntityPokestop from
		// func_149915_a.
		world.func_175690_a(pos, PBlocks.POKESTOP.createTileEntity(world, PBlocks.POKESTOP.func_176223_P()));
		// Here locations maps each offset triple to a block. That block's func_176223_P is placed
		// at pos plus the offset.
		TileEntityPokestop.locations.entrySet().forEach(ent -> world.func_175656_a(pos.func_177982_a(ent.getKey()[0], ent.getKey()[1], ent.getKey()[2]), ent.getValue().func_176223_P()));
		return world.func_180495_p(pos);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new TileEntityPokestop();
	}

}

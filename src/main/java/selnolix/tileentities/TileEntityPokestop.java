/*
 * Defines a block entity that hands out weighted random item rewards to players standing near it,
 * with a cooldown kept per player name. Each server-side call finds players within 3 blocks, rolls
 * 3 to 5 stacks from the "pokegostop" pool for anyone not on cooldown, drops them at the player,
 * then counts every cooldown down and removes the expired ones. Client-side calls only advance two
 * rotation angles in opposite directions. Cooldowns and the genned flag go through NBT, and each
 * server call sends a sync message to clients within 128 blocks. A static table built by
 * buildLocations maps relative offsets to blocks for a multi-level structure.
 */
package selnolix.tileentities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import selnolix.api.Registry;
import selnolix.network.MessagePokestopSync;
import selnolix.network.PacketHandler;

public class TileEntityPokestop extends TileEntity implements ITickable {

    /**
     * Static, so all instances share one table. Array keys hash by identity, so each put adds its
     * own entry even when offsets repeat, and a lookup with a fresh array finds nothing; entries
     * can only be reached by iterating.
     */
    public static Map<int[], Block> locations = new HashMap<>();
    /**
     * Player name to remaining cooldown calls. Only players with no entry here can receive items.
     */
    public Map<String, Integer> playerTime = new HashMap<>();

    /**
     * Fills the table with offsets as {x, y, z} relative to an origin. Layer y=0 covers offsets
     * within 3 of the origin on both horizontal axes, four columns rise at y 1 to 4, and from y=5
     * four arms climb to a rim at y=9 and distance 8.
     */
    public static void buildLocations() {
        // Clearing first means calling this again rebuilds the table instead of adding a second
        // copy of every entry.
        locations.clear();
        // North arm
        locations.put(new int[]{1, 0, 0}, Blocks.field_150402_ci);
        locations.put(new int[]{2, 0, 0}, Blocks.field_150402_ci);
        locations.put(new int[]{-1, 0, 0}, Blocks.field_150402_ci);
        locations.put(new int[]{-2, 0, 0}, Blocks.field_150402_ci);

        // East arm
        locations.put(new int[]{0, 0, 1}, Blocks.field_150402_ci);
        locations.put(new int[]{0, 0, 2}, Blocks.field_150402_ci);
        locations.put(new int[]{0, 0, -1}, Blocks.field_150402_ci);
        locations.put(new int[]{0, 0, -2}, Blocks.field_150402_ci);

        //Outer Arm
        //North East
        locations.put(new int[]{1, 0, 1}, Blocks.field_150402_ci);
        //North West
        locations.put(new int[]{1, 0, -1}, Blocks.field_150402_ci);
        //South West
        locations.put(new int[]{-1, 0, -1}, Blocks.field_150402_ci);
        //South East
        locations.put(new int[]{-1, 0, 1}, Blocks.field_150402_ci);

        //Inner Arm
        locations.put(new int[]{1, 0, 2}, Blocks.field_150371_ca);
        locations.put(new int[]{2, 0, 1}, Blocks.field_150371_ca);
        locations.put(new int[]{-1, 0, 2}, Blocks.field_150371_ca);
        locations.put(new int[]{-2, 0, 1}, Blocks.field_150371_ca);
        locations.put(new int[]{1, 0, -2}, Blocks.field_150371_ca);
        locations.put(new int[]{2, 0, -1}, Blocks.field_150371_ca);
        locations.put(new int[]{-1, 0, -2}, Blocks.field_150371_ca);
        locations.put(new int[]{-2, 0, -1}, Blocks.field_150371_ca);

        //Big Corners
        locations.put(new int[]{2, 0, 2}, Blocks.field_150371_ca);
        locations.put(new int[]{2, 0, -2}, Blocks.field_150371_ca);
        locations.put(new int[]{-2, 0, -2}, Blocks.field_150371_ca);
        locations.put(new int[]{-2, 0, 2}, Blocks.field_150371_ca);

        //1x1 PEDISTALS
        locations.put(new int[]{2, 0, 3}, Blocks.field_150451_bX);
        locations.put(new int[]{3, 0, 2}, Blocks.field_150451_bX);
        locations.put(new int[]{-2, 0, 3}, Blocks.field_150451_bX);
        locations.put(new int[]{-3, 0, 2}, Blocks.field_150451_bX);
        locations.put(new int[]{2, 0, -3}, Blocks.field_150451_bX);
        locations.put(new int[]{3, 0, -2}, Blocks.field_150451_bX);
        locations.put(new int[]{-2, 0, -3}, Blocks.field_150451_bX);
        locations.put(new int[]{-3, 0, -2}, Blocks.field_150451_bX);

        // 1x2 Pedistals
        locations.put(new int[]{1, 0, 3}, Blocks.field_150451_bX);
        locations.put(new int[]{3, 0, 1}, Blocks.field_150451_bX);
        locations.put(new int[]{-1, 0, 3}, Blocks.field_150451_bX);
        locations.put(new int[]{-3, 0, 1}, Blocks.field_150451_bX);
        locations.put(new int[]{1, 0, -3}, Blocks.field_150451_bX);
        locations.put(new int[]{3, 0, -1}, Blocks.field_150451_bX);
        locations.put(new int[]{-1, 0, -3}, Blocks.field_150451_bX);
        locations.put(new int[]{-3, 0, -1}, Blocks.field_150451_bX);


        // 2x2 Pedistals
        locations.put(new int[]{3, 0, 3}, Blocks.field_150451_bX);
        locations.put(new int[]{3, 0, -3}, Blocks.field_150451_bX);
        locations.put(new int[]{-3, 0, -3}, Blocks.field_150451_bX);
        locations.put(new int[]{-3, 0, 3}, Blocks.field_150451_bX);

        //Lampposts
        locations.put(new int[]{3, 0, 0}, Blocks.field_150451_bX);
        locations.put(new int[]{0, 0, -3}, Blocks.field_150451_bX);
        locations.put(new int[]{-3, 0, 0}, Blocks.field_150451_bX);
        locations.put(new int[]{0, 0, 3}, Blocks.field_150451_bX);

        //Lampposts
        for (int y = 1; y < 5; y++) {
            locations.put(new int[]{3, y, 0}, Blocks.field_150368_y);
            locations.put(new int[]{0, y, -3}, Blocks.field_150368_y);
            locations.put(new int[]{-3, y, 0}, Blocks.field_150368_y);
            locations.put(new int[]{0, y, 3}, Blocks.field_150368_y);
        }

        //CenterPiece
        locations.put(new int[]{0, 5, 0}, Blocks.field_150371_ca);

        // Each remaining facing supplies the x and z multipliers for one arm. For a facing whose
        // components are 1 and 0, the arm covers (0..4, 5, 0) and then climbs one block per step
        // to (8, 9, 0).
        for(EnumFacing dir : EnumFacing.field_176754_o) {
            // Only the horizontal facings are used, so the arm stays in the x and z plane.
            if(dir == EnumFacing.UP || dir == EnumFacing.DOWN) continue;

            // Starting at i = 0 puts {0, 5, 0} in again for each facing. With array keys, each of
            // these becomes its own entry.
            for(int i = 0; i < 5; i++) {
                locations.put(new int[]{dir.func_82601_c()*i, 5, dir.func_82599_e()*i}, Blocks.field_150371_ca);
            }

            locations.put(new int[]{dir.func_82601_c()*5, 6, dir.func_82599_e()*5}, Blocks.field_150371_ca);
            locations.put(new int[]{dir.func_82601_c()*6, 7, dir.func_82599_e()*6}, Blocks.field_150371_ca);
            locations.put(new int[]{dir.func_82601_c()*7, 8, dir.func_82599_e()*7}, Blocks.field_150371_ca);
            locations.put(new int[]{dir.func_82601_c()*8, 9, dir.func_82599_e()*8}, Blocks.field_150371_ca);
        }
        //North Edge
        locations.put(new int[]{8, 9, 1}, Blocks.field_150371_ca);
        locations.put(new int[]{8, 9, 2}, Blocks.field_150371_ca);
        locations.put(new int[]{8, 9, 3}, Blocks.field_150371_ca);
        locations.put(new int[]{8, 9, -1}, Blocks.field_150371_ca);
        locations.put(new int[]{8, 9, -2}, Blocks.field_150371_ca);
        locations.put(new int[]{8, 9, -3}, Blocks.field_150371_ca);

        //East Edge
        locations.put(new int[]{1, 9, 8}, Blocks.field_150371_ca);
        locations.put(new int[]{2, 9, 8}, Blocks.field_150371_ca);
        locations.put(new int[]{3, 9, 8}, Blocks.field_150371_ca);
        locations.put(new int[]{-1, 9, 8}, Blocks.field_150371_ca);
        locations.put(new int[]{-2, 9, 8}, Blocks.field_150371_ca);
        locations.put(new int[]{-3, 9, 8}, Blocks.field_150371_ca);

        //South Edge
        locations.put(new int[]{-8, 9, 1}, Blocks.field_150371_ca);
        locations.put(new int[]{-8, 9, 2}, Blocks.field_150371_ca);
        locations.put(new int[]{-8, 9, 3}, Blocks.field_150371_ca);
        locations.put(new int[]{-8, 9, -1}, Blocks.field_150371_ca);
        locations.put(new int[]{-8, 9, -2}, Blocks.field_150371_ca);
        locations.put(new int[]{-8, 9, -3}, Blocks.field_150371_ca);

        //West Edge
        locations.put(new int[]{1, 9, -8}, Blocks.field_150371_ca);
        locations.put(new int[]{2, 9, -8}, Blocks.field_150371_ca);
        locations.put(new int[]{3, 9, -8}, Blocks.field_150371_ca);
        locations.put(new int[]{-1, 9, -8}, Blocks.field_150371_ca);
        locations.put(new int[]{-2, 9, -8}, Blocks.field_150371_ca);
        locations.put(new int[]{-3, 9, -8}, Blocks.field_150371_ca);

        //Front Diagnol corner pieces
        locations.put(new int[]{7, 9, 4}, Blocks.field_150371_ca);
        locations.put(new int[]{7, 9, -4}, Blocks.field_150371_ca);
        locations.put(new int[]{4, 9, 7}, Blocks.field_150371_ca);
        locations.put(new int[]{4, 9, -7}, Blocks.field_150371_ca);
        locations.put(new int[]{-4, 9, -7}, Blocks.field_150371_ca);
        locations.put(new int[]{-7, 9, -4}, Blocks.field_150371_ca);
        locations.put(new int[]{-7, 9, 4}, Blocks.field_150371_ca);
        locations.put(new int[]{-4, 9, 7}, Blocks.field_150371_ca);

        //Back Diagnol corner pieces
        locations.put(new int[]{6, 9, 5}, Blocks.field_150371_ca);
        locations.put(new int[]{6, 9, -5}, Blocks.field_150371_ca);
        locations.put(new int[]{5, 9, 6}, Blocks.field_150371_ca);
        locations.put(new int[]{5, 9, -6}, Blocks.field_150371_ca);
        locations.put(new int[]{-5, 9, -6}, Blocks.field_150371_ca);
        locations.put(new int[]{-6, 9, -5}, Blocks.field_150371_ca);
        locations.put(new int[]{-6, 9, 5}, Blocks.field_150371_ca);
        locations.put(new int[]{-5, 9, 6}, Blocks.field_150371_ca);

    }

    /**
     * Angles in degrees kept in the range 0 to 360. They change only in the client-side branch.
     */
    private float innerRot = 0, outerRot = 360;
    /**
     * Stored to and read from NBT. Nothing shown in this class sets it.
     */
    public boolean genned = false;

    @Override
    public void func_73660_a() {
        // The field_72995_K check splits the work: when it is true, only the angles move, and when
        // it is false, only players and cooldowns are handled.
        if(this.field_145850_b.field_72995_K) {
            this.innerRot += 2;
            this.outerRot -= 2;
            // Wraps each angle. Inner 358 becomes 360 and then resets to 0; outer 2 becomes 0 and
            // then resets to 360.
            if(this.innerRot >= 360) this.innerRot = 0;
            if(this.outerRot <= 0) this.outerRot = 360;
        }
        if(!this.field_145850_b.field_72995_K) {
            // A box reaching 3 blocks each way from the three coordinates of func_174877_v(), so
            // it spans 6 blocks per axis.
            List<EntityPlayer> players = this.field_145850_b.func_72872_a(EntityPlayer.class, new AxisAlignedBB(this.func_174877_v().func_177958_n() - 3, this.func_174877_v().func_177956_o() - 3, this.func_174877_v().func_177952_p() - 3, this.func_174877_v().func_177958_n() + 3, this.func_174877_v().func_177956_o() + 3, this.func_174877_v().func_177952_p() + 3));

            players.forEach(player -> {
                // Keyed by name, so a player already on cooldown is skipped until the entry
                // expires.
                if(!this.playerTime.containsKey(player.func_70005_c_())) {
                    // Each item appears in the array as many times as its weight
                    ItemStack[] arr = new ItemStack[this.getTotalWeighted(Registry.getPoolPokestop().get("pokegostop").getItems())];
                    // The array length is the total weight, so last ends exactly at arr.length.
                    // For weights A=2 and B=1, arr is [A, A, B] and each draw picks A with chance
                    // 2/3. The pool must have a positive total weight, because nextInt throws on a
                    // bound of zero.
                    int last = 0;
                    for(Map.Entry<ItemStack, Integer> entry : Registry.getPoolPokestop().get("pokegostop").getItems().entrySet()) {
                        for(int i = 0; i < entry.getValue(); i++) {
                            arr[last++] = entry.getKey();
                        }
                    }

                    List<ItemStack> stacks = new ArrayList<>();

                    // Three guaranteed draws with replacement, so the same stack can appear more
                    // than once.
                    for(int i = 0; i < 3; i++) {
                        stacks.add(arr[this.field_145850_b.field_73012_v.nextInt(arr.length)]);
                    }

                    // Two more independent coin flips, each adding one draw, so a player gets 3, 4
                    // or 5 stacks.
                    for(int i = 0; i < 2; i++) {
                        if(this.field_145850_b.field_73012_v.nextBoolean()) stacks.add(arr[this.field_145850_b.field_73012_v.nextInt(arr.length)]);
                    }

                    stacks.forEach(item -> {
                        this.field_145850_b.func_72838_d(new EntityItem(this.field_145850_b, player.field_70165_t, player.field_70163_u, player.field_70161_v, item.func_77946_l()));
                    });
                    // Sends a header line, then one chat line per stack showing its display name.
                    player.func_145747_a(new TextComponentString("You received items from a pokestop!"));
                    stacks.forEach(item -> player.func_145747_a(new TextComponentString(item.func_82833_r())));
                    // Cooldown in ticks before this player can use the pokestop again
                    this.playerTime.put(player.func_70005_c_(), 6000);
                }
            });

            // Expired names are collected and removed in a second pass, because removing from the
            // map while iterating its entrySet would throw ConcurrentModificationException.
            List<String> toRemove = new ArrayList<>();
            this.playerTime.entrySet().forEach(ent -> {
                // Runs in the same call that set a cooldown, so a fresh 6000 is already 5999 by
                // the end of that call. The entry is removed when it reaches 0.
                ent.setValue(ent.getValue() - 1);
                if(ent.getValue() <= 0) toRemove.add(ent.getKey());
            });

            toRemove.forEach(rem -> {
                this.playerTime.remove(rem);
            });

            // Runs on every server-side call, whether or not anything changed, so a sync message
            // goes out each time.
            this.func_70296_d();
        }
    }

    @Override
    public void func_70296_d() {
        super.func_70296_d();
        // Sends the sync message to clients within 128 blocks of this position, in this world's
        // dimension.
        PacketHandler.INSTANCE.sendToAllAround(new MessagePokestopSync(this), new NetworkRegistry.TargetPoint(this.field_145850_b.field_73011_w.getDimension(), this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p(), 128D));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        // Writes the flag, then one compound per cooldown entry holding "name" and "time".
        nbt.func_74757_a("genned", this.genned);

        NBTTagList list = new NBTTagList();

        this.playerTime.entrySet().forEach(ent -> {
            NBTTagCompound player = new NBTTagCompound();
            player.func_74778_a("name", ent.getKey().toString());
            player.func_74768_a("time", ent.getValue());
            list.func_74742_a(player);
        });

        nbt.func_74782_a("playerList", list);
        return nbt;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // Restores the flag and the cooldowns written above.
        this.genned = nbt.func_74767_n("genned");

        NBTTagList list = nbt.func_150295_c("playerList", Constants.NBT.TAG_COMPOUND);
        // Clearing first keeps entries from before the read from surviving next to the loaded
        // ones.
        this.playerTime.clear();

        for(int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound player = list.func_150305_b(i);
            this.playerTime.put(player.func_74779_i("name"), player.func_74762_e("time"));
        }
    }

    /**
     * Exposes the current inner angle, which only the client-side branch advances.
     */
    public float getInnerRot() {
        return this.innerRot;
    }

    public float getOuterRot() {
        return this.outerRot;
    }

    /**
     * An unbounded box, so this entity's bounds never limit where it is drawn.
     */
    public AxisAlignedBB getRenderBoundingBox()
    {
        return INFINITE_EXTENT_AABB;
    }

    /**
     * Returns the largest double, so any distance compared against this limit falls within it.
     */
    public double func_145833_n() {
        return Double.MAX_VALUE;
    }
    /**
     * Sums every weight in the map: an empty map gives 0, and the int total wraps if the weights
     * exceed Integer.MAX_VALUE.
     */
    public int getTotalWeighted(Map<ItemStack, Integer> map) {
        int size = 0;
        for(Map.Entry<ItemStack, Integer> ent : map.entrySet()) {
            size += ent.getValue();
        }
        return size;
    }

}

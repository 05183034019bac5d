/*
 * A ticking tile entity that gives random items to nearby players and then puts each of them on a
 * cooldown keyed by name. On the server, each tick finds players in a box around the tile and
 * rewards any name not in playerTime. It then counts every cooldown down, drops the expired ones
 * and marks the tile dirty, which also sends a MessagePokestopSync to players within 128 blocks.
 * On the client, the tick only advances two rotation angles that the getters expose. Cooldowns and
 * the genned flag are saved through the NBT methods, and the static buildLocations table maps
 * offsets from the tile to block states for a surrounding structure.
 */
package selnolix.tileentities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import selnolix.api.Registry;
import selnolix.network.MessagePokestopSync;
import selnolix.network.PacketHandler;

public class TileEntityPokeball extends TileEntity implements ITickable
{
    /**
     * Shared by every instance. Keys are {x, y, z} offsets from the tile; because arrays compare
     * by identity, a get with a newly built array finds nothing, so read the table by iterating
     * its entries.
     */
    public static Map<int[], IBlockState> locations = new HashMap<int[], IBlockState>();
    /**
     * Maps a player name to its remaining cooldown in ticks; a name stays here, unrewarded, until
     * its count reaches zero.
     */
    public Map<String, Integer> playerTime = new HashMap<String, Integer>();    

    /**
     * Clearing first matters because array keys never equal earlier ones, so a second call would
     * otherwise add a second copy of every entry.
     */
    public static void buildLocations()
    {
        locations.clear();
        
        // quartz base
        locations.put(new int[] {-1, 0, -1}, Blocks.field_150371_ca.func_176223_P());
        // With the entries around it, layer y = 0 forms a plus shape: the 3 by 3 square minus its
        // centre, where the tile sits, plus a row of three on each side at distance two.
        locations.put(new int[] {-1, 0, 0}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {-1, 0, 1}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {0, 0, -1}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {0, 0, 1}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {1, 0, -1}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {1, 0, 0}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {1, 0, 1}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {-2, 0, -1}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {-2, 0, 0}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {-2, 0, 1}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {2, 0, -1}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {2, 0, 0}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {2, 0, 1}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {-1, 0, 2}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {0, 0, 2}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {1, 0, 2}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {-1, 0, -2}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {0, 0, -2}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {1, 0, -2}, Blocks.field_150371_ca.func_176223_P());
        
        // A detached row of three on each side at distance four, beyond the walls that stand at
        // distance three.
        locations.put(new int[] {-4, 0, -1}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {-4, 0, 0}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {-4, 0, 1}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {4, 0, -1}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {4, 0, 0}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {4, 0, 1}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {-1, 0, 4}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {0, 0, 4}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {1, 0, 4}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {-1, 0, -4}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {0, 0, -4}, Blocks.field_150371_ca.func_176223_P());
        locations.put(new int[] {1, 0, -4}, Blocks.field_150371_ca.func_176223_P());
        // walls
        locations.put(new int[] {-1, 1, -3}, Blocks.field_150343_Z.func_176223_P());//back
        locations.put(new int[] {0, 1, -3}, Blocks.field_150343_Z.func_176223_P());//back
        locations.put(new int[] {1, 1, -3}, Blocks.field_150343_Z.func_176223_P());//back
        locations.put(new int[] {-1, 5, -3}, Blocks.field_150343_Z.func_176223_P());//back
        locations.put(new int[] {0, 5, -3}, Blocks.field_150343_Z.func_176223_P());//back
        locations.put(new int[] {1, 5, -3}, Blocks.field_150343_Z.func_176223_P());//back
        
        // Each wall is three wide at heights 1 and 5, but only its outer columns are filled at
        // heights 2 to 4. This leaves offset 0 open there, a gap three blocks tall in the middle
        // of each wall.
        for (int y = 2; y < 5; y++)
        {
            locations.put(new int[] {1, y, -3}, Blocks.field_150343_Z.func_176223_P());
            locations.put(new int[] {-1, y, -3}, Blocks.field_150343_Z.func_176223_P());
        }
        
        locations.put(new int[] {-1, 1, 3}, Blocks.field_150343_Z.func_176223_P());//front
        locations.put(new int[] {0, 1, 3}, Blocks.field_150343_Z.func_176223_P());//front
        locations.put(new int[] {1, 1, 3}, Blocks.field_150343_Z.func_176223_P());//front
        locations.put(new int[] {-1, 5, 3}, Blocks.field_150343_Z.func_176223_P());//front
        locations.put(new int[] {0, 5, 3}, Blocks.field_150343_Z.func_176223_P());//front
        locations.put(new int[] {1, 5, 3}, Blocks.field_150343_Z.func_176223_P());//front
        
        for (int y = 2; y < 5; y++)
        {
            locations.put(new int[] {1, y, 3}, Blocks.field_150343_Z.func_176223_P());
            locations.put(new int[] {-1, y, 3}, Blocks.field_150343_Z.func_176223_P());
        }
        
        locations.put(new int[] {-3, 1, -1}, Blocks.field_150343_Z.func_176223_P());//left
        locations.put(new int[] {-3, 1, 0}, Blocks.field_150343_Z.func_176223_P());//left
        locations.put(new int[] {-3, 1, 1}, Blocks.field_150343_Z.func_176223_P());//left
        locations.put(new int[] {-3, 5, -1}, Blocks.field_150343_Z.func_176223_P());//left
        locations.put(new int[] {-3, 5, 0}, Blocks.field_150343_Z.func_176223_P());//left
        locations.put(new int[] {-3, 5, 1}, Blocks.field_150343_Z.func_176223_P());//left
        
        for (int y = 2; y < 5; y++)
        {
            locations.put(new int[] {-3, y, 1}, Blocks.field_150343_Z.func_176223_P());
            locations.put(new int[] {-3, y, -1}, Blocks.field_150343_Z.func_176223_P());
        }
        
        locations.put(new int[] {3, 1, -1}, Blocks.field_150343_Z.func_176223_P());//right
        locations.put(new int[] {3, 1, 0}, Blocks.field_150343_Z.func_176223_P());//right
        locations.put(new int[] {3, 1, 1}, Blocks.field_150343_Z.func_176223_P());//right
        locations.put(new int[] {3, 5, -1}, Blocks.field_150343_Z.func_176223_P());//right
        locations.put(new int[] {3, 5, 0}, Blocks.field_150343_Z.func_176223_P());//right
        locations.put(new int[] {3, 5, 1}, Blocks.field_150343_Z.func_176223_P());//right
        
        for (int y = 2; y < 5; y++)
        {
            locations.put(new int[] {3, y, 1}, Blocks.field_150343_Z.func_176223_P());
            locations.put(new int[] {3, y, -1}, Blocks.field_150343_Z.func_176223_P());
        }
        
        locations.put(new int[] {-1, 1, 3}, Blocks.field_150343_Z.func_176223_P());//front
        locations.put(new int[] {0, 1, 3}, Blocks.field_150343_Z.func_176223_P());//front
        locations.put(new int[] {1, 1, 3}, Blocks.field_150343_Z.func_176223_P());//front
        locations.put(new int[] {-1, 5, 3}, Blocks.field_150343_Z.func_176223_P());//front
        locations.put(new int[] {0, 5, 3}, Blocks.field_150343_Z.func_176223_P());//front
        locations.put(new int[] {1, 5, 3}, Blocks.field_150343_Z.func_176223_P());//front
        
        for (int y = 2; y < 5; y++)
        {
            locations.put(new int[] {1, y, 3}, Blocks.field_150343_Z.func_176223_P());
            locations.put(new int[] {-1, y, 3}, Blocks.field_150343_Z.func_176223_P());
        }
        
        // roof
        locations.put(new int[] {-1, 6, -1}, Blocks.field_150451_bX.func_176223_P());
        // Layer y = 6 repeats the base's plus shape but also fills the centre above the tile.
        locations.put(new int[] {-1, 6, 0}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {-1, 6, 1}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {0, 6, -1}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {0, 6, 0}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {0, 6, 1}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {1, 6, -1}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {1, 6, 0}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {1, 6, 1}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {-2, 6, -1}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {-2, 6, 0}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {-2, 6, 1}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {2, 6, -1}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {2, 6, 0}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {2, 6, 1}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {-1, 6, 2}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {0, 6, 2}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {1, 6, 2}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {-1, 6, -2}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {0, 6, -2}, Blocks.field_150451_bX.func_176223_P());
        locations.put(new int[] {1, 6, -2}, Blocks.field_150451_bX.func_176223_P());
        
        // corner pillars
        for (int y = 1; y < 3; y++)
        {
            locations.put(new int[] {2, y, 2}, Blocks.field_150371_ca.func_176223_P());
            locations.put(new int[] {-2, y, 2}, Blocks.field_150371_ca.func_176223_P());
            locations.put(new int[] {-2, y, -2}, Blocks.field_150371_ca.func_176223_P());
            locations.put(new int[] {2, y, -2}, Blocks.field_150371_ca.func_176223_P());
        }
        // Each pillar at the (±2, ±2) corners is five blocks tall: the base block at heights 1 and
        // 2, the wall block at 3, and the roof block at 4 and 5 from the loop below, reaching the
        // roof layer at 6.
        locations.put(new int[] {2, 3, 2}, Blocks.field_150343_Z.func_176223_P());
        locations.put(new int[] {-2, 3, 2}, Blocks.field_150343_Z.func_176223_P());
        locations.put(new int[] {-2, 3, -2}, Blocks.field_150343_Z.func_176223_P());
        locations.put(new int[] {2, 3, -2}, Blocks.field_150343_Z.func_176223_P());
        for (int y = 1; y < 3; y++)
        {
            locations.put(new int[] {2, 3+y, 2}, Blocks.field_150451_bX.func_176223_P());
            locations.put(new int[] {-2, 3+y, 2}, Blocks.field_150451_bX.func_176223_P());
            locations.put(new int[] {-2, 3+y, -2}, Blocks.field_150451_bX.func_176223_P());
            locations.put(new int[] {2, 3+y, -2}, Blocks.field_150451_bX.func_176223_P());
        }
    }

    /**
     * Rendering angles in degrees, changed only on the client side of the tick; they start at 0
     * and 360 and move 2 per tick in opposite directions.
     */
    private float innerRot = 0;
    private float outerRot = 360;
    
    /**
     * Only the NBT methods here touch this flag.
     */
    public boolean genned = false;

    @Override
    public void func_73660_a()
    {
        // The first block runs only in the client world and the second only on the server, so
        // rotation and rewards never mix.
        if (this.field_145850_b.field_72995_K)
        {
            innerRot += 2;
            outerRot -= 2;
            // Steps of 2 from 0 land exactly on 360, so one full turn takes 180 ticks before the
            // angle wraps to 0.
            if (innerRot >= 360)
            {
                innerRot = 0;
            }
            // Mirrors the inner wrap: falling by 2 from 360 reaches 0 after 180 ticks and jumps
            // back to 360.
            if (outerRot <= 0)
            {
                outerRot = 360;
            }
        }

        if (!this.field_145850_b.field_72995_K)
        {
            final int xCoord = this.func_174877_v().func_177958_n();
            final int yCoord = this.func_174877_v().func_177956_o();
            final int zCoord = this.func_174877_v().func_177952_p();

            // The block spans x to x+1, so this box reaches 3.5 blocks past the block's centre on
            // the negative sides and 2.5 on the positive ones, the same on each axis.
            List<EntityPlayer> players = this.field_145850_b.func_72872_a(EntityPlayer.class, new AxisAlignedBB(xCoord-3, yCoord-3, zCoord-3, 3+xCoord, 3+yCoord, 3+zCoord));
            players.forEach((player) ->
            {
                if (!this.playerTime.containsKey(player.func_70005_c_()))
                {
                    // Builds a weighted table in which each stack of the "pokegostop" pool repeats
                    // as many times as its weight. With weights A=3 and B=1 it holds [A, A, A, B],
                    // so a uniform index picks A three times in four. The table is rebuilt for
                    // every rewarded player.
                    ItemStack[] arr = new ItemStack[this.getTotalWeighted(Registry.getPoolPokestop().get("pokegostop").getItems())];
                    int last = 0;
                    for (Map.Entry<ItemStack, Integer> entry : Registry.getPoolPokestop().get("pokegostop").getItems().entrySet())
                    {
                        for (int i = 0; i < entry.getValue(); i++)
                        {
                            arr[last++] = entry.getKey();
                        }
                    }
                    
                    final List<ItemStack> stacks = new ArrayList<ItemStack>();
                    // Three guaranteed picks, then two more each added on a coin flip, so a player
                    // gets three to five stacks, repeats allowed.
                    for (int i = 0; i < 3; i++)
                    {
                        // nextInt throws IllegalArgumentException when the weights sum to zero.
                        stacks.add(arr[this.field_145850_b.field_73012_v.nextInt(arr.length)]);
                    }
                    for (int i = 0; i < 2; i++)
                    {
                        if (this.field_145850_b.field_73012_v.nextBoolean()) stacks.add(arr[this.field_145850_b.field_73012_v.nextInt(arr.length)]);
                    }

                    stacks.forEach(item ->
                    {
                        // A copy of each pick is dropped at the player's position, so the pool's
                        // own stack objects never enter the world.
                        this.field_145850_b.func_72838_d(new EntityItem(this.field_145850_b, player.field_70165_t, player.field_70163_u, player.field_70161_v, item.func_77946_l()));
                    });

                    // The player gets one chat line announcing the reward, then one line per stack
                    // with its display name, in pick order.
                    player.func_145747_a(new TextComponentString("You received items from a pokestop!"));
                    stacks.forEach(item ->
                    {
                        player.func_145747_a(new TextComponentString(item.func_82833_r()));
                    });
                    // 6000 ticks is five minutes at the normal 20 ticks per second. The countdown
                    // below also runs in this same tick, so 5999 remains after it.
                    this.playerTime.put(player.func_70005_c_(), 6000);
                }
            });

            // count down each player's cooldown and drop the expired ones
            final List<String> toRemove = new ArrayList<String>();
            this.playerTime.entrySet().forEach(ent ->
            {
                ent.setValue(ent.getValue() - 1);

                if (ent.getValue() <= 0) toRemove.add(ent.getKey());
            });

            // Entries are removed after the loop, because removing from a HashMap while iterating
            // its entry set throws ConcurrentModificationException.
            toRemove.forEach(rem ->
            {
                this.playerTime.remove(rem);
            });
            // This runs on every server tick, so the overridden method below also sends a sync
            // packet every tick.
            this.func_70296_d();
        }
    }

    /**
     * Writes genned and each cooldown as a {name, time} compound in the "playerList" list;
     * func_145839_a reads the same keys back.
     */
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt)
    {
        super.func_189515_b(nbt);
        nbt.func_74757_a("genned", this.genned);
        final NBTTagList list = new NBTTagList();
        this.playerTime.entrySet().forEach(ent ->
        {
            final NBTTagCompound player = new NBTTagCompound();
            player.func_74778_a("name", ent.getKey());
            player.func_74768_a("time", ent.getValue());
            list.func_74742_a(player);
        });
        nbt.func_74782_a("playerList", list);
        return nbt;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        this.genned = nbt.func_74767_n("genned");
        // A missing list reads as empty, which leaves no cooldowns.
        final NBTTagList list = nbt.func_150295_c("playerList", Constants.NBT.TAG_COMPOUND);
        // Clearing first makes a load replace the cooldowns in memory instead of merging with
        // them; if a name repeats in the list, its last time wins.
        this.playerTime.clear();

        for (int i = 0; i < list.func_74745_c(); i++)
        {
            final NBTTagCompound player = list.func_150305_b(i);
            this.playerTime.put(player.func_74779_i("name"), player.func_74762_e("time"));
        }
    }

    /**
     * Besides the normal dirty marking, sends a MessagePokestopSync built from this tile to all
     * players in the same dimension within 128 blocks of the tile.
     */
    @Override
    public void func_70296_d()
    {
        super.func_70296_d();
        PacketHandler.INSTANCE.sendToAllAround(new MessagePokestopSync(this), new NetworkRegistry.TargetPoint(this.field_145850_b.field_73011_w.getDimension(), this.func_174877_v().func_177958_n(), this.func_174877_v().func_177956_o(), this.func_174877_v().func_177952_p(), 128D));
    }

    public float getInnerRot()
    {
        return this.innerRot;
    }

    public float getOuterRot()
    {
        return this.outerRot;
    }

    /**
     * An infinite render box keeps view-bound checks from ever hiding the tile.
     */
    @Override
    public AxisAlignedBB getRenderBoundingBox()
    {
        return TileEntity.INFINITE_EXTENT_AABB;
    }

    /**
     * The largest double as the squared distance limit means distance never stops the tile from
     * rendering.
     */
    @Override
    public double func_145833_n()
    {
        return Double.MAX_VALUE;
    }

    /**
     * Sums every weight to give the length of the weighted table; an empty map gives 0.
     */
    public int getTotalWeighted(Map<ItemStack, Integer> map)
    {
        int size = 0;
        for (Map.Entry<ItemStack, Integer> ent : map.entrySet())
        {
            size += ent.getValue();
        }
        return size;
    }
}

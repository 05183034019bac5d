// Stand-in for the host's part: loads the mod as Forge does, then takes a player's actions as typed commands.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.BattleStartedEvent;
import com.pixelmonmod.pixelmon.storage.PlayerPartyStorage;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.lwjgl.opengl.GL11;

public class Launcher
{
    public static final String MOD_CLASS = "selnolix.Selnolix";

    public final World server = new World(0, false);
    public final EntityPlayerMP player = new EntityPlayerMP(server, "Player");
    /** Null on a dedicated server. */
    public final World client;
    public final EntityPlayer clientPlayer;

    public static void main(String[] args) throws Exception
    {
        Launcher launcher = new Launcher(new File(args.length > 0 ? args[0] : "run/config"), args.length > 1 && args[1].equals("server"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("ready; commands: gen, place, tp, tick, click, give, use, inv, party, creative, render, battle, restart, quit");
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine())
        {
            try
            {
                if (!line.trim().isEmpty()) launcher.run(line.trim());
            } catch (RuntimeException e)
            {
                System.out.println("error: " + e);
            }
        }
    }

    public Launcher(File configDir, boolean dedicated) throws Exception
    {
        client = dedicated ? null : new World(0, true);
        clientPlayer = dedicated ? null : new EntityPlayer(client, player.func_70005_c_());
        Minecraft.func_71410_x().field_71441_e = client;
        Minecraft.func_71410_x().field_71439_g = clientPlayer;
        server.entities.add(player);
        player.field_70163_u = 64;

        Class<?> modClass = Class.forName(MOD_CLASS);
        Object mod = modClass.newInstance();
        for (Field field : modClass.getFields())
        {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) field.set(null, Class.forName(dedicated ? proxy.serverSide() : proxy.clientSide()).newInstance());
        }
        String modid = modClass.getAnnotation(Mod.class).modid();
        callHandlers(mod, new FMLPreInitializationEvent(new File(configDir, modid + ".cfg")));
        Map<ResourceLocation, Block> blocks = new HashMap<>();
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, block -> blocks.put(block.getRegistryName(), block)));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, item -> Item.REGISTRY.put(item.getRegistryName(), item)));
        callHandlers(mod, new FMLInitializationEvent());
        callHandlers(mod, new FMLPostInitializationEvent());
        System.out.println("loaded " + modid + ": " + blocks.size() + " blocks, " + Item.REGISTRY.size() + " items, tile entities " + GameRegistry.TILE_ENTITIES.keySet());
    }

    private static void callHandlers(Object mod, Object event) throws Exception
    {
        for (Method method : mod.getClass().getMethods())
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(mod, event);
    }

    public void run(String line)
    {
        String[] a = line.split("\\s+");
        switch (a[0])
        {
            case "gen": gen(Integer.parseInt(a[1]), Integer.parseInt(a[2]), a.length > 3 ? a[3] : "stone"); break;
            case "place": place(a[1], pos(a, 2)); break;
            case "tp":
                player.field_70165_t = Double.parseDouble(a[1]);
                player.field_70163_u = Double.parseDouble(a[2]);
                player.field_70161_v = Double.parseDouble(a[3]);
                break;
            case "tick": for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick(); break;
            case "click": click(pos(a, 1)); break;
            case "give":
                Item item = Item.func_111206_d(a[1]);
                int slot = firstEmptySlot();
                if (item == null || slot < 0) System.out.println(item == null ? "unknown item " + a[1] : "inventory full");
                else player.field_71071_by.func_70299_a(slot, new ItemStack(item, 1, a.length > 2 ? Integer.parseInt(a[2]) : 0));
                break;
            case "use":
                player.field_71071_by.field_70461_c = Integer.parseInt(a[1]);
                ItemStack held = player.func_184586_b(EnumHand.MAIN_HAND);
                System.out.println(held.func_190926_b() ? "nothing in slot " + a[1] : "use: " + held.func_77973_b().func_77659_a(server, player, EnumHand.MAIN_HAND).func_188397_a());
                break;
            case "inv": inv(); break;
            case "party":
                PlayerPartyStorage storage = Pixelmon.storageManager.getParty(player.func_110124_au());
                System.out.println("party " + storage.party + " pc " + storage.pc);
                break;
            case "creative":
                for (CreativeTabs tab : CreativeTabs.field_78032_a)
                {
                    NonNullList<ItemStack> items = NonNullList.func_191196_a();
                    Item.REGISTRY.values().forEach(it -> it.func_150895_a(tab, items));
                    items.forEach(stack -> System.out.println(tab.func_78013_b() + ": " + stack.func_82833_r() + " meta " + stack.func_77952_i()));
                }
                break;
            case "render": if (client == null) System.out.println("render is client-only"); else render(); break;
            case "battle":
                if (client == null) System.out.println("battle is client-only");
                else MinecraftForge.EVENT_BUS.post(new BattleStartedEvent());
                break;
            case "restart": restart(); break;
            default: System.out.println("unknown command " + a[0]);
        }
        syncClient();
    }

    private int firstEmptySlot()
    {
        for (int slot = 0; slot < 36; slot++)
            if (player.field_71071_by.func_70301_a(slot).func_190926_b()) return slot;
        return -1;
    }

    private static BlockPos pos(String[] a, int from)
    {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private void gen(int chunkX, int chunkZ, String ground)
    {
        Block block = ground.equals("water") ? Blocks.field_150355_j : ground.equals("grass") ? Blocks.field_150349_c : Blocks.field_150348_b;
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                server.func_175656_a(new BlockPos((chunkX << 4) + x, 63, (chunkZ << 4) + z), block.func_176223_P());
        int before = server.blocks.size();
        GameRegistry.generateWorld(chunkX, chunkZ, server);
        server.tileEntities.forEach((pos, tile) -> System.out.println("tile " + tile.getClass().getSimpleName() + " at " + pos));
        System.out.println("gen " + chunkX + " " + chunkZ + ": " + (server.blocks.size() - before) + " blocks added");
    }

    private void place(String name, BlockPos pos)
    {
        Item item = Item.func_111206_d("selnolix:" + name);
        if (!(item instanceof ItemBlock))
        {
            System.out.println("no block " + name);
            return;
        }
        int before = server.blocks.size();
        Block block = ((ItemBlock) item).func_179223_d();
        server.func_175656_a(pos, block.getStateForPlacement(server, pos, EnumFacing.UP, 0.5F, 1F, 0.5F, 0, player, EnumHand.MAIN_HAND));
        TileEntity tile = server.func_175625_s(pos);
        System.out.println("placed " + name + " at " + pos + ": " + (server.blocks.size() - before) + " blocks, tile " + (tile == null ? "none" : tile.getClass().getSimpleName()));
    }

    /** lastTickPos = pos, every tile ticks, every stack gets onUpdate, and items within a block are picked up: as in vanilla, the stack moves into the slot and the dropped one is left empty. */
    private void tick()
    {
        // Only X and Z of lastTickPos are copied here; vanilla's world tick copies Y as well.
        player.field_70142_S = player.field_70165_t;
        player.field_70136_U = player.field_70161_v;
        new ArrayList<>(server.tileEntities.values()).forEach(tile -> ((ITickable) tile).func_73660_a());
        if (client != null) new ArrayList<>(client.tileEntities.values()).forEach(tile -> ((ITickable) tile).func_73660_a());
        for (int slot = 0; slot < 36; slot++)
        {
            ItemStack stack = player.field_71071_by.func_70301_a(slot);
            if (!stack.func_190926_b()) stack.func_77973_b().func_77663_a(stack, server, player, slot, slot == player.field_71071_by.field_70461_c);
        }
        ItemStack offHand = player.func_184592_cb();
        // Here the off-hand is updated as slot 0 and never selected, and armour stacks are
        // skipped; vanilla's inventory update runs over the main, armour and off-hand lists,
        // passes each stack's index within its own list, and marks it selected when that index
        // equals the current hotbar slot.
        if (!offHand.func_190926_b()) offHand.func_77973_b().func_77663_a(offHand, server, player, 0, false);
        for (Entity entity : new ArrayList<>(server.entities))
        {
            int slot = firstEmptySlot();
            // Pickup here ignores the dropped item's pickup delay, looks only for an empty slot
            // rather than first merging into matching stacks, and leaves the item untouched when
            // no slot is empty; vanilla merges first and leaves on the ground only what does not
            // fit.
            if (entity instanceof EntityItem && slot >= 0 && player.func_70011_f(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v) <= 1)
            {
                ItemStack picked = ((EntityItem) entity).func_92059_d();
                player.field_71071_by.func_70299_a(slot, picked.func_77946_l());
                picked.func_190918_g(picked.func_190916_E());
                server.entities.remove(entity);
            }
        }
    }

    private void click(BlockPos pos)
    {
        if (client != null) client.func_180495_p(pos).func_177230_c().func_180639_a(client, pos, client.func_180495_p(pos), clientPlayer, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
        IBlockState state = server.func_180495_p(pos);
        System.out.println("click " + pos + ": " + state.func_177230_c().func_180639_a(server, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F));
    }

    private void inv()
    {
        for (int slot = -1; slot < 36; slot++)
        {
            ItemStack stack = slot < 0 ? player.func_184592_cb() : player.field_71071_by.func_70301_a(slot);
            if (stack.func_190926_b()) continue;
            List<String> tooltip = new ArrayList<>();
            stack.func_77973_b().func_77624_a(stack, server, tooltip, null);
            System.out.println((slot < 0 ? "offhand" : "slot " + slot) + ": " + stack.func_82833_r() + " meta " + stack.func_77952_i() + " " + tooltip);
        }
    }

    private void render()
    {
        for (TileEntity tile : client.tileEntities.values())
        {
            @SuppressWarnings("unchecked")
            TileEntitySpecialRenderer<TileEntity> renderer = (TileEntitySpecialRenderer<TileEntity>) ClientRegistry.RENDERERS.get(tile.getClass());
            if (renderer == null) continue;
            GL11.glColor4d(1, 1, 1, 1);
            BlockPos pos = tile.func_174877_v();
            renderer.func_192841_a(tile, pos.func_177958_n() - clientPlayer.field_70165_t, pos.func_177956_o() - clientPlayer.field_70163_u, pos.func_177952_p() - clientPlayer.field_70161_v, 0F, -1, 1F);
            System.out.printf("render %s at %s: colour %.3f %.3f %.3f %.3f%n", tile.getClass().getSimpleName(), pos, GL11.color[0], GL11.color[1], GL11.color[2], GL11.color[3]);
        }
        Minecraft.func_71410_x().field_71456_v.lastDrawn = null;
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.ALL, new ScaledResolution(427, 240)));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL, new ScaledResolution(427, 240)));
        int[] drawn = Minecraft.func_71410_x().field_71456_v.lastDrawn;
        System.out.println(drawn == null ? "egg overlay: not drawn" : String.format("egg overlay: drawn at %d %d, %dx%d, alpha %.1f", drawn[0], drawn[1], drawn[4], drawn[5], GL11.color[3]));
        for (ItemStack stack : clientPlayer.field_71071_by.field_70462_a)
            if (!stack.func_190926_b()) System.out.printf("colour of %s: %06x%n", stack.func_82833_r(), Minecraft.func_71410_x().getItemColors().func_186728_a(stack, 0) & 0xFFFFFF);
    }

    /** Saves every tile to NBT bytes and loads them into a new tile made from the saved id. */
    private void restart()
    {
        for (Map.Entry<BlockPos, TileEntity> entry : new ArrayList<>(server.tileEntities.entrySet()))
        {
            ByteBuf buf = Unpooled.buffer();
            ByteBufUtils.writeTag(buf, entry.getValue().func_189515_b(new NBTTagCompound()));
            NBTTagCompound nbt = ByteBufUtils.readTag(buf);
            try
            {
                // An id missing from the map throws here; vanilla's TileEntity.create logs a
                // warning and skips such a tile.
                TileEntity tile = GameRegistry.TILE_ENTITIES.get(nbt.func_74779_i("id")).newInstance();
                tile.func_145839_a(nbt);
                server.func_175690_a(tile.func_174877_v(), tile);
                System.out.println("reloaded " + nbt);
            } catch (ReflectiveOperationException e)
            {
                throw new RuntimeException(e);
            }
        }
    }

    /** As vanilla's sync: tile blocks reach the client world; a slot whose item, meta or count changed is sent whole. */
    private void syncClient()
    {
        if (client == null) return;
        // Only the block at each server tile position is copied, with no tile data; vanilla sends
        // whole chunks along with each tile's update tag.
        server.tileEntities.forEach((pos, tile) -> client.func_175656_a(pos, server.func_180495_p(pos)));
        clientPlayer.field_70165_t = player.field_70165_t;
        clientPlayer.field_70163_u = player.field_70163_u;
        clientPlayer.field_70161_v = player.field_70161_v;
        List<ItemStack> from = new ArrayList<>(player.field_71071_by.field_70462_a), to = clientPlayer.field_71071_by.field_70462_a;
        from.add(player.func_184592_cb());
        for (int i = 0; i < from.size(); i++)
        {
            ItemStack s = from.get(i), c = i < 36 ? to.get(i) : clientPlayer.func_184592_cb();
            // Only item, meta and count are compared, so a change to a stack's NBT alone is not
            // sent; vanilla's container sync compares the tags too.
            if (s.func_77973_b() != c.func_77973_b() || s.func_77952_i() != c.func_77952_i() || s.func_190916_E() != c.func_190916_E())
            {
                if (i < 36) to.set(i, s.func_77946_l());
                else clientPlayer.field_71071_by.field_184439_c.set(0, s.func_77946_l());
            }
        }
        clientPlayer.field_71071_by.field_70461_c = player.field_71071_by.field_70461_c;
    }
}

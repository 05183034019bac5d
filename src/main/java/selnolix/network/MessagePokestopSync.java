package selnolix.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import selnolix.Selnolix;

/**
 * Packet sent to the client with a pokestop or pokeball tile's NBT, loaded into the tile at the
 * same position in the local player's world so its cooldowns match the server's.
 */
public class MessagePokestopSync implements IMessage, IMessageHandler<MessagePokestopSync, IMessage>
{
    private NBTTagCompound tag;

    public MessagePokestopSync()
    {
    }

    public MessagePokestopSync(TileEntity tile)
    {
        this.tag = tile.func_189515_b(new NBTTagCompound());
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        this.tag = ByteBufUtils.readTag(buf);
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeTag(buf, this.tag);
    }

    @Override
    public IMessage onMessage(MessagePokestopSync message, MessageContext ctx)
    {
        // The tile is changed on the game thread, not the network thread that delivers the packet.
        Minecraft.func_71410_x().func_152344_a(() ->
        {
            EntityPlayer entity = Selnolix.PROXY.getPlayer();
            if (entity != null)
            {
                // The tile is missing until the client has the block.
                TileEntity tile = entity.field_70170_p.func_175625_s(new BlockPos(message.tag.func_74762_e("x"), message.tag.func_74762_e("y"), message.tag.func_74762_e("z")));
                if (tile != null) tile.func_145839_a(message.tag);
            }
        });
        return null;
    }
}

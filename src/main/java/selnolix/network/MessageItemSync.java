/*
 * A client-bound packet that replaces the NBT tag of one item in the local player's inventory with
 * a tag sent from the server. The constructor captures a stack's tag (or a new empty one when the
 * stack has none), a slot number and an off-hand flag. toBytes and fromBytes carry those three
 * values in the same order. onMessage finds the matching stack on the client and assigns the tag
 * to it.
 */
package selnolix.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import selnolix.Selnolix;

public class MessageItemSync implements IMessage, IMessageHandler<MessageItemSync, IMessage>
{
    private int slotID;
    private NBTTagCompound tag;
    private boolean offHand;
    /**
     * The network layer uses this no-argument constructor to create an instance and then fills it
     * through fromBytes.
     */
    public MessageItemSync()
    {
    }
    
    public MessageItemSync(ItemStack stack, int slotID, boolean offHand)
    {
        this.tag = stack.func_77978_p();
        if (this.tag == null) this.tag = new NBTTagCompound();
        this.slotID = slotID;
        this.offHand = offHand;
    }
    
    @Override
    public void fromBytes(ByteBuf buf)
    {
        // The read order must match toBytes (tag, then slot int, then off-hand boolean), or every
        // field after the first mismatch comes out wrong.
        this.tag = ByteBufUtils.readTag(buf);
        this.slotID = buf.readInt();
        this.offHand = buf.readBoolean();
    }
    
    @Override
    public void toBytes(ByteBuf buf)
    {
        ByteBufUtils.writeTag(buf, this.tag);
        buf.writeInt(this.slotID);
        buf.writeBoolean(this.offHand);
    }
    
    @Override
    public IMessage onMessage(MessageItemSync message, MessageContext ctx)
    {
        // The stack is changed on the game thread, not the network thread that delivers the packet.
        Minecraft.func_71410_x().func_152344_a(() ->
        {
            EntityPlayer entity = Selnolix.PROXY.getPlayer();
            if (entity != null)
            {
                ItemStack stack;
                // When offHand is set, slotID is ignored and index 0 of the off-hand list is used.
                if (message.offHand) stack = entity.field_71071_by.field_184439_c.get(0);
                else stack = entity.field_71071_by.func_70301_a(message.slotID);
                
                // An empty stack in the chosen slot is left untouched, so the tag is never put on
                // an empty stack.
                if (!stack.func_190926_b()) stack.func_77982_d(message.tag);
            }
        });
        // Null means no reply packet is sent.
        return null;
    }
}

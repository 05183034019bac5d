// Stand-in for Forge's SimpleNetworkWrapper: in one process a send encodes the message, decodes it into a
// fresh instance and hands that to the handler registered for the client side.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper
{
    private final Map<Integer, Class<? extends IMessage>> messages = new HashMap<>();
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    private final Map<Integer, IMessageHandler<IMessage, ?>> clientHandlers = new HashMap<>();

    public SimpleNetworkWrapper(String channel)
    {
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handlerClass, Class<REQ> messageClass, int id, Side side)
    {
        messages.put(id, messageClass);
        discriminators.put(messageClass, id);
        try
        {
            if (side == Side.CLIENT) clientHandlers.put(id, (IMessageHandler<IMessage, ?>) handlerClass.newInstance());
        } catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ignores the player, as sendToAllAround ignores its point; Forge sends the packet only to
     * those recipients.
     */
    public void sendTo(IMessage message, EntityPlayerMP player)
    {
        deliver(message);
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point)
    {
        deliver(message);
    }

    private void deliver(IMessage message)
    {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        int id = buf.readByte();
        try
        {
            IMessage received = messages.get(id).newInstance();
            received.fromBytes(buf);
            // Any reply the handler returns is dropped, unlike Forge, which sends a non-null reply
            // back.
            clientHandlers.get(id).onMessage(received, new MessageContext());
        } catch (ReflectiveOperationException e)
        {
            throw new RuntimeException(e);
        }
    }
}

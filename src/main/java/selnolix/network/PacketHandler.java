/*
 * Creates the mod's network channel "selnolix", and preInit registers two client-bound messages
 * whose ids come from ID++, so registration order fixes them as 0 and 1.
 */
package selnolix.network;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class PacketHandler
{
    public static SimpleNetworkWrapper INSTANCE = new SimpleNetworkWrapper("selnolix");
    public static int ID = 0;
    
    public static void preInit()
    {
        INSTANCE.registerMessage(MessageItemSync.class, MessageItemSync.class, ID++, Side.CLIENT);
        INSTANCE.registerMessage(MessagePokestopSync.class, MessagePokestopSync.class, ID++, Side.CLIENT);
    }
}

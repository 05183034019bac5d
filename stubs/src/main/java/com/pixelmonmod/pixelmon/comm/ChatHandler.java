// Stand-in for Pixelmon's ChatHandler.
package com.pixelmonmod.pixelmon.comm;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentString;

public class ChatHandler
{
    public static void sendChat(EntityPlayer player, String format, Object... args)
    {
        // Formats directly; Pixelmon translates the key first.
        player.func_145747_a(new TextComponentString(String.format(format, args)));
    }
}

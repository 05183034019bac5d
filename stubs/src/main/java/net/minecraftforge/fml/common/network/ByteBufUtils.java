// Stand-in for Forge's ByteBufUtils: an NBT compound in its own binary form.
package net.minecraftforge.fml.common.network;

import java.io.IOException;
import java.io.UncheckedIOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils
{
    public static void writeTag(ByteBuf to, NBTTagCompound tag)
    {
        try
        {
            // No root type byte or empty name is written first, unlike Forge's, which sends both.
            tag.write(new ByteBufOutputStream(to));
        } catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from)
    {
        try
        {
            return NBTTagCompound.read(new ByteBufInputStream(from));
        } catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}

// Stand-in for Minecraft's NBTTagCompound: named values, written in a binary form of type byte, name, payload.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound
{
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void func_74780_a(String key, double value)
    {
        values.put(key, value);
    }

    public double func_74769_h(String key)
    {
        // Only a Double under the key is read, and the int and boolean getters likewise read only
        // an Integer or a Byte. Minecraft's getters convert any number tag, so an int read as a
        // double gives 0 here but its value in Minecraft.
        return values.get(key) instanceof Double ? (Double) values.get(key) : 0;
    }

    public void func_74768_a(String key, int value)
    {
        values.put(key, value);
    }

    public int func_74762_e(String key)
    {
        return values.get(key) instanceof Integer ? (Integer) values.get(key) : 0;
    }

    public void func_74757_a(String key, boolean value)
    {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public boolean func_74767_n(String key)
    {
        return values.get(key) instanceof Byte && (Byte) values.get(key) != 0;
    }

    public void func_74778_a(String key, String value)
    {
        values.put(key, value);
    }

    public String func_74779_i(String key)
    {
        return values.get(key) instanceof String ? (String) values.get(key) : "";
    }

    public void func_74782_a(String key, Object tag)
    {
        values.put(key, tag);
    }

    /** Only lists of compounds (type 10) are kept. */
    public NBTTagList func_150295_c(String key, int type)
    {
        return type == 10 && values.get(key) instanceof NBTTagList ? (NBTTagList) values.get(key) : new NBTTagList();
    }

    public boolean func_74764_b(String key)
    {
        return values.containsKey(key);
    }

    public NBTTagCompound func_74737_b()
    {
        NBTTagCompound copy = new NBTTagCompound();
        values.forEach((key, value) -> {
            if (value instanceof NBTTagCompound) value = ((NBTTagCompound) value).func_74737_b();
            if (value instanceof NBTTagList)
            {
                NBTTagList list = new NBTTagList();
                ((NBTTagList) value).tags.forEach(tag -> list.func_74742_a(tag.func_74737_b()));
                value = list;
            }
            copy.values.put(key, value);
        });
        return copy;
    }

    public void write(DataOutput out) throws IOException
    {
        for (Map.Entry<String, Object> entry : values.entrySet())
        {
            Object value = entry.getValue();
            out.writeByte(value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Double ? 6 : value instanceof String ? 8 : value instanceof NBTTagList ? 9 : 10);
            out.writeUTF(entry.getKey());
            if (value instanceof Byte) out.writeByte((Byte) value);
            else if (value instanceof Integer) out.writeInt((Integer) value);
            else if (value instanceof Double) out.writeDouble((Double) value);
            else if (value instanceof String) out.writeUTF((String) value);
            else if (value instanceof NBTTagList)
            {
                out.writeByte(10);
                out.writeInt(((NBTTagList) value).tags.size());
                for (NBTTagCompound tag : ((NBTTagList) value).tags) tag.write(out);
            }
            else ((NBTTagCompound) value).write(out);
        }
        out.writeByte(0);
    }

    public static NBTTagCompound read(DataInput in) throws IOException
    {
        NBTTagCompound tag = new NBTTagCompound();
        for (int type = in.readByte(); type != 0; type = in.readByte())
        {
            String key = in.readUTF();
            switch (type)
            {
                case 1: tag.values.put(key, in.readByte()); break;
                case 3: tag.values.put(key, in.readInt()); break;
                case 6: tag.values.put(key, in.readDouble()); break;
                case 8: tag.values.put(key, in.readUTF()); break;
                case 9:
                    NBTTagList list = new NBTTagList();
                    in.readByte();
                    for (int i = in.readInt(); i > 0; i--) list.func_74742_a(read(in));
                    tag.values.put(key, list);
                    break;
                // Any other type number is read as a compound here, while Minecraft reads its
                // other tag types, such as short, long and byte array, in their own forms.
                default: tag.values.put(key, read(in));
            }
        }
        return tag;
    }

    @Override
    public boolean equals(Object o)
    {
        return o instanceof NBTTagCompound && values.equals(((NBTTagCompound) o).values);
    }

    @Override
    public int hashCode()
    {
        return values.hashCode();
    }

    @Override
    public String toString()
    {
        return values.toString();
    }
}

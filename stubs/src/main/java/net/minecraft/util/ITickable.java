// Stand-in for Minecraft's ITickable.
package net.minecraft.util;

public interface ITickable
{
    void func_73660_a();
}

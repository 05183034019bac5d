// Stand-in for Forge's IForgeRegistry: the host keeps each registered entry by its registry name.
package net.minecraftforge.registries;

public interface IForgeRegistry<T>
{
    void register(T value);
}

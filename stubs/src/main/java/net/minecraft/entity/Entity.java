// Stand-in for Minecraft's Entity: a world, a position and the position at the start of the tick.
package net.minecraft.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.world.World;

public class Entity
{
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70142_S, field_70136_U;

    public Entity(World world)
    {
        this.field_70170_p = world;
    }

    public double func_70011_f(double x, double y, double z)
    {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public String func_70005_c_()
    {
        return getClass().getSimpleName();
    }

    public UUID func_110124_au()
    {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + func_70005_c_()).getBytes(StandardCharsets.UTF_8));
    }
}

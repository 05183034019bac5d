// Stand-in for Minecraft's Material: the kinds the mod tests for, and whether each can be built over.
package net.minecraft.block.material;

public class Material
{
    public static final Material field_151579_a = new Material(true); // AIR
    public static final Material field_151586_h = new Material(true); // WATER
    public static final Material field_151577_b = new Material(false); // GRASS
    public static final Material field_151584_j = new Material(false); // LEAVES
    public static final Material field_151585_k = new Material(true); // PLANTS
    public static final Material field_151582_l = new Material(true); // VINE
    public static final Material field_151570_A = new Material(false); // CACTUS
    public static final Material field_151594_q = new Material(false); // CIRCUITS
    public static final Material field_151573_f = new Material(false); // IRON
    public static final Material ROCK = new Material(false);

    private final boolean replaceable;

    private Material(boolean replaceable)
    {
        this.replaceable = replaceable;
    }

    public boolean func_76222_j()
    {
        return replaceable;
    }
}

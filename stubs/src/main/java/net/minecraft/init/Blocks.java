// Stand-in for Minecraft's Blocks: the vanilla blocks the mod builds with, and the launcher's ground.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks
{
    public static final Block field_150350_a = new Block(Material.field_151579_a); // air
    public static final Block field_150348_b = new Block(Material.ROCK); // stone
    public static final Block field_150349_c = new Block(Material.field_151577_b); // grass
    public static final Block field_150355_j = new Block(Material.field_151586_h); // water
    public static final Block field_150371_ca = new Block(Material.ROCK); // quartz block
    public static final Block field_150343_Z = new Block(Material.ROCK); // obsidian
    public static final Block field_150451_bX = new Block(Material.field_151573_f); // redstone block
    public static final Block field_150402_ci = new Block(Material.ROCK); // coal block
    public static final Block field_150368_y = new Block(Material.ROCK); // lapis block
}

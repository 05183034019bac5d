// Stand-in for Minecraft's in-game HUD: keeps the last rectangle drawn {x, y, u, v, width, height}.
package net.minecraft.client.gui;

public class GuiIngame
{
    public int[] lastDrawn;

    public void func_73729_b(int x, int y, int u, int v, int width, int height)
    {
        lastDrawn = new int[]{x, y, u, v, width, height};
    }
}

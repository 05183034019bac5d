/*
 * Draws Pokestop and Pokeball tile entities with one shared ModelPokestop and texture. Each is
 * tinted by the playerTime entry under the name of field_71439_g. Both branches differ only in the
 * tile type: bind the texture, push the matrix, shift it, draw with lighting off, then restore.
 */
package selnolix.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import selnolix.tileentities.TileEntityPokeball;
import selnolix.tileentities.TileEntityPokestop;

public class RenderPokestop extends TileEntitySpecialRenderer {

    ModelPokestop model;

    public RenderPokestop(ModelPokestop model) {
        this.model = model;
    }

    @Override
    public void func_192841_a(TileEntity tile, double posX, double posY, double posZ, float partialTicks, int destroyStage, float alpha) {
        // Nothing is drawn while field_71439_g is null, and the name lookups below rely on this
        // check.
        if (Minecraft.func_71410_x().field_71439_g != null) {
            if (tile instanceof TileEntityPokestop) {
                TileEntityPokestop te = (TileEntityPokestop) tile;
                Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("selnolix:textures/models/pokestop.png"));
                GL11.glPushMatrix();
                // The model goes 32 units above the block position and half a block off on x and
                // z. The glTranslated before glPopMatrix negates these same values.
                GL11.glTranslated(posX - 0.5, posY + 32, posZ + 0.5);
                // Lighting is switched back on after drawing; keep the pair together.
                GL11.glDisable(GL11.GL_LIGHTING);
                // time / 300d gives red 1.0 at 300 ticks, 0.5 at 150 and 0 with no entry. The tint
                // moves from (0, 0, 0.8) toward magenta as the cooldown grows.
                double red = 0;
                if (te.playerTime.containsKey(Minecraft.func_71410_x().field_71439_g.func_70005_c_())) {
                    int time = te.playerTime.getOrDefault(Minecraft.func_71410_x().field_71439_g.func_70005_c_(), 0);
                    red = time / 300d;
                }
                GL11.glColor4d(red, 0, 0.8, 1);
                // 0.0675 is the scale handed to every part, and the angles come from the tile's
                // getInnerRot and getOuterRot.
                this.model.render(0.0675f, te.getInnerRot(), te.getOuterRot());
                GL11.glEnable(GL11.GL_LIGHTING);
                GL11.glTranslated(-posX + 0.5, -posY - 32, -posZ - 0.5);
                GL11.glPopMatrix();
            } else if  (tile instanceof TileEntityPokeball) {
                TileEntityPokeball te = (TileEntityPokeball) tile;
                Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("selnolix:textures/models/pokestop.png"));
                GL11.glPushMatrix();
                GL11.glTranslated(posX - 0.5, posY + 32, posZ + 0.5);
                GL11.glDisable(GL11.GL_LIGHTING);
                double red = 0;
                if (te.playerTime.containsKey(Minecraft.func_71410_x().field_71439_g.func_70005_c_())) {
                    int time = te.playerTime.getOrDefault(Minecraft.func_71410_x().field_71439_g.func_70005_c_(), 0);
                    red = time / 300d;
                }
                GL11.glColor4d(red, 0, 0.8, 1);
                this.model.render(0.0675f, te.getInnerRot(), te.getOuterRot());
                GL11.glEnable(GL11.GL_LIGHTING);
                GL11.glTranslated(-posX + 0.5, -posY - 32, -posZ - 0.5);
                GL11.glPopMatrix();
            }
        }
    }
}

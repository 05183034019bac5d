/*
 * Builds the Pokestop model from nine ModelRenderer parts on a 512 by 256 texture, as mirrored
 * pairs around Shape3. func_78088_a draws all nine as set up here. render(scale, inner, outer)
 * turns Shape3 by inner degrees and the other eight by outer degrees about Y, then undoes each
 * turn and a one-unit x shift.
 */
package selnolix.client.render;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

public class ModelPokestop extends ModelBase {
    ModelRenderer Shape3;
    ModelRenderer Shape1;
    ModelRenderer Shape2;
    ModelRenderer Shape4;
    ModelRenderer Shape5;
    ModelRenderer Shape6;
    ModelRenderer Shape7;
    ModelRenderer Shape8;
    ModelRenderer Shape9;

    public ModelPokestop() {
        // 512 and 256 are repeated in every part's func_78787_b call, so a texture size change has
        // to be made in all ten places.
        this.field_78090_t = 512;
        this.field_78089_u = 256;
        this.Shape1 = new ModelRenderer(this, 0, 112);
        // Values like -7.99 and -8.01 alternate between parts (Shape1 -7.99, Shape2 -8.01), so no
        // two parts start on exactly the same coordinate.
        this.Shape1.func_78789_a(-7.99F, -64.0F, -7.99F, 16, 128, 16);
        this.Shape1.func_78793_a(116.0F, -240.0F, 0.0F);
        this.Shape1.func_78787_b(512, 256);
        this.Shape1.field_78809_i = true;
        setRotation(this.Shape1, 0.0F, 0.0F, 0.0F);
        this.Shape2 = new ModelRenderer(this, 0, 112);
        this.Shape2.func_78789_a(-8.01F, -64.0F, -8.01F, 16, 128, 16);
        this.Shape2.func_78793_a(-116.0F, -240.0F, 0.0F);
        this.Shape2.func_78787_b(512, 256);
        this.Shape2.field_78809_i = true;
        setRotation(this.Shape2, 0.0F, 0.0F, 0.0F);
        this.Shape3 = new ModelRenderer(this, 64, 128);
        this.Shape3.func_78789_a(-31.99F, -32.0F, -31.99F, 64, 64, 64);
        this.Shape3.func_78793_a(0.0F, -240.0F, 0.0F);
        this.Shape3.func_78787_b(512, 256);
        this.Shape3.field_78809_i = true;
        // 0.7853982 is π/4 radians (45 degrees) and 1.570796 is π/2 (90 degrees), so Shape3 is
        // tipped 45 degrees about both x and z.
        setRotation(this.Shape3, 0.7853982F, 0.0F, 0.7853982F);
        this.Shape4 = new ModelRenderer(this, 320, 144);
        this.Shape4.func_78789_a(-7.99F, -48.0F, -8.01F, 16, 96, 16);
        // Shape4, Shape5, Shape7 and Shape8 mirror each other at x ±84.6. They sit at y -332 and
        // -148, whose midpoint (-332 - 148) / 2 is Shape3's -240. The x angle flips sign with x,
        // and the y angle is +90 degrees for the -332 pair and -90 for the -148 pair.
        this.Shape4.func_78793_a(84.6F, -332.0F, 0.0F);
        this.Shape4.func_78787_b(512, 256);
        this.Shape4.field_78809_i = true;
        setRotation(this.Shape4, 0.7853982F, 1.570796F, 0.0F);
        this.Shape5 = new ModelRenderer(this, 320, 144);
        this.Shape5.func_78789_a(-8.0F, -48.0F, -8.0F, 16, 96, 16);
        this.Shape5.func_78793_a(-84.6F, -332.0F, 0.0F);
        this.Shape5.func_78787_b(512, 256);
        this.Shape5.field_78809_i = true;
        setRotation(this.Shape5, -0.7853982F, 1.570796F, 0.0F);
        this.Shape6 = new ModelRenderer(this, 64, 96);
        this.Shape6.func_78789_a(-56.01F, -8.0F, -7.99F, 112, 16, 16);
        // Shape6 and Shape9 are the same 112-long part at y -363.7 and -116.7, 123.7 and 123.3
        // away from -240.
        this.Shape6.func_78793_a(-0.4F, -363.7F, 0.2F);
        this.Shape6.func_78787_b(512, 256);
        this.Shape6.field_78809_i = true;
        setRotation(this.Shape6, 0.0F, 0.0F, 0.0F);
        this.Shape7 = new ModelRenderer(this, 320, 144);
        this.Shape7.func_78789_a(-8.01F, -48.0F, -7.99F, 16, 96, 16);
        this.Shape7.func_78793_a(84.6F, -148.0F, 0.0F);
        this.Shape7.func_78787_b(512, 256);
        this.Shape7.field_78809_i = true;
        setRotation(this.Shape7, 0.7853982F, -1.570796F, 0.0F);
        this.Shape8 = new ModelRenderer(this, 320, 144);
        this.Shape8.func_78789_a(-7.99F, -48.0F, -8.01F, 16, 96, 16);
        this.Shape8.func_78793_a(-84.6F, -148.0F, 0.0F);
        this.Shape8.func_78787_b(512, 256);
        this.Shape8.field_78809_i = true;
        setRotation(this.Shape8, -0.7853982F, -1.570796F, 0.0F);
        this.Shape9 = new ModelRenderer(this, 64, 96);
        this.Shape9.func_78789_a(-56.0F, -8.0F, -8.0F, 112, 16, 16);
        this.Shape9.func_78793_a(-0.4F, -116.7F, 0.2F);
        this.Shape9.func_78787_b(512, 256);
        this.Shape9.field_78809_i = true;
        setRotation(this.Shape9, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
        this.func_78087_a(f, f1, f2, f3, f4, f5, entity);
        this.Shape1.func_78785_a(f5);
        this.Shape2.func_78785_a(f5);
        this.Shape3.func_78785_a(f5);
        this.Shape4.func_78785_a(f5);
        this.Shape5.func_78785_a(f5);
        this.Shape6.func_78785_a(f5);
        this.Shape7.func_78785_a(f5);
        this.Shape8.func_78785_a(f5);
        this.Shape9.func_78785_a(f5);
    }

    /**
     * Each glRotatef is undone by its negation in reverse order. With inner 30 and outer 90,
     * Shape3 is drawn at 30 degrees and the rest at 90, never 120. There is no push/pop here, so
     * dropping any undo call leaks into whatever the caller draws next.
     */
    public void render(float f5, float inner, float outer) {
        GL11.glTranslated(1,0,0);
        GL11.glRotatef(inner, 0.0F, 1.0F, 0.0F);
        this.Shape3.func_78785_a(f5);
        GL11.glRotatef(-inner, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(outer, 0.0F, 1.0F, 0.0F);
        this.Shape1.func_78785_a(f5);
        this.Shape2.func_78785_a(f5);
        this.Shape4.func_78785_a(f5);
        this.Shape5.func_78785_a(f5);
        this.Shape6.func_78785_a(f5);
        this.Shape7.func_78785_a(f5);
        this.Shape8.func_78785_a(f5);
        this.Shape9.func_78785_a(f5);
        GL11.glRotatef(-outer, 0.0F, 1.0F, 0.0F);
        GL11.glTranslated(-1,0,0);
    }

    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    @Override
    public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
        super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
    }
}

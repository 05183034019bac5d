// Stand-in for LWJGL's GL11, the renderer: drawing calls do nothing; the current colour (clamped to 0..1, as
// legacy GL does) and the matrix depth are kept.
package org.lwjgl.opengl;

public class GL11
{
    public static final int GL_LIGHTING = 2896;
    public static final int GL_BLEND = 3042;
    public static final int GL_ALL_ATTRIB_BITS = 1048575;

    /** r, g, b, a */
    public static double[] color = {1, 1, 1, 1};
    public static int matrixDepth;

    public static void glColor4d(double r, double g, double b, double a)
    {
        color = new double[]{clamp(r), clamp(g), clamp(b), clamp(a)};
    }

    private static double clamp(double value)
    {
        return Math.max(0, Math.min(1, value));
    }

    public static void glPushMatrix()
    {
        matrixDepth++;
    }

    public static void glPopMatrix()
    {
        if (matrixDepth == 0) throw new IllegalStateException("matrix stack underflow");
        matrixDepth--;
    }

    public static void glPushAttrib(int mask)
    {
    }

    public static void glPopAttrib()
    {
    }

    public static void glEnable(int cap)
    {
    }

    public static void glDisable(int cap)
    {
    }

    public static void glTranslated(double x, double y, double z)
    {
    }

    public static void glRotatef(float angle, float x, float y, float z)
    {
    }
}

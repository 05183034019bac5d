/*
 * Client-side listener that, when constructed, puts itself on both the FML bus and the Forge event
 * bus. It points the battle camera at the player when a battle starts. It also draws a
 * translucent, shaking egg over the HUD while the player's inventory contains a hatching egg.
 * lastX and lastY carry the shake offset from one frame to the next, so the egg holds still until
 * a new offset is rolled.
 */
package selnolix.events;

import com.pixelmonmod.pixelmon.api.events.BattleStartedEvent;
import com.pixelmonmod.pixelmon.client.ClientProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.opengl.GL11;

import selnolix.items.PItems;

public class ClientEventHandler
{
	/**
	 * Current shake offset in pixels, each in -10..9, kept between frames and reset only on a
	 * re-roll.
	 */
	private int lastX, lastY;

	public ClientEventHandler()
	{
		// Constructing a second instance would register it again, and each event would then be
		// handled twice.
		FMLCommonHandler.instance().bus().register(this);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void battle(BattleStartedEvent e)
	{
		ClientProxy.battleManager.setCameraToPlayer();
	}

	@SuppressWarnings("deprecation")
	@SubscribeEvent
	public void eggOverlay(RenderGameOverlayEvent.Post e)
	{
		// Only the Post event of the ALL element type passes, so the egg is drawn once per overlay
		// pass, over the HUD, rather than once per HUD element or twice per pass.
		if(Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70431_c(new ItemStack(PItems.EGG_HATCHING)) && e.getType() == RenderGameOverlayEvent.ElementType.ALL)
		{
			GuiIngame gui = Minecraft.func_71410_x().field_71456_v;
			if(gui != null)
			{
				// Matrix and attribute pushes are paired with the pops at the end, so blend and
				// colour changes do not leak into later HUD rendering.
				GL11.glPushMatrix();
				GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);

				GL11.glEnable(GL11.GL_BLEND);
				GL11.glColor4d(1.0D, 1.0D, 1.0D, 1.0D);
				Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("selnolix:textures/items/egg.png"));
				// Drawing at half the screen width and height after shifting by -128 centres the
				// 256x256 texture on the screen.
				GL11.glTranslated(-128, -128, 0);
				// Occasionally pick a new random shake offset
				if(Minecraft.func_71410_x().field_71441_e.field_73012_v.nextInt(20) % 5 == 0)
				{
					// The re-roll condition holds when nextInt(20) gives 0, 5, 10 or 15, which is
					// 4 of 20 values, so about one frame in five gets a new offset; nextInt(20) -
					// 10 gives -10..9.
					lastX = Minecraft.func_71410_x().field_71441_e.field_73012_v.nextInt(20) - 10;
					lastY = Minecraft.func_71410_x().field_71441_e.field_73012_v.nextInt(20) - 10;
				}
				GL11.glTranslated(lastX, lastY, 0);
				// Alpha 0.3 with blending enabled makes the egg about 30% opaque.
				GL11.glColor4d(1.0D, 1.0D, 1.0D, 0.3D);
				gui.func_73729_b(e.getResolution().func_78326_a()/2, e.getResolution().func_78328_b()/2, 0, 0, 256, 256);
				// The shake and centring shifts are undone in reverse order before the matrix is
				// popped.
				GL11.glTranslated(-lastX, -lastY, 0);
				GL11.glTranslated(128, 128, 0);
				GL11.glDisable(GL11.GL_BLEND);

				GL11.glPopAttrib();
				GL11.glPopMatrix();
			}
		}
	}
}

/*
 * Empty proxy hooks that ClientProxy overrides; getPlayer here always returns null.
 */
package selnolix.proxy;

import net.minecraft.entity.player.EntityPlayer;

public class CommonProxy
{
	public void registerRenders()
	{
	}
	
	public void initRenders()
	{
	}
	
	public EntityPlayer getPlayer()
	{
	    return null;
	}
}

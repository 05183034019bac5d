// Stand-in for Forge's MessageContext.
package net.minecraftforge.fml.common.network.simpleimpl;

public class MessageContext
{
}

// Stand-in for Forge's NetworkRegistry: only its TargetPoint.
package net.minecraftforge.fml.common.network;

public class NetworkRegistry
{
    public static class TargetPoint
    {
        public TargetPoint(int dimension, double x, double y, double z, double range)
        {
        }
    }
}

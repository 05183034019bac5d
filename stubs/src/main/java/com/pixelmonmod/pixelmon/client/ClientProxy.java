// Stand-in for Pixelmon's client proxy: only its battle manager's camera.
package com.pixelmonmod.pixelmon.client;

public class ClientProxy
{
    public static final BattleManager battleManager = new BattleManager();

    public static class BattleManager
    {
        public boolean cameraOnPlayer;

        public void setCameraToPlayer()
        {
            cameraOnPlayer = true;
            System.out.println("battle camera set to the player");
        }
    }
}

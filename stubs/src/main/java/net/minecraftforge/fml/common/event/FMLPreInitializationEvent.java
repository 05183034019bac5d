// Stand-in for Forge's pre-init event.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent
{
    private final File configFile;

    /**
     * The file is kept as given, whereas Forge builds it from the config folder and the mod id.
     */
    public FMLPreInitializationEvent(File configFile)
    {
        this.configFile = configFile;
    }

    /** <config dir>/<modid>.cfg */
    public File getSuggestedConfigurationFile()
    {
        return configFile;
    }
}

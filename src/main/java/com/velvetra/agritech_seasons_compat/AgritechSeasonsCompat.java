/*
 * Holds the mod identifier, used by the NeoForge entry point, and the display name.
 */
package com.velvetra.agritech_seasons_compat;

public class AgritechSeasonsCompat {

    public static final String MOD_ID = "agritech_seasons_compat";
    public static final String MOD_NAME = "Agritech & Serene Seasons Compat";    
}

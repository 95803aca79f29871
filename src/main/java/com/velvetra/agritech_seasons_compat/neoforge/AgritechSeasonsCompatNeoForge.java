/*
 * Registers the mod with NeoForge under the shared identifier; the constructor receives the mod
 * event bus but registers nothing on it.
 */
package com.velvetra.agritech_seasons_compat.neoforge;

import com.velvetra.agritech_seasons_compat.AgritechSeasonsCompat;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(AgritechSeasonsCompat.MOD_ID)
public class AgritechSeasonsCompatNeoForge {

    public AgritechSeasonsCompatNeoForge(IEventBus modEventBus) {
    }
}

/*
 * Fabric mod entry point whose initialization hook does no work.
 */
package com.velvetra.agritech_seasons_compat.fabric;

import net.fabricmc.api.ModInitializer;

public class AgritechSeasonsCompatFabric implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}

package com.velvetra.agritechevolved.blockentity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for the agritechevolved mod's advanced planter: a planter with a tick of its own.
 */
public class AdvancedPlanterBlockEntity extends PlanterBlockEntity {

    public static void tick(Level level, BlockPos pos, BlockState state, AdvancedPlanterBlockEntity entity) {
        growCrop(entity);
    }
}

package com.velvetra.agritechtwo.blockentity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for the agritechtwo mod's raised bed: its crop grows a step each tick, and its first
 * slot is read with getItem(int).
 */
public class RaisedBedBlockEntity extends BlockEntity {

    public ItemStack getItem(int slot) {
        return slot == 0 ? crop : ItemStack.EMPTY;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, RaisedBedBlockEntity entity) {
        growCrop(entity);
    }
}

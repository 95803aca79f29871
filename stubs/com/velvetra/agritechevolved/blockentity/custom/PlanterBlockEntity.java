package com.velvetra.agritechevolved.blockentity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for the agritechevolved mod's planter: its crop grows a step each tick, and its first
 * slot is read through the public inventory.
 */
public class PlanterBlockEntity extends BlockEntity {

    public final Inventory inventory = new Inventory();

    public static void tick(Level level, BlockPos pos, BlockState state, PlanterBlockEntity entity) {
        growCrop(entity);
    }

    public class Inventory {

        public ItemStack getStackInSlot(int slot) {
            return slot == 0 ? crop : ItemStack.EMPTY;
        }
    }
}

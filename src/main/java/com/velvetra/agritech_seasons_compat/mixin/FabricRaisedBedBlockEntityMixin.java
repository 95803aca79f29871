/*
 * Pauses a raised bed's server-side tick whenever its planted crop is not fertile in the current
 * season, so an out-of-season bed skips that tick entirely.
 */
package com.velvetra.agritech_seasons_compat.mixin;

import com.velvetra.agritech.blockentity.custom.RaisedBedBlockEntity;
import com.velvetra.agritech_seasons_compat.util.SeasonCompatHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injects season-fertility checks into the RaisedBed BlockEntity tick.
 * Unlike the planter, there is no cloche check here.
 * Same plant-cancel pattern as FabricPlanterBlockEntityMixin.
 */
@Mixin(value = RaisedBedBlockEntity.class, remap = false)
public class FabricRaisedBedBlockEntityMixin {

    /**
     * Injecting at HEAD with cancellable set lets ci.cancel() skip the whole original tick for
     * that call.
     */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private static void onTick(Level level, BlockPos pos, BlockState state, RaisedBedBlockEntity bed, CallbackInfo ci) {
        // On the client, or with a null level or bed, this returns early and the original tick
        // runs unchanged.
        if (level == null || level.isClientSide() || bed == null) return;
        ItemStack stack = SeasonCompatHelper.getPlantStack(bed);
        // An empty bed is never paused.
        if (stack.isEmpty()) return;
        if (!SeasonCompatHelper.isCropFertile(level, pos, stack)) ci.cancel();
    }
}

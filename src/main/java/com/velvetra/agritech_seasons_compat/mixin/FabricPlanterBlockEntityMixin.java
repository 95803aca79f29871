package com.velvetra.agritech_seasons_compat.mixin;

import com.velvetra.agritech.blockentity.custom.PlanterBlockEntity;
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
 * Injects season-fertility checks into the Planter BlockEntity tick.
 * Cloched planters are left alone; otherwise the tick is cancelled
 * when the planted crop is not fertile in the current season.
 */
@Mixin(value = PlanterBlockEntity.class, remap = false)
public class FabricPlanterBlockEntityMixin {

    /**
     * At HEAD, so cancelling skips the entire original tick for this planter.
     */
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private static void onTick(Level level, BlockPos pos, BlockState state, PlanterBlockEntity planter, CallbackInfo ci) {
        // Client ticks and null arguments run the normal tick unchanged; only the server gates
        // growth.
        if (level == null || level.isClientSide() || planter == null) return;
        if (SeasonCompatHelper.isCloched(state)) return;
        ItemStack stack = SeasonCompatHelper.getPlantStack(planter);
        // An empty planter has no crop to judge, so it ticks normally.
        if (stack.isEmpty()) return;
        if (!SeasonCompatHelper.isCropFertile(level, pos, stack)) ci.cancel();
    }
}

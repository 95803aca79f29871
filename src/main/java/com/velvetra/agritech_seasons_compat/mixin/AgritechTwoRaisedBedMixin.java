/*
 * Gates the agritechtwo raised bed's tick on the Serene Seasons season. The code is injected at
 * the head of the static tick. On the server, it cancels the whole tick when the slot-0 item is
 * out of season. Client ticks, a null block entity and an empty slot return early without
 * cancelling.
 */
package com.velvetra.agritech_seasons_compat.mixin;

import com.velvetra.agritech_seasons_compat.util.SeasonCompatHelper;
import com.velvetra.agritechtwo.blockentity.custom.RaisedBedBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = RaisedBedBlockEntity.class, remap = false)
public class AgritechTwoRaisedBedMixin {

    @Inject(
            method = "tick",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void onTick(Level level,
                               BlockPos pos,
                               BlockState state,
                               RaisedBedBlockEntity blockEntity,
                               CallbackInfo ci) {

        if (level == null || level.isClientSide()) {
            return;
        }

        if (blockEntity == null) {
            return;
        }

        // No cloched check is made here, so only greenhouse glass above the bed exempts it from
        // the season rule.
        ItemStack plant = SeasonCompatHelper.getPlantStack(blockEntity);

        if (plant.isEmpty()) {
            return;
        }

        if (!SeasonCompatHelper.isCropFertile(level, pos, plant)) {
            ci.cancel();
        }
    }
}

package net.minecraft.world.level.block.entity;

import net.minecraft.world.item.ItemStack;

/**
 * Stand-in for Minecraft's block entity, as the farm mods' blocks use it: the crop in the first
 * slot, how many ticks ran and how far the crop grew.
 */
public class BlockEntity {

    public ItemStack crop = ItemStack.EMPTY;
    public int ticks;
    public int growth;

    /** The farm block's work on each tick: the crop in its first slot grows a step. */
    protected static void growCrop(BlockEntity entity) {
        entity.ticks++;
        if (!entity.crop.isEmpty()) {
            entity.growth++;
        }
    }
}

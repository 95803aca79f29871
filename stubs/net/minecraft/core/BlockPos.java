package net.minecraft.core;

/**
 * Stand-in for Minecraft's block position: a point in the level that can step upwards.
 */
public record BlockPos(int x, int y, int z) {

    public BlockPos above(int distance) {
        return new BlockPos(x, y + distance, z);
    }
}

package net.minecraft.world.level.block;

import net.minecraft.core.Holder;

/**
 * Stand-in for Minecraft's block: here only the block tags that its registry holder carries.
 */
public class Block {

    private final Holder.Reference<Block> holder;

    public Block(String... tags) {
        holder = new Holder.Reference<>("minecraft:block", tags);
    }

    public Holder.Reference<Block> builtInRegistryHolder() {
        return holder;
    }
}

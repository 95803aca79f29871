package net.minecraft.world.item;

import net.minecraft.core.Holder;

/**
 * Stand-in for Minecraft's item: here only the item tags that its registry holder carries.
 */
public class Item {

    private final Holder.Reference<Item> holder;

    public Item(String... tags) {
        holder = new Holder.Reference<>("minecraft:item", tags);
    }

    public Holder.Reference<Item> builtInRegistryHolder() {
        return holder;
    }
}

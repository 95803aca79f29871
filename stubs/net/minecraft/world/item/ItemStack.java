package net.minecraft.world.item;

/**
 * Stand-in for Minecraft's item stack: an item in a slot, or nothing.
 */
public class ItemStack {

    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean isEmpty() {
        return item == null;
    }

    public Item getItem() {
        return item;
    }
}

package net.minecraft.world.level.block.state.properties;

/**
 * Stand-in for Minecraft's block state property, such as the boolean cloched: here only its name.
 */
public record Property<T>(String name) {

    public String getName() {
        return name;
    }
}

package net.minecraft.tags;

/**
 * Stand-in for Minecraft's tag key: a tag's name in a registry, printed as the game prints it.
 */
public record TagKey<T>(String registry, String location) {

    @Override
    public String toString() {
        return "TagKey[" + registry + " / " + location + "]";
    }
}

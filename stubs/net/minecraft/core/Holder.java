package net.minecraft.core;

import java.util.Arrays;
import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

/**
 * Stand-in for Minecraft's registry holder: here it only carries the tags of an item or block.
 */
public interface Holder<T> {

    class Reference<T> implements Holder<T> {

        private final String registry;
        private final String[] tags;

        public Reference(String registry, String... tags) {
            this.registry = registry;
            this.tags = tags;
        }

        public Stream<TagKey<T>> tags() {
            return Arrays.stream(tags).map(tag -> new TagKey<>(registry, tag));
        }
    }
}

/*
 * Decides whether a planter's crop may grow under Serene Seasons rules. Mixins call getPlantStack
 * for slot 0, isCloched on the block state, and then isCropFertile. That method checks greenhouse
 * glass above, the level's season and the item's seasonal crop tags. Every missing value or
 * failure resolves toward allowing growth, so false comes back only when a seasonally tagged crop
 * lacks the current season's tag.
 */
package com.velvetra.agritech_seasons_compat.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import sereneseasons.api.season.ISeasonState;
import sereneseasons.api.season.Season;
import sereneseasons.api.season.SeasonHelper;

public class SeasonCompatHelper {

    // The planter classes expose their first slot differently, so each accessor is tried by reflection in turn.
    public static ItemStack getPlantStack(Object blockEntity) {

        if (blockEntity == null) {
            return ItemStack.EMPTY;
        }

        try {
            // getMethod sees only public methods, inherited ones included; any failure, such as a
            // ClassCastException on a non-ItemStack result, falls through to the next accessor.
            Method getStack = blockEntity.getClass().getMethod("getStack", int.class);

            return (ItemStack) getStack.invoke(blockEntity, 0);

        } catch (Throwable ignored) {}

        try {
            Method getItem = blockEntity.getClass().getMethod("getItem", int.class);

            return (ItemStack) getItem.invoke(blockEntity, 0);

        } catch (Throwable ignored) {}

        // Last resort reads a public inventory field and asks that object for slot 0 through
        // getStackInSlot.
        try {
            Field inventoryField = blockEntity.getClass().getField("inventory");

            Object inventory = inventoryField.get(blockEntity);

            if (inventory != null) {

                Method getStackInSlot = inventory.getClass().getMethod("getStackInSlot", int.class);

                return (ItemStack) getStackInSlot.invoke(inventory, 0);
            }

        } catch (Throwable ignored) {}

        return ItemStack.EMPTY;
    }

    public static boolean isCloched(BlockState state) {

        if (state == null) {
            return false;
        }

        // The property is matched by name with case ignored, since its type is unknown here; only
        // a Boolean value of true counts.
        for (Property<?> property : state.getProperties()) {

            if ("cloched".equalsIgnoreCase(property.getName())) {

                if (state.getValue(property) instanceof Boolean bool && bool) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isCropFertile(Level level, BlockPos pos, ItemStack stack) {

        if (level == null || stack == null || stack.isEmpty()) {
            return true;
        }

        try {

            // Glass is checked before the season, so a crop under greenhouse glass grows in any
            // season.
            if (hasGreenhouseGlassAbove(level, pos)) {
                return true;
            }

            ISeasonState seasonState = SeasonHelper.getSeasonState(level);

            if (seasonState == null) {
                return true;
            }

            Season season = seasonState.getSeason();

            if (season == null) {
                return true;
            }

            boolean hasSpring = false;
            boolean hasSummer = false;
            boolean hasAutumn = false;
            boolean hasWinter = false;
            boolean hasYearRound = false;

            // Tags are matched by substring of TagKey's string form, which carries the tag's
            // namespace and path.
            var tags = stack.getItem().builtInRegistryHolder().tags();

            if (tags != null) {

                for (TagKey<Item> tag : tags.toList()) {

                    String tagName = tag.toString();

                    if (tagName.contains("sereneseasons:spring_crops")) {
                        hasSpring = true;
                    }

                    if (tagName.contains("sereneseasons:summer_crops")) {
                        hasSummer = true;
                    }

                    if (tagName.contains("sereneseasons:autumn_crops")) {
                        hasAutumn = true;
                    }

                    if (tagName.contains("sereneseasons:winter_crops")) {
                        hasWinter = true;
                    }

                    if (tagName.contains("sereneseasons:year_round_crops")) {
                        hasYearRound = true;
                    }
                }
            }

            // Year-round outranks any seasonal tag, and an item with no seasonal tag at all is
            // never gated.
            if (hasYearRound) {
                return true;
            }

            boolean hasSeasonalTag = hasSpring || hasSummer || hasAutumn || hasWinter;

            if (!hasSeasonalTag) {
                return true;
            }

            // Example: an item tagged only summer_crops reaches here in WINTER with hasSummer true
            // and hasWinter false, so false is returned and the planter tick is cancelled; in
            // SUMMER it returns true.
            return switch (season) {
                case SPRING -> hasSpring;
                case SUMMER -> hasSummer;
                case AUTUMN -> hasAutumn;
                case WINTER -> hasWinter;
            };

        } catch (Throwable t) {

            // Any Throwable, linkage errors included, allows growth.
            return true;
        }
    }

    private static boolean hasGreenhouseGlassAbove(Level level, BlockPos pos) {

        // Scans the 16 positions from pos+1 up to pos+16; a greenhouse_glass block anywhere in
        // that column counts, even with other blocks between.
        for (int i = 1; i <= 16; i++) {

            var state = level.getBlockState(pos.above(i));

            var tags = state.getBlock().builtInRegistryHolder().tags();

            if (tags == null) {
                continue;
            }

            for (TagKey<?> tag : tags.toList()) {

                String tagName = tag.toString();

                if (tagName.contains("sereneseasons:greenhouse_glass")) {
                    return true;
                }
            }
        }

        return false;
    }
}

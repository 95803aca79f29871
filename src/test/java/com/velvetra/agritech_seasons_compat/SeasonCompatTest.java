package com.velvetra.agritech_seasons_compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.velvetra.agritech_seasons_compat.fabric.AgritechSeasonsCompatFabric;
import com.velvetra.agritech_seasons_compat.neoforge.AgritechSeasonsCompatNeoForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.GameHost;

/**
 * Ticks the farm mods' blocks through the stand-in host, which applies the mod's own mixin config.
 */
class SeasonCompatTest {

    private static final long SPRING_DAY = 2;
    private static final long SUMMER_DAY = 10;
    private static final long AUTUMN_DAY = 18;
    private static final long WINTER_DAY = 26;
    private static final String SPRING = "sereneseasons:spring_crops";
    private static final String SUMMER = "sereneseasons:summer_crops";
    private static final String BED = "agritech.RaisedBedBlockEntity";
    private static final int GREW = GameHost.TICKS;

    @BeforeAll
    static void loadModAsFabricDoes() throws Exception {
        GameHost.loadMod("fabric");
    }

    private static int growth(String block, long day, boolean cloched, int glassAbove, String... cropTags)
            throws Exception {
        return GameHost.tickFarmBlock(block, day, false, cloched, glassAbove, cropTags).growth;
    }

    /** Each of the six targets, and whether a cloche lets it grow out of season. */
    @ParameterizedTest
    @CsvSource({"agritechevolved.PlanterBlockEntity, 3", "agritechevolved.AdvancedPlanterBlockEntity, 3",
            "agritechtwo.PlanterBlockEntity, 3", "agritech.PlanterBlockEntity, 3",
            "agritechtwo.RaisedBedBlockEntity, 0", BED + ", 0"})
    void cropGrowsInItsSeasonAndClocheLetsPlantersOnlyGrowOutOfIt(String block, int clochedGrowth) throws Exception {
        assertEquals(0, growth(block, SPRING_DAY, false, 0, SUMMER));
        assertEquals(GREW, growth(block, SUMMER_DAY, false, 0, SUMMER));
        assertEquals(clochedGrowth, growth(block, WINTER_DAY, true, 0, SUMMER));
    }

    @Test
    void eachLoaderCreatesTheEntryClassThatItsMetadataNames() throws Exception {
        assertInstanceOf(AgritechSeasonsCompatFabric.class, GameHost.loadMod("fabric").get(0));
        assertInstanceOf(AgritechSeasonsCompatNeoForge.class, GameHost.loadMod("neoforge").get(0));
    }

    @Test
    void greenhouseGlassUpTo16BlocksAboveLetsACropGrow() throws Exception {
        assertEquals(GREW, growth(BED, WINTER_DAY, false, 1, SUMMER));
        assertEquals(GREW, growth(BED, WINTER_DAY, false, 16, SUMMER));
        assertEquals(0, growth(BED, WINTER_DAY, false, 17, SUMMER));
    }

    @Test
    void cropTagsDecideTheSeasonsThatACropGrowsIn() throws Exception {
        assertEquals(GREW, growth(BED, WINTER_DAY, false, 0, SUMMER, "sereneseasons:year_round_crops"));
        assertEquals(GREW, growth(BED, WINTER_DAY, false, 0, "minecraft:villager_plantable_seeds"));
        assertEquals(GREW, growth(BED, SPRING_DAY, false, 0, SPRING, SUMMER));
        assertEquals(GREW, growth(BED, SUMMER_DAY, false, 0, SPRING, SUMMER));
        assertEquals(0, growth(BED, AUTUMN_DAY, false, 0, SPRING, SUMMER));
    }

    @Test
    void clientTicksAndEmptySlotsAreNeverHeldBack() throws Exception {
        assertEquals(GREW, GameHost.tickFarmBlock(BED, WINTER_DAY, true, false, 0, SUMMER).growth);
        assertEquals(GREW, GameHost.tickFarmBlock(BED, WINTER_DAY, false, false, 0).ticks);
    }
}

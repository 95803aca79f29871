package sereneseasons.api.season;

import net.minecraft.world.level.Level;

/**
 * Stand-in for the sereneseasons mod: the season follows the level's day time, each season lasting
 * a fixed number of days.
 */
public class SeasonHelper {

    public static final long TICKS_PER_DAY = 24000;
    public static final long DAYS_PER_SEASON = 8;

    public static ISeasonState getSeasonState(Level level) {
        Season season = Season.values()[(int) (level.getDayTime() / TICKS_PER_DAY / DAYS_PER_SEASON % 4)];
        return () -> season;
    }
}

package sereneseasons.api.season;

/**
 * Stand-in for the sereneseasons mod's season state of a level.
 */
public interface ISeasonState {

    Season getSeason();
}

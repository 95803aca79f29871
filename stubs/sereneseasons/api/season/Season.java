package sereneseasons.api.season;

/**
 * Stand-in for the sereneseasons mod's seasons, in the order that they follow each other.
 */
public enum Season {
    SPRING, SUMMER, AUTUMN, WINTER
}

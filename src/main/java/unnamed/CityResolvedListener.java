package unnamed;

/**
 * Result of the automatic city lookup by IP.
 */
public interface CityResolvedListener {
    void onCityResolved(String city);

    void onError(String error);

    void onSkip();
}

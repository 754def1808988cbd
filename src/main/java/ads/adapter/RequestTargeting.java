package ads.adapter;

import java.util.Date;
import java.util.Set;

/**
 * Represents targeting information that can optionally be sent to adapters when requesting an ad,
 * including information about the user, user's preferences, and requesting application.
 */
public interface RequestTargeting {

    Date getBirthday();

    int getGender();

    /**
     * Keywords come back as a raw Set, so callers cast the elements.
     */
    Set getKeywords();

    /**
     * This returns an int, not a boolean, so it can report more than two states.
     */
    int taggedForChildDirectedTreatment();

    boolean isTesting();

    boolean isDesignedForFamilies();

}

/*
 * Wraps the suggestion list under the reply's data key; getData may return null.
 */
package io.antcolony.baatee.data.model;

import java.util.List;

/**
 * Reply of /api/locations.
 */
public class LocationData {

    private List<Location> data;

    public List<Location> getData() {
        return data;
    }
}

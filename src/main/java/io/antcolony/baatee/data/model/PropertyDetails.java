package io.antcolony.baatee.data.model;

import java.util.List;

/**
 * Reply of /api/propertySingle: the property and the recommended properties shown under it.
 */
public class PropertyDetails {

    private Property property;
    private List<Property> properties;

    public Property getProperty() {
        return property;
    }

    public List<Property> getProperties() {
        return properties;
    }
}

package io.antcolony.baatee.data.model;

import java.util.List;

/**
 * The same /api/agent reply as Agent, read for the property list only.
 */
public class UserProperties {

    private List<Property> properties;

    public List<Property> getProperties() {
        return properties;
    }
}

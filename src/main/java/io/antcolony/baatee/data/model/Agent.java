package io.antcolony.baatee.data.model;

import java.util.List;

/**
 * Reply of /api/agent: the agent and the properties they list.
 */
public class Agent {

    private User user;
    private List<Property> properties;

    public User getUser() {
        return user;
    }

    public List<Property> getProperties() {
        return properties;
    }
}

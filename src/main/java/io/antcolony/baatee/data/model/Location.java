package io.antcolony.baatee.data.model;

/**
 * A searchable place offered as a suggestion in the location fields.
 */
public class Location {

    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

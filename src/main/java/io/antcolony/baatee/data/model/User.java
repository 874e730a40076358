package io.antcolony.baatee.data.model;

/**
 * A user's public details; phone and country may be null.
 */
public class User {

    private String name;
    private String email;
    private String phone;
    private String country;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCountry() {
        return country;
    }
}

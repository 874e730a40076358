/*
 * Wraps the reply's user object; getUser may return null.
 */
package io.antcolony.baatee.data.model;

/**
 * Reply of /api/user.
 */
public class UserData {

    private User user;

    public User getUser() {
        return user;
    }
}

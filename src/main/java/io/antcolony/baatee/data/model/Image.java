package io.antcolony.baatee.data.model;

import java.io.Serializable;

/**
 * One stored photo of a property; path is joined to the image host, so it starts with "/".
 * Serializable because the gallery hands a list of them to the full-screen pager in a Bundle.
 */
public class Image implements Serializable {

    private Integer id;
    private String path;

    public Integer getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}

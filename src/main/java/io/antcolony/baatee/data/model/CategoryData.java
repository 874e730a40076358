package io.antcolony.baatee.data.model;

import java.util.List;

/**
 * Reply of /api/categories: the property categories with their names in the requested locale.
 */
public class CategoryData {

    private List<Category> data;

    public List<Category> getData() {
        return data;
    }

    public static class Category {

        private Integer id;
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

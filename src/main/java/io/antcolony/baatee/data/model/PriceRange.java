package io.antcolony.baatee.data.model;

/**
 * One price step offered in the filter's price dialog.
 */
public class PriceRange {

    private Integer step;

    public Integer getStep() {
        return step;
    }
}

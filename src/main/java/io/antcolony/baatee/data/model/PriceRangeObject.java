package io.antcolony.baatee.data.model;

import java.util.List;

/**
 * Reply of /api/priceRanges: the steps for one region and sale or rent, in ascending order.
 */
public class PriceRangeObject {

    private List<PriceRange> data;

    public List<PriceRange> getData() {
        return data;
    }
}

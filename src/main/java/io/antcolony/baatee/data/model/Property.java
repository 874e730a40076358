package io.antcolony.baatee.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A property listing as the server sends it. Beds, bathrooms and the price are text (the price may
 * hold thousands separators, e.g. "1,200"); status is "For sale" or "For rent"; category is the
 * category name in the requested locale; listId keys the card's view state in the dashboard lists.
 */
public class Property {

    private Integer id;
    @SerializedName("list_id")
    private Integer listId;
    private String title;
    @SerializedName("alternate_title")
    private String alternateTitle;
    private String beds;
    private String bathrooms;
    private Integer area;
    @SerializedName("price_per_unit")
    private String pricePerUnit;
    private String address;
    private String status;
    private String category;
    private String furnish;
    @SerializedName("short_text")
    private String description;
    private List<String> tags;
    private List<Image> images;
    @SerializedName("is_favorite")
    private Boolean isFavorite;
    @SerializedName("agent_id")
    private Integer agentId;
    private String url;

    public Integer getId() {
        return id;
    }

    public Integer getListId() {
        return listId;
    }

    public String getTitle() {
        return title;
    }

    public String getAlternateTitle() {
        return alternateTitle;
    }

    public String getBeds() {
        return beds;
    }

    public String getBathrooms() {
        return bathrooms;
    }

    public Integer getArea() {
        return area;
    }

    public String getPricePerUnit() {
        return pricePerUnit;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public String getCategory() {
        return category;
    }

    public String getFurnish() {
        return furnish;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<Image> getImages() {
        return images;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public Integer getAgentId() {
        return agentId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Lists read back from Preferences are new objects each time, so the result list's duplicate
     * check (containsAll) compares properties by id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id != null && id.equals(((Property) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}

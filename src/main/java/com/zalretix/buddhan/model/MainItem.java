/*
 * Mutable holder for one row of the main list. Each field starts null until its setter runs, and
 * title, description and image are read back exactly as stored.
 */
package com.zalretix.buddhan.model;

public class MainItem {
    private String mainId;
    private String title;
    private String description;
    private String image;

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

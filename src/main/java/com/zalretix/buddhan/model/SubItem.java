/*
 * Holder for a sub-entry tied to a main item through mainId. It has setters only, and each field
 * stays null until its setter runs.
 */
package com.zalretix.buddhan.model;

public class SubItem {
    private String subId;
    private String mainId;
    private String subTitle;
    private String subDescription;

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }
}

package com.hp.it.sbs.compliancevalidation.beans;

/**
 * A name and value that narrow an attribute validation.
 */
public class FilterCriteria {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

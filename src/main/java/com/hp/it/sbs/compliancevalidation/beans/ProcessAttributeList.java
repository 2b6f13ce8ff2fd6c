/*
 * Wraps one process's attribute map; the setter stores the given map itself, without copying it.
 */
package com.hp.it.sbs.compliancevalidation.beans;

import java.util.Map;

/**
 * The attributes of one process, by name.
 */
public class ProcessAttributeList {

    private Map<String, String> attributes;

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }
}

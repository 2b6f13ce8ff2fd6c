/*
 * A mutable bean holding one application identifier, passed as the context argument to each
 * validation call.
 */
package com.hp.it.sbs.compliancevalidation.beans;

/**
 * The calling application's context.
 */
public class AppContext {

    private String applicationId;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }
}

package com.hp.it.sbs.compliancevalidation.beans;

/**
 * The outcome of a validation: a status and a message.
 */
public class ComplianceValidationReply {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * A mutable bean naming one device by serial and product number, which the ES validation takes
 * together with an obligation domain and the caller's context.
 */
package com.hp.it.sbs.compliancevalidation.beans;

/**
 * A device to validate, by its serial and product number.
 */
public class ComplianceValidationDevice {

    /**
     * Both numbers stay null until set, and nothing here checks their format.
     */
    private String serialNumber;
    private String productNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }
}

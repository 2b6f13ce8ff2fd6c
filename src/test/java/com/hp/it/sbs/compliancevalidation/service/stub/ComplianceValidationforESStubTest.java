/*
 * Tests the ES stub: it reports the same version and service URL as the general stub, answers the
 * recorded reply for device SN123 in EXPORT, and answers null for an unrecorded serial.
 */
package com.hp.it.sbs.compliancevalidation.service.stub;

import static com.hp.it.sbs.compliancevalidation.service.stub.ComplianceValidationStubTest.appContext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hp.it.sbs.compliancevalidation.beans.ComplianceValidationDevice;
import com.hp.it.sbs.compliancevalidation.beans.ComplianceValidationReply;

import org.junit.Test;

public class ComplianceValidationforESStubTest {

    private final ComplianceValidationforESStub stub = new ComplianceValidationforESStub();

    /**
     * Only the serial varies, and the product number stays PN-9, so SN123 and SN999 differ in that
     * one field.
     */
    private static ComplianceValidationDevice device(String serialNumber) {
        ComplianceValidationDevice device = new ComplianceValidationDevice();
        device.setSerialNumber(serialNumber);
        device.setProductNumber("PN-9");
        return device;
    }

    @Test
    public void reportsVersionAndServiceUrl() {
        assertEquals("1.0.120", stub.getVersion());
        assertEquals("http://localhost:8080/compliancevalidation-1.0/", stub.getServiceURL());
    }

    @Test
    public void validateDeviceAnswersReplyRecordedForDevice() {
        ComplianceValidationReply reply = stub.validateComplianceValidationDeviceByObligationDomain(
                appContext("app-1"), device("SN123"), "EXPORT");
        assertEquals("VALID", reply.getStatus());
        assertEquals("Device SN123 may ship", reply.getMessage());
        // SN999 has no recorded entry, so the call answers null rather than throwing.
        assertNull(stub.validateComplianceValidationDeviceByObligationDomain(
                appContext("app-1"), device("SN999"), "EXPORT"));
    }
}

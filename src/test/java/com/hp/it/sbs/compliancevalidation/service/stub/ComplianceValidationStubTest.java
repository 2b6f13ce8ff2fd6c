/*
 * Unit tests that build arguments the way a caller would and check the stub's answers against the
 * recorded data. They cover the version and service URL, each method of the general interface, and
 * the null answer for arguments with no recorded entry.
 */
package com.hp.it.sbs.compliancevalidation.service.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.hp.it.sbs.compliancevalidation.beans.AppContext;
import com.hp.it.sbs.compliancevalidation.beans.ComplianceValidationReply;
import com.hp.it.sbs.compliancevalidation.beans.FilterCriteria;
import com.hp.it.sbs.compliancevalidation.beans.ProcessAttributeList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Calls the stub as a caller does; the answers come from src/test/resources/stubdata.
 */
public class ComplianceValidationStubTest {

    /**
     * JUnit 4 creates a new test instance for each test method, so each test gets a fresh stub and
     * no state carries between tests.
     */
    private final ComplianceValidationStub stub = new ComplianceValidationStub();

    /**
     * Package-private and static so the ES stub test can import it statically and build the same
     * context.
     */
    static AppContext appContext(String applicationId) {
        AppContext appContext = new AppContext();
        appContext.setApplicationId(applicationId);
        return appContext;
    }

    private static FilterCriteria region(String value) {
        FilterCriteria filterCriteria = new FilterCriteria();
        filterCriteria.setName("region");
        filterCriteria.setValue(value);
        return filterCriteria;
    }

    /**
     * Builds a list whose single attribute is country, held in an immutable map.
     */
    private static ProcessAttributeList country(String country) {
        ProcessAttributeList list = new ProcessAttributeList();
        list.setAttributes(Collections.singletonMap("country", country));
        return list;
    }

    @Test
    public void reportsVersionAndServiceUrl() {
        assertEquals("1.0.120", stub.getVersion());
        assertEquals("http://localhost:8080/compliancevalidation-1.0/", stub.getServiceURL());
    }

    @Test
    public void getComplianceValidationAnswersRecordedString() {
        assertEquals("ComplianceValidation service is available", stub.getComplianceValidation());
    }

    @Test
    public void setAndResetAnswerIntegerRecordedForValue() {
        // Each value has its own recorded answer: set gives 1 for strict and 2 for lenient, while
        // reset of the same value strict gives 0.
        assertEquals(Integer.valueOf(1), stub.setComplianceValidationValue("strict"));
        assertEquals(Integer.valueOf(2), stub.setComplianceValidationValue("lenient"));
        assertEquals(Integer.valueOf(0), stub.resetComplianceValidationValue("strict"));
    }

    @Test
    public void validateAttributeAnswersReplyRecordedForArguments() {
        ComplianceValidationReply valid = stub.validateAttributeByTypeByFilterCriteria(
                "country", "US", region("AMS"), appContext("app-1"));
        assertEquals("VALID", valid.getStatus());
        assertEquals("US is allowed in AMS", valid.getMessage());
        // Only the attribute value differs from the call above, and the status turns INVALID, so
        // the value is part of what is matched.
        ComplianceValidationReply invalid = stub.validateAttributeByTypeByFilterCriteria(
                "country", "CU", region("AMS"), appContext("app-1"));
        assertEquals("INVALID", invalid.getStatus());
    }

    @Test
    public void validateProcessAttributeListAnswersListOfReplies() {
        List<ProcessAttributeList> lists = new ArrayList<ProcessAttributeList>();
        lists.add(country("DE"));
        lists.add(country("CU"));
        List<ComplianceValidationReply> replies = stub.validateProcessAttributeListByObligationDomain(
                appContext("app-1"), country("US"), lists, "EXPORT");
        // Two further lists go in and two replies come back in the same order, DE first and CU
        // second.
        assertEquals(2, replies.size());
        assertEquals("DE is allowed", replies.get(0).getMessage());
        assertEquals("INVALID", replies.get(1).getStatus());
    }

    @Test
    public void unrecordedArgumentsAnswerNull() {
        // Unrecorded arguments answer null rather than throwing; EMEA differs from the recorded
        // AMS only inside the filter bean, so nested fields count in the match.
        assertNull(stub.setComplianceValidationValue("unknown"));
        assertNull(stub.validateAttributeByTypeByFilterCriteria(
                "country", "US", region("EMEA"), appContext("app-1")));
    }
}

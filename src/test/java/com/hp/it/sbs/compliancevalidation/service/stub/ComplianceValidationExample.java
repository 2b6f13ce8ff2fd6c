/*
 * Runs both stubs from a main method: it prints each stub's version and service URL, then feeds
 * fixed sample arguments through the service calls and prints what comes back. One AppContext,
 * built once, goes to every validation call. Small helpers build single-country process lists and
 * print a reply, turning a null reply into a note that nothing matched.
 */
package com.hp.it.sbs.compliancevalidation.service.stub;

import com.hp.it.sbs.compliancevalidation.beans.AppContext;
import com.hp.it.sbs.compliancevalidation.beans.ComplianceValidationDevice;
import com.hp.it.sbs.compliancevalidation.beans.ComplianceValidationReply;
import com.hp.it.sbs.compliancevalidation.beans.FilterCriteria;
import com.hp.it.sbs.compliancevalidation.beans.ProcessAttributeList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Calls each public method of both stubs once and prints the answers, which come from the stub
 * data in src/test/resources/stubdata. Run it with <code>mvn -q test-compile exec:java</code>.
 */
public final class ComplianceValidationExample {

    private ComplianceValidationExample() {
    }

    public static void main(String[] args) {
        ComplianceValidationStub service = new ComplianceValidationStub();
        ComplianceValidationforESStub serviceForES = new ComplianceValidationforESStub();
        System.out.println("Version: " + service.getVersion() + ", ES: " + serviceForES.getVersion());
        System.out.println("Service URL: " + service.getServiceURL()
                + ", ES: " + serviceForES.getServiceURL());
        System.out.println("getComplianceValidation: " + service.getComplianceValidation());
        // The Integer answers are joined into the text, so a missing answer prints as the word
        // null rather than failing.
        System.out.println("setComplianceValidationValue(strict): "
                + service.setComplianceValidationValue("strict"));
        System.out.println("resetComplianceValidationValue(strict): "
                + service.resetComplianceValidationValue("strict"));

        AppContext appContext = new AppContext();
        appContext.setApplicationId("app-1");
        FilterCriteria filterCriteria = new FilterCriteria();
        filterCriteria.setName("region");
        filterCriteria.setValue("AMS");
        // The arguments must match a recorded entry exactly, or the reply is null; the stub test
        // expects VALID for these same values.
        print("validateAttributeByTypeByFilterCriteria(country, US)",
                service.validateAttributeByTypeByFilterCriteria("country", "US", filterCriteria, appContext));

        // The US list is the single process argument, while DE and CU form the further list, which
        // the stub test expects to yield two replies in that order.
        List<ProcessAttributeList> processAttributeLists = new ArrayList<ProcessAttributeList>();
        processAttributeLists.add(process("DE"));
        processAttributeLists.add(process("CU"));
        System.out.println("validateProcessAttributeListByObligationDomain(EXPORT):");
        for (ComplianceValidationReply reply : service.validateProcessAttributeListByObligationDomain(
                appContext, process("US"), processAttributeLists, "EXPORT")) {
            print("  reply", reply);
        }

        ComplianceValidationDevice device = new ComplianceValidationDevice();
        device.setSerialNumber("SN123");
        device.setProductNumber("PN-9");
        // The stub test expects VALID for serial SN123 in EXPORT.
        print("validateComplianceValidationDeviceByObligationDomain(SN123, EXPORT)",
                serviceForES.validateComplianceValidationDeviceByObligationDomain(appContext, device, "EXPORT"));

        // Nothing is recorded for this device in this domain.
        print("validateComplianceValidationDeviceByObligationDomain(SN123, IMPORT)",
                serviceForES.validateComplianceValidationDeviceByObligationDomain(appContext, device, "IMPORT"));
    }

    /**
     * Uses an immutable single-entry map, so putting into the returned list's attributes
     * afterwards would throw UnsupportedOperationException.
     */
    private static ProcessAttributeList process(String country) {
        ProcessAttributeList processAttributeList = new ProcessAttributeList();
        processAttributeList.setAttributes(Collections.singletonMap("country", country));
        return processAttributeList;
    }

    /**
     * A null reply means no recorded entry matched, so it is printed as a note instead of being
     * dereferenced.
     */
    private static void print(String call, ComplianceValidationReply reply) {
        if (reply == null) {
            System.out.println(call + ": no reply was recorded for these arguments");
        } else {
            System.out.println(call + ": " + reply.getStatus() + " - " + reply.getMessage());
        }
    }
}

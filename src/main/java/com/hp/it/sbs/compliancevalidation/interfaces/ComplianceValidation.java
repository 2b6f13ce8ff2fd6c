/*
 * Declares the general compliance validation service, whose checks answer
 * ComplianceValidationReply beans of status and message, while the set and reset calls answer an
 * Integer for a given value.
 */
package com.hp.it.sbs.compliancevalidation.interfaces;

import com.hp.it.sbs.compliancevalidation.beans.AppContext;
import com.hp.it.sbs.compliancevalidation.beans.ComplianceValidationReply;
import com.hp.it.sbs.compliancevalidation.beans.FilterCriteria;
import com.hp.it.sbs.compliancevalidation.beans.ProcessAttributeList;

import java.util.List;

/**
 * The ComplianceValidation service. Its stub lists these methods by reflection, so only the
 * service methods belong here.
 */
public interface ComplianceValidation {

    String getComplianceValidation();

    Integer setComplianceValidationValue(String value);

    Integer resetComplianceValidationValue(String value);

    ComplianceValidationReply validateAttributeByTypeByFilterCriteria(
            String attributeType, String attributeValue,
            FilterCriteria filterCriteria, AppContext appContext);

    /**
     * Takes a single process list and a further list of them; in the stub test, each entry of the
     * further list gets one reply, in the same order.
     */
    List<ComplianceValidationReply> validateProcessAttributeListByObligationDomain(
            AppContext appContext, ProcessAttributeList processAttributeList,
            List<ProcessAttributeList> processAttributeLists,
            String obligationDomain);
}

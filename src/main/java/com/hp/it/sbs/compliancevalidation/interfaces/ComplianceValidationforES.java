/*
 * Declares a separate service interface with one call, which checks a device within an obligation
 * domain for the calling application and answers a single reply.
 */
package com.hp.it.sbs.compliancevalidation.interfaces;

import com.hp.it.sbs.compliancevalidation.beans.AppContext;
import com.hp.it.sbs.compliancevalidation.beans.ComplianceValidationDevice;
import com.hp.it.sbs.compliancevalidation.beans.ComplianceValidationReply;

/**
 * The ComplianceValidation service's device validation for ES.
 */
public interface ComplianceValidationforES {

    ComplianceValidationReply validateComplianceValidationDeviceByObligationDomain(
            AppContext appContext,
            ComplianceValidationDevice complianceValidationDevice,
            String obligationDomain);
}

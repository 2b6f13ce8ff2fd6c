/*
 * Stands in for the compliance validation service interface. Each service method builds Jackson
 * JavaType values for its declared return type and parameter types, plus the argument objects in
 * the same order. It passes them with the service category and an operation name to one shared
 * StubDataManager and casts what comes back. The list of interface method names, built once at
 * construction, goes along with every call. Version strings and a local service URL come from the
 * same constants, and a static block sets up the logger before any instance exists.
 */
package com.hp.it.sbs.compliancevalidation.service.stub;

import com.hp.it.egitsbs.core.shared.serialization.ObjectMapperProvider;
import com.hp.it.egitsbs.core.shared.stub.StubDataManager;
import com.hp.it.sbs.compliancevalidation.beans.AppContext;
import com.hp.it.sbs.compliancevalidation.beans.ComplianceValidationReply;
import com.hp.it.sbs.compliancevalidation.beans.FilterCriteria;
import com.hp.it.sbs.compliancevalidation.beans.ProcessAttributeList;
import com.hp.it.sbs.compliancevalidation.interfaces.ComplianceValidation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.JavaType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ComplianceValidationStub implements ComplianceValidation {

    /**
     * Passed as the first argument to every simulateServiceMethod call and, lowercased, used as
     * the path segment of getServiceURL.
     */
    private static final String SERVICE_CATEGORY = "ComplianceValidation";
    private static final String VERSION_MAJOR = "1";
    private static final String VERSION_MINOR = "0";
    /**
     * The three version parts are joined with dots by getVersion; only major and minor appear in
     * the service URL.
     */
    private static final String VERSION_INCREMENTAL = "120";
    /**
     * Not final because the static block assigns it on each of its two branches, so it is set
     * before any constructor or method runs.
     */
    private static Logger SERVICELOG;

    /*
     * When running under IKVM, set the Context Class Loader to this class's
     * class loader.
     * 
     * static{} runs when the class gets referenced first time; this is also
     * before any method in the class is called, so it is a great place to fix
     * up classloader - same time we create SERVICELOG in case we need to - we
     * get SERVICELOG only after Context Class Loader fix up, and it will still
     * be inside this static{}
     */

    static {
        // The property value is the receiver of equals, so this check needs java.runtime.name to
        // be defined in the running JVM.
        if (System.getProperty("java.runtime.name").equals("IKVM.NET")) {
            // The loader names are captured before and after the switch only to be written into
            // the info message below.
            String oldCLName = Thread.currentThread()
                    .getContextClassLoader().toString();
            // Replaces the current thread's context class loader with the loader that loaded this
            // class, for this thread only.
            Thread.currentThread().setContextClassLoader(
                    ComplianceValidationStub.class.getClassLoader());
            String newCLName = Thread.currentThread()
                    .getContextClassLoader().toString();
            SERVICELOG = LoggerFactory.getLogger(ComplianceValidationStub.class);
            SERVICELOG.info(
                    "Context Class Loader changed from \"{}\" to \"{}\"",
                    oldCLName, newCLName);
        } else {
            SERVICELOG = LoggerFactory.getLogger(ComplianceValidationStub.class);
        }
    }

    // The data manager handles the generic logic for simulating the
    // stubbed service methods.
    private StubDataManager dataManager = new StubDataManager();
    /**
     * Filled once by the constructor and not changed afterwards; the same list instance is passed
     * to every simulated call.
     */
    private List<String> methodNames;

    /**
     * Used as the value of the SuppressWarnings annotation on the method that casts to a generic
     * List.
     */
    private static final String SUPPRESS_UNCHECKED = "unchecked";
    /**
     * Each constant spells the interface method it is used in and is passed as the operation name
     * to simulateServiceMethod.
     */
    private static final String METHOD_GETCOMPLIANCEVALIDATION = "getComplianceValidation";
    private static final String METHOD_RESETCOMPLIANCEVALIDATIONVALUE = "resetComplianceValidationValue";
    private static final String METHOD_SETCOMPLIANCEVALIDATIONVALUE = "setComplianceValidationValue";
    private static final String METHOD_VALIDATEATTRIBUTEBYTYPEBYFILTERCRITERIA = "validateAttributeByTypeByFilterCriteria";
    private static final String METHOD_VALIDATEPROCESSATTRIBUTELISTBYOBLIGATIONDOMAIN = "validateProcessAttributeListByObligationDomain";

    public ComplianceValidationStub() {
        methodNames = new ArrayList<String>();
        // getDeclaredMethods returns methods in no fixed order and lists each overload separately,
        // so this list can hold a name more than once.
        for (Method m : ComplianceValidation.class.getDeclaredMethods()) {
            methodNames.add(m.getName());
        }
    }

    /**
     * With the constants above this yields "1" + "." + "0" + "." + "120", that is "1.0.120".
     */
    public String getVersion() {
        StringBuilder version = new StringBuilder();
        version.append(VERSION_MAJOR);
        version.append('.');
        version.append(VERSION_MINOR);
        version.append('.');
        version.append(VERSION_INCREMENTAL);
        return version.toString();
    }

    public String getMajorVersion() {
        return VERSION_MAJOR;
    }

    public String getMinorVersion() {
        return VERSION_MINOR;
    }

    public String getIncrementalVersion() {
        return VERSION_INCREMENTAL;
    }

    /**
     * This method returns the service name from the service interface and the
     * service version to provides a valid service URL. The URL format is
     * <code>
     * http://localhost:8080/&lt;servicename-majorVersion.minorVersion&gt;/
     * </code>. The service name is always in <b>lower case</b>.
     */
    public String getServiceURL() {
        StringBuilder url = new StringBuilder();
        url.append("http://localhost:8080/");
        url.append(SERVICE_CATEGORY.toLowerCase(Locale.US));
        url.append('-');
        url.append(getMajorVersion());
        url.append('.');
        url.append(getMinorVersion());
        url.append('/');
        return url.toString();
    }

    /**
     * Takes no arguments, so empty type and argument lists are still passed, keeping both lists
     * the same length (zero).
     */
    public String getComplianceValidation() {
        ObjectMapper om = ObjectMapperProvider.getObjectMapper();
        JavaType returnType = om.getTypeFactory().constructFromCanonical(
                "java.lang.String");
        List<JavaType> parameterTypes = new ArrayList<JavaType>();

        List<Object> parameterObjects = new ArrayList<Object>();

        // The cast assumes the data manager returns a String or null; any other type would throw
        // ClassCastException here.
        return (String) dataManager.simulateServiceMethod(
                SERVICE_CATEGORY, methodNames, METHOD_GETCOMPLIANCEVALIDATION,
                returnType, parameterTypes, parameterObjects);
    }

    /**
     * Identical in shape to resetComplianceValidationValue below; only the operation name passed
     * to the data manager differs.
     */
    public Integer setComplianceValidationValue(String value) {

        ObjectMapper om = ObjectMapperProvider.getObjectMapper();
        JavaType returnType = om.getTypeFactory().constructFromCanonical(
                "java.lang.Integer");
        List<JavaType> parameterTypes = new ArrayList<JavaType>();
        parameterTypes.add(om.getTypeFactory().constructFromCanonical(
                "java.lang.String"));
        List<Object> parameterObjects = new ArrayList<Object>();
        parameterObjects.add(value);

        return (Integer) dataManager.simulateServiceMethod(
                SERVICE_CATEGORY, methodNames,
                METHOD_SETCOMPLIANCEVALIDATIONVALUE, returnType, parameterTypes,
                parameterObjects);
    }

    public Integer resetComplianceValidationValue(String value) {

        ObjectMapper om = ObjectMapperProvider.getObjectMapper();
        JavaType returnType = om.getTypeFactory().constructFromCanonical(
                "java.lang.Integer");
        List<JavaType> parameterTypes = new ArrayList<JavaType>();
        parameterTypes.add(om.getTypeFactory().constructFromCanonical(
                "java.lang.String"));
        List<Object> parameterObjects = new ArrayList<Object>();
        parameterObjects.add(value);

        return (Integer) dataManager.simulateServiceMethod(
                SERVICE_CATEGORY, methodNames,
                METHOD_RESETCOMPLIANCEVALIDATIONVALUE, returnType,
                parameterTypes, parameterObjects);
    }

    /**
     * The four parameter types are added in the same order as the four arguments below, so entry i
     * of parameterTypes describes entry i of parameterObjects.
     */
    public ComplianceValidationReply validateAttributeByTypeByFilterCriteria(
            String attributeType, String attributeValue,
            FilterCriteria filterCriteria, AppContext appContext) {

        ObjectMapper om = ObjectMapperProvider.getObjectMapper();
        JavaType returnType = om
                .getTypeFactory()
                .constructFromCanonical(
                        "com.hp.it.sbs.compliancevalidation.beans.ComplianceValidationReply");
        List<JavaType> parameterTypes = new ArrayList<JavaType>();
        parameterTypes.add(om.getTypeFactory().constructFromCanonical(
                "java.lang.String"));

        parameterTypes.add(om.getTypeFactory().constructFromCanonical(
                "java.lang.String"));

        parameterTypes
                .add(om.getTypeFactory()
                        .constructFromCanonical(
                                "com.hp.it.sbs.compliancevalidation.beans.FilterCriteria"));

        parameterTypes
                .add(om.getTypeFactory()
                        .constructFromCanonical(
                                "com.hp.it.sbs.compliancevalidation.beans.AppContext"));
        // Null arguments are added as they are, so the list always holds four entries regardless
        // of input.
        List<Object> parameterObjects = new ArrayList<Object>();

        parameterObjects.add(attributeType);
        parameterObjects.add(attributeValue);
        parameterObjects.add(filterCriteria);
        parameterObjects.add(appContext);

        return (ComplianceValidationReply) dataManager
                .simulateServiceMethod(SERVICE_CATEGORY, methodNames,
                        METHOD_VALIDATEATTRIBUTEBYTYPEBYFILTERCRITERIA,
                        returnType, parameterTypes, parameterObjects);
    }

    /**
     * The suppression covers the unchecked cast of the simulated result to List of
     * ComplianceValidationReply at the end.
     */
    @SuppressWarnings(SUPPRESS_UNCHECKED)
    public List<ComplianceValidationReply> validateProcessAttributeListByObligationDomain(
            AppContext appContext, ProcessAttributeList processAttributeList,
            List<ProcessAttributeList> processAttributeLists,
            String obligationDomain) {

        ObjectMapper om = ObjectMapperProvider.getObjectMapper();

        // Built as a parametric type so the element type ComplianceValidationReply is carried
        // along with the List type.
        JavaType returnType = null;
        try {
            returnType = om
                    .getTypeFactory()
                    .constructParametricType(
                            Class.forName("java.util.List"),
                            om.getTypeFactory()
                                    .constructFromCanonical(
                                            "com.hp.it.sbs.compliancevalidation.beans.ComplianceValidationReply"));
        } catch (ClassNotFoundException e) {
            SERVICELOG.error(e.getMessage() + e.getStackTrace());
            // If the List class cannot be loaded the method logs and returns null without calling
            // the data manager at all.
            return null;
        }
        List<JavaType> parameterTypes = new ArrayList<JavaType>();

        parameterTypes
                .add(om.getTypeFactory()
                        .constructFromCanonical(
                                "com.hp.it.sbs.compliancevalidation.beans.AppContext"));

        parameterTypes
                .add(om.getTypeFactory()
                        .constructFromCanonical(
                                "com.hp.it.sbs.compliancevalidation.beans.ProcessAttributeList"));
        try {
            parameterTypes
                    .add(om.getTypeFactory()
                            .constructParametricType(
                                    Class.forName("java.util.List"),
                                    om.getTypeFactory()
                                            .constructFromCanonical(
                                                    "com.hp.it.sbs.compliancevalidation.beans.ProcessAttributeList")));
        } catch (ClassNotFoundException e) {
            SERVICELOG.error(e.getMessage() + e.getStackTrace());
            // Unlike the return-type case, the method continues here and adds a null placeholder
            // so parameterTypes keeps four entries aligned with the four arguments.
            parameterTypes.add(null);
        }
        // The obligation domain string is the fourth type, matching the fourth argument added
        // below.
        parameterTypes.add(om.getTypeFactory().constructFromCanonical(
                "java.lang.String"));
        List<Object> parameterObjects = new ArrayList<Object>();

        parameterObjects.add(appContext);
        parameterObjects.add(processAttributeList);
        parameterObjects.add(processAttributeLists);
        parameterObjects.add(obligationDomain);

        // The cast checks only the raw type; the list's elements are not verified to be
        // ComplianceValidationReply instances here.
        return (List<ComplianceValidationReply>) dataManager
                .simulateServiceMethod(SERVICE_CATEGORY, methodNames,
                        METHOD_VALIDATEPROCESSATTRIBUTELISTBYOBLIGATIONDOMAIN,
                        returnType, parameterTypes, parameterObjects);
    }

}

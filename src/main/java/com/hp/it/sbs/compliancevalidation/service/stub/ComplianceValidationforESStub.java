package com.hp.it.sbs.compliancevalidation.service.stub;

import com.hp.it.egitsbs.core.shared.serialization.ObjectMapperProvider;
import com.hp.it.egitsbs.core.shared.stub.StubDataManager;
import com.hp.it.sbs.compliancevalidation.beans.AppContext;
import com.hp.it.sbs.compliancevalidation.beans.ComplianceValidationDevice;
import com.hp.it.sbs.compliancevalidation.beans.ComplianceValidationReply;
import com.hp.it.sbs.compliancevalidation.interfaces.ComplianceValidationforES;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.JavaType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stub for ComplianceValidationforES. Like ComplianceValidationStub, it hands each call to
 * StubDataManager together with the method's return type, parameter types and arguments.
 */
public final class ComplianceValidationforESStub implements ComplianceValidationforES {
    
    /**
     * Same category and version constants as ComplianceValidationStub, so both stubs report the
     * same version and service URL.
     */
    private static final String SERVICE_CATEGORY = "ComplianceValidation";
    private static final String VERSION_MAJOR = "1";
    private static final String VERSION_MINOR = "0";
    private static final String VERSION_INCREMENTAL = "120";
    private static Logger SERVICELOG;
	
	/*
     * When running under IKVM, set the Context Class Loader
     * to this class's class loader.
     * 
     * static{} runs when the class gets referenced first time; 
     * this is also before any method in the class is called, 
     * so it is a great place to fix up classloader - same time we  
     * create SERVICELOG in case we need to - we get SERVICELOG
     * only after Context Class Loader fix up, and it will still be 
     * inside this static{}   
     */
    static {    	
    	if (System.getProperty("java.runtime.name")
    			.equals("IKVM.NET")) {
    		// Read before the loader is replaced, so the log message can show the change.
    		String oldCLName = 
    			Thread.currentThread().
    				getContextClassLoader().toString();
    		Thread.currentThread().setContextClassLoader(
    				ComplianceValidationforESStub.class.
    				getClassLoader());
    		String newCLName = 
    			Thread.currentThread().
			    	getContextClassLoader().toString();
    		SERVICELOG = LoggerFactory.
    			getLogger(ComplianceValidationforESStub.class);
    		SERVICELOG.info(
    				"Context Class Loader changed from \"{}\" " +
    				"to \"{}\"", oldCLName, newCLName);
    	} else {
    		SERVICELOG = LoggerFactory.
    			getLogger(ComplianceValidationforESStub.class);
    	}
    }
    
    // The data manager handles the generic logic for simulating the stubbed 
    // service methods.
    private StubDataManager dataManager = new StubDataManager();
    private List<String> methodNames;
    
    private static final String SUPPRESS_UNCHECKED = "unchecked";
    private static final String METHOD_VALIDATECOMPLIANCEVALIDATIONDEVICEBYOBLIGATIONDOMAIN = "validateComplianceValidationDeviceByObligationDomain";

    public ComplianceValidationforESStub() {
        // Only the methods declared by ComplianceValidationforES are listed, and reflection gives
        // them in no fixed order.
        methodNames = new ArrayList<String>();
        for(Method m: ComplianceValidationforES.class.getDeclaredMethods()){
            methodNames.add(m.getName());    
        }
    }
    
    /**
     * With the current constants this gives "1.0.120".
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
    
    public String getMajorVersion(){
        return VERSION_MAJOR;    
    }
    
    public String getMinorVersion(){
        return VERSION_MINOR;    
    }
    
    public String getIncrementalVersion(){
        return VERSION_INCREMENTAL;    
    }
    
    /**
     * This method returns the service name from the service interface and the service  
     * version to provides a valid service URL. The URL format is <code>http://localhost:8080/&lt;servicename-majorVersion.minorVersion&gt;/</code>.
     * The service name is always in <b>lower case</b>.
     */
    public String getServiceURL(){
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
    
	public ComplianceValidationReply validateComplianceValidationDeviceByObligationDomain(AppContext appContext, ComplianceValidationDevice complianceValidationDevice, String obligationDomain) {
			 		 
		ObjectMapper om = ObjectMapperProvider.getObjectMapper();
        JavaType returnType = om.getTypeFactory().constructFromCanonical("com.hp.it.sbs.compliancevalidation.beans.ComplianceValidationReply");  	    		
        // Three type entries in the method's parameter order. Entry n describes argument n added
        // below, and both lists must stay the same length.
        List<JavaType> parameterTypes = new ArrayList<JavaType>(); 
          
	 	        	    		
 		parameterTypes.add(om.getTypeFactory().constructFromCanonical("com.hp.it.sbs.compliancevalidation.beans.AppContext"));
 		        	    		
 		parameterTypes.add(om.getTypeFactory().constructFromCanonical("com.hp.it.sbs.compliancevalidation.beans.ComplianceValidationDevice"));
 		        	    		
 		parameterTypes.add(om.getTypeFactory().constructFromCanonical("java.lang.String"));
        List<Object> parameterObjects = new ArrayList<Object>();         
          
  	    
 		parameterObjects.add(appContext);
  	    
 		parameterObjects.add(complianceValidationDevice);
  	    
 		parameterObjects.add(obligationDomain);

		// The cast depends on returnType above naming ComplianceValidationReply.
		return (ComplianceValidationReply)dataManager.simulateServiceMethod(SERVICE_CATEGORY, methodNames, METHOD_VALIDATECOMPLIANCEVALIDATIONDEVICEBYOBLIGATIONDOMAIN, returnType, parameterTypes, parameterObjects);        

	}	
    
}

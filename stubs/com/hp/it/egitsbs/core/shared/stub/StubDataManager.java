/*
 * Stand-in for the shared service framework's StubDataManager, which no registry serves.
 * Only the member that the stubs call.
 */
package com.hp.it.egitsbs.core.shared.stub;

import com.hp.it.egitsbs.core.shared.serialization.ObjectMapperProvider;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.type.JavaType;

/**
 * Answers a stubbed service call from recorded data. The data of one method is the resource
 * <code>stubdata/&lt;serviceCategory&gt;/&lt;methodName&gt;.json</code>: a JSON array of entries
 * <code>{"parameters": [one value per argument], "result": answer}</code>. The first entry whose
 * parameters equal the arguments, written as JSON, gives the answer.
 */
public class StubDataManager {

    /**
     * Returns the recorded result read as returnType, or null when no data or no entry matches.
     *
     * @throws IllegalArgumentException when methodNames does not hold methodName
     * @throws IllegalStateException when the method's data can't be read or parsed
     */
    public Object simulateServiceMethod(String serviceCategory, List<String> methodNames,
            String methodName, JavaType returnType, List<JavaType> parameterTypes,
            List<Object> parameterObjects) {
        if (!methodNames.contains(methodName)) {
            throw new IllegalArgumentException("Not a method of " + serviceCategory + ": "
                    + methodName);
        }
        String resource = "stubdata/" + serviceCategory + "/" + methodName + ".json";
        ObjectMapper om = ObjectMapperProvider.getObjectMapper();
        InputStream in = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream(resource);
        if (in == null) {
            return null;
        }
        try {
            try {
                JsonNode entries = om.readTree(in);
                ArrayNode arguments = toJson(om, parameterTypes, parameterObjects);
                for (JsonNode entry : entries) {
                    if (arguments.equals(entry.path("parameters"))) {
                        return om.readValue(om.treeAsTokens(entry.path("result")), returnType);
                    }
                }
                return null;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read stub data " + resource, e);
        }
    }

    /**
     * Writes each argument to JSON with its parameter type, in the method's order.
     */
    private static ArrayNode toJson(ObjectMapper om, List<JavaType> parameterTypes,
            List<Object> parameterObjects) throws IOException {
        ArrayNode arguments = om.createArrayNode();
        for (int i = 0; i < parameterObjects.size(); i++) {
            Object argument = parameterObjects.get(i);
            JavaType type = parameterTypes.get(i);
            // Without a type the argument is written as its own class.
            String json = type == null ? om.writeValueAsString(argument)
                    : om.writerWithType(type).writeValueAsString(argument);
            arguments.add(om.readTree(json));
        }
        return arguments;
    }
}

/*
 * Stand-in for the shared service framework's ObjectMapperProvider, which no registry serves.
 * Only the member that the stubs call.
 */
package com.hp.it.egitsbs.core.shared.serialization;

import org.codehaus.jackson.map.ObjectMapper;

public final class ObjectMapperProvider {

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    private ObjectMapperProvider() {
    }

    /**
     * The one ObjectMapper that every caller shares.
     */
    public static ObjectMapper getObjectMapper() {
        return OBJECT_MAPPER;
    }
}

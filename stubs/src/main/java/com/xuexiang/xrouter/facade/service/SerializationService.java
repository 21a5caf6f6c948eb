package com.xuexiang.xrouter.facade.service;

import java.lang.reflect.Type;

/** Stand-in for XRouter's SerializationService (library not served here): objects to/from JSON. */
public interface SerializationService {
    String object2Json(Object instance);

    <T> T parseObject(String input, Type clazz);
}

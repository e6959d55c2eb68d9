/*
 * Keeps a process-wide map from each message class to its default instance. A second registration
 * for the same class replaces the first, and the concurrent map lets classes register from any
 * thread.
 */
package io.nn.lpop;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages: each message answers its numbered methods in
 * dynamicMethod and registers its default instance here.
 */
public abstract class AbstractBase {
    private static final Map<Class<?>, AbstractBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method);

    public static void registerDefaultInstance(Class<?> type, AbstractBase defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }
}

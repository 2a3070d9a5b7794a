package com.galtanix.master;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the hook engine's API (the engine is not rebuilt here): reflection helpers, done
 * for real with java.lang.reflect. Lookups that fail throw Errors, as the module's callers expect.
 */
public final class DroidCloneHelpers {

    private DroidCloneHelpers() {
    }

    /** Thrown when a class named by a hook cannot be loaded. */
    public static final class ClassNotFoundError extends Error {
        public ClassNotFoundError(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static Class<?> findClass(String className, ClassLoader classLoader) {
        try {
            return Class.forName(className, false, classLoader);
        } catch (ClassNotFoundException e) {
            throw new ClassNotFoundError(className, e);
        }
    }

    public static Constructor<?> findConstructorExact(Class<?> clazz, Class<?>... parameterTypes) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            return constructor;
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(e.getMessage());
        }
    }

    /**
     * Hooks the method declared by the class with exactly these parameter types; each type is a
     * Class or a class name, and the last argument is the callback.
     */
    public static XC_MethodHook.Unhook findAndHookMethod(String className, ClassLoader classLoader,
                                                         String methodName, Object... parameterTypesAndCallback) {
        int count = parameterTypesAndCallback.length - 1;
        Class<?>[] types = new Class<?>[count];
        for (int i = 0; i < count; i++) {
            Object type = parameterTypesAndCallback[i];
            types[i] = (type instanceof String) ? findClass((String) type, classLoader) : (Class<?>) type;
        }
        try {
            Method method = findClass(className, classLoader).getDeclaredMethod(methodName, types);
            return MasterBridge.hookMethod(method, (XC_MethodHook) parameterTypesAndCallback[count]);
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(className + "#" + methodName);
        }
    }

    /** Calls the no-argument method of that name declared by the object's class or a superclass. */
    public static Object callMethod(Object obj, String methodName) {
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(methodName);
                method.setAccessible(true);
                return method.invoke(obj);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalAccessError(e.getMessage());
            }
        }
        throw new NoSuchMethodError(obj.getClass().getName() + "#" + methodName);
    }

    /** Reads a boolean field declared by the object's class or a superclass. */
    public static boolean getBooleanField(Object obj, String fieldName) {
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.getBoolean(obj);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalAccessError(e.getMessage());
            }
        }
        throw new NoSuchFieldError(obj.getClass().getName() + "#" + fieldName);
    }
}

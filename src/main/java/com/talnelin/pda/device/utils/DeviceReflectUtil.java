/*
 * Reflection helpers that read static Integer fields and look up or call methods, including
 * non-public ones, by forcing accessibility. Each helper catches reflection errors, prints the
 * stack trace and returns a default value or null instead of throwing. getMethod tries public
 * methods, including inherited ones, first and then methods declared on the class itself;
 * invokeMethod calls the result.
 */
package com.talnelin.pda.device.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 反射帮助类
 * */
public class DeviceReflectUtil {

    public static Integer getIntegerFieldValue(String clazzPath, String fieldName, Integer defaultValue) {
        try {
            Class<?> clazz = Class.forName(clazzPath);
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            // The Class object is passed as the receiver, which reflection ignores for static
            // fields; an instance field throws IllegalArgumentException here, caught below, so the
            // default is returned.
            Object val = field.get(clazz);
            // A static int field comes back boxed as Integer and is returned; other types, such as
            // long, fall back to defaultValue.
            if (val != null && val instanceof Integer) {
                return (Integer)val;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
    public static Integer getIntegerFieldValue(Class<?> clazz, String fieldName, Integer defaultValue) {
        // A null class returns the default at once, without any reflection.
        if (clazz == null) return defaultValue;
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            Object val = field.get(clazz);
            if (val != null && val instanceof Integer) {
                return (Integer)val;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 获取方法对象，可以调用私有和共有方法
     * */
    public static Method getMethod(Object instance, String methodName, Class<?>...parameters) {
        if (instance == null) return null;
        return getMethod(instance.getClass(), methodName, parameters);
    }
    public static Method getMethod(Class<?> clazz, String methodName, Class<?>...parameters) {
        Method method = null;
        try {
            method = clazz.getMethod(methodName, parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (method == null) {
            try {
                // getDeclaredMethod reaches private methods, but only ones declared directly on
                // this class, not on its superclasses.
                method = clazz.getDeclaredMethod(methodName, parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (method != null) {
            method.setAccessible(true);
        }
        return method;
    }

    /**
     * 调用方法
     * */
    public static Object invokeMethod(Object instance, Method method, Object...args) {
        Object object = null;
        // A null method gives null, which callers cannot tell apart from a void method, a null
        // result or a failed call.
        if (method == null) return null;
        try {
            object = method.invoke(instance, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
    public static void invokeMethod(Object instance, String methodName) {
        Method method = getMethod(instance, methodName);
        // Only no-argument methods can be found this way; a null instance also ends here, because
        // getMethod returns null for it.
        if (method == null) return;
        try {
            method.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
        Integer a = 3;
        Integer b = 3;
        // Prints true because Integer.valueOf caches small values, so both boxes are the same
        // object.
        System.out.println(a == b);
    }
}

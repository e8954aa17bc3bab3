package com.zalrezo.mobileanjian.ipc.rpc;

import com.zalrezo.mobileanjian.ipc.utils.CLog;

import java.lang.reflect.Method;
import java.util.List;

/**
 * root 端发来的远程调用(命令 48): 按类名、方法名和参数类型反射调用静态方法
 */
public class Invocator {

    public static Object invoke(String pkgName, String className, String methodName, List<String> types,
                                List<String> params, int errno) {
        try {
            String name = className.contains(".") ? className : pkgName + "." + className;
            Class<?>[] argTypes = new Class<?>[types.size()];
            Object[] args = new Object[types.size()];
            for (int i = 0; i < argTypes.length; i++) {
                argTypes[i] = typeOf(types.get(i));
                args[i] = valueOf(argTypes[i], params.get(i));
            }
            Method method = Class.forName(name).getDeclaredMethod(methodName, argTypes);
            method.setAccessible(true);
            return method.invoke(null, args);
        } catch (Exception e) {
            CLog.e("invoke " + className + "." + methodName + " failed: " + e);
            return null;
        }
    }

    private static Class<?> typeOf(String type) throws ClassNotFoundException {
        switch (type) {
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "boolean": return boolean.class;
            case "String": return String.class;
            default: return Class.forName(type);
        }
    }

    private static Object valueOf(Class<?> type, String value) {
        if (type == int.class) return Integer.parseInt(value);
        if (type == long.class) return Long.parseLong(value);
        if (type == float.class) return Float.parseFloat(value);
        if (type == double.class) return Double.parseDouble(value);
        if (type == boolean.class) return Boolean.parseBoolean(value);
        return value;
    }
}

/*
 * Static reflection helpers that look up fields and methods by name, either by class name through
 * Class.forName or from an instance's class, then read, write or invoke them. None share state, so
 * they can be called in any order. Most swallow every exception and return null, so a missing
 * member, a wrong argument and a real null value give the same result.
 */
package patch.Floating.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtil {
    /**
     * Only fields declared directly on className are found, not inherited ones. Null comes back on
     * any failure and also when the field holds null, so the two cases look the same.
     */
    public static final Object getField(String className, Object instance, String fieldName) {
        Object result = null;
        if (instance != null) {
            try {
                Class<?> clazz = Class.forName(className);
                if (clazz == null) {
                    return null;
                }

                Field field = clazz.getDeclaredField(fieldName);
                if (field == null)
                    return null;
                field.setAccessible(true);
                result = field.get(instance);
            } catch (Exception ex) {
            }
        }

        return result;
    }

    /**
     * Unlike the className overload, this starts at the instance's runtime class and also finds
     * private fields declared in superclasses. The most derived declaration wins, so a subclass
     * field shadows a same-named one higher up. Null comes back when no class in the chain
     * declares the field.
     */
    public static final Object getField(Object instance, String fieldName) {
        if (instance != null) {
            Class<?> clazz = instance.getClass();
            // walk up the class hierarchy until the field is found
            while (true) {
                if (clazz == null) {
                    break;
                }
                try {
                    Field field = clazz.getDeclaredField(fieldName);
                    if (field == null) {
                        return null;
                    }
                    field.setAccessible(true);
                    return field.get(instance);
                } catch (IllegalAccessException ex) {
                } catch (NoSuchFieldException ex) {
                } finally {
                    // The finally block runs on every pass, including after a successful return.
                    // Stepping to the superclass here is what moves the search upward after
                    // NoSuchFieldException, and reaching Object's null superclass ends the loop.
                    clazz = clazz.getSuperclass();
                }
            }
        }
        return null;
    }

    public static final Object getStaticField(String className, String fieldName) {
        try {
            Class<?> clazz = Class.forName(className);
            if (clazz == null) {
                return null;
            }
            // getField finds public fields only, including those inherited from superclasses and
            // interfaces. Non-public statics give NoSuchFieldException, which the catch turns into
            // null.
            Field field = clazz.getField(fieldName);
            if (field == null)
                return null;
            // For a static field the object argument is ignored, so the empty string serves as a
            // placeholder. If the field is not static, get throws because the string is not an
            // instance of the class, and null comes back.
            return field.get("");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * getMethod resolves public methods only, and paramTypes must match the parameter types
     * exactly. Errors are swallowed, so a void method and a failure both give null.
     */
    public static Object invokeMethod(String className, String methodName, Object instance, Class<?>[] paramTypes,
                                      Object[] args) {
        Object result = null;
        if (instance != null) {
            try {
                Class<?> clazz = Class.forName(className);
                if (clazz == null) {
                    return null;
                }
                Method m = clazz.getMethod(methodName, paramTypes);
                if (m == null) {
                    return null;
                }
                m.setAccessible(true);
                result = m.invoke(instance, args);
            } catch (Exception e) {
            }
        }

        return result;
    }

    /**
     * Loads className through the given loader without initializing it at lookup. Each failure is
     * printed and the result stays null.
     */
    public static Object invokeMethod(ClassLoader loader, String className, String methodName, Object instance,
                                      Class<?>[] paramTypes, Object[] args) {
        Object result = null;
        if (instance != null) {
            Class<?> clazz = null;
            try {
                clazz = Class.forName(className, false, loader);
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            }
            if (clazz != null) {
                Method m = null;
                try {
                    m = clazz.getMethod(methodName, paramTypes);
                } catch (NoSuchMethodException ex) {
                    ex.printStackTrace();
                }
                if (m != null) {
                    m.setAccessible(true);
                    try {
                        // An exception thrown inside the called method arrives wrapped in
                        // InvocationTargetException. It is printed and the result stays null.
                        result = m.invoke(instance, args);
                    } catch (IllegalAccessException ex) {
                        ex.printStackTrace();
                    } catch (InvocationTargetException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * 调用静态Method
     */
    public static Object invokeStaticMethod(String className, String methodName, Class<?>[] paramTypes,
                                            Object[] args) {
        Object result = null;
        try {
            Class<?> clazz = Class.forName(className);
            if (clazz == null) {
                return null;
            }
            // Like the other overloads, this finds public methods only, inherited ones included,
            // with exact parameter types.
            Method m = clazz.getMethod(methodName, paramTypes);
            if (m == null) {
                return null;
            }
            m.setAccessible(true);
            // A null receiver works only for static methods. An instance method makes invoke
            // throw, and the swallowed exception leaves the result null.
            result = m.invoke(null, args);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns null when cls is null or no public method matches the exact parameter types. The
     * thrown exception is swallowed, so both cases look the same.
     */
    public static final Method queryMethod(Class<?> cls, String methodName, Class<?>[] paramTypes) {
        try {
            Method m = cls.getMethod(methodName, paramTypes);
            return m;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The field must be declared directly on className. Any failure, such as a missing class or
     * field or a value of the wrong type, is silently ignored, so callers cannot tell whether the
     * write took place.
     */
    public static final void writeField(String className, Object instance, String fieldName, Object value) {
        if (instance != null) {
            try {
                Class<?> clazz = Class.forName(className);
                if (clazz == null)
                    return;
                Field field = clazz.getDeclaredField(fieldName);
                if (field == null)
                    return;
                field.setAccessible(true);
                field.set(instance, value);
            } catch (Exception e) {
            }
        }
    }
}

/** Stand-in for VirtualApp's reflection helper: call methods and read/write fields (private ones too) by name. */
package com.lody.virtual.helper.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflect {

    private final Object object;
    private final Class<?> type;

    private Reflect(Object object, Class<?> type) {
        this.object = object;
        this.type = type;
    }

    public static Reflect on(Object object) {
        return new Reflect(object, object == null ? Object.class : object.getClass());
    }

    public static Reflect on(Class<?> clazz) {
        return new Reflect(null, clazz);
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    public <T> T get(String name) {
        return field(name).get();
    }

    public Reflect field(String name) {
        try {
            Field f = findField(name);
            return on(f.get(object));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Reflect set(String name, Object value) {
        try {
            Field f = findField(name);
            f.set(object, value instanceof Reflect ? ((Reflect) value).get() : value);
            return this;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Reflect call(String name, Object... args) {
        try {
            Method m = findMethod(name, args);
            Object result = m.invoke(object, args);
            return m.getReturnType() == void.class ? this : on(result);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private Field findField(String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    private Method findMethod(String name, Object[] args) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length && fits(m.getParameterTypes(), args)) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(name);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null) {
                if (types[i].isPrimitive()) {
                    return false;
                }
            } else if (!wrap(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> t) {
        if (!t.isPrimitive()) {
            return t;
        }
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == boolean.class) return Boolean.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        return Character.class;
    }
}

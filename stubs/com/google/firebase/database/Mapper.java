// Part of the stand-in for Firebase Realtime Database (firebase-database is not served here): maps the
// app's model classes to and from the local data tree the way the database client does, through their
// bean properties (public getters/setters and fields, names from @PropertyName, @Exclude skipped).
// Tree values are String, Boolean, Long, Double and key-sorted maps; lists are stored as maps "0","1",...
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Mapper {
    private Mapper() {
    }

    /** Children are ordered as the database orders keys: integer keys first, by value, then the rest. */
    static final java.util.Comparator<String> KEY_ORDER = (a, b) -> {
        Long ia = asIndex(a), ib = asIndex(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    static Long asIndex(String key) {
        if (key.isEmpty() || key.length() > 18) return null;
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c < '0' || c > '9') return null;
        }
        return Long.parseLong(key);
    }

    static TreeMap<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    // ---- model -> tree ----

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character) return value.toString();
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            TreeMap<String, Object> node = newNode();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                put(node, (String) e.getKey(), toTree(e.getValue()));
            }
            return node.isEmpty() ? null : node;
        }
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Collection) items.addAll((Collection<?>) value);
            else for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            TreeMap<String, Object> node = newNode();
            for (int i = 0; i < items.size(); i++) put(node, String.valueOf(i), toTree(items.get(i)));
            return node.isEmpty() ? null : node;
        }
        TreeMap<String, Object> node = newNode();
        for (Map.Entry<String, Method> e : beanOf(value.getClass()).getters.entrySet()) {
            try {
                put(node, e.getKey(), toTree(e.getValue().invoke(value)));
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Failed to read property " + e.getKey(), ex);
            }
        }
        for (Map.Entry<String, Field> e : beanOf(value.getClass()).publicFields.entrySet()) {
            try {
                put(node, e.getKey(), toTree(e.getValue().get(value)));
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Failed to read field " + e.getKey(), ex);
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        if (value != null) node.put(key, value);
    }

    // ---- tree -> model ----

    @SuppressWarnings("unchecked")
    static <T> T fromTree(Object value, Type type) {
        if (value == null) return null;
        if (type instanceof WildcardType) return fromTree(value, ((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof TypeVariable) return (T) copy(value);
        if (type instanceof GenericArrayType) {
            throw new DatabaseException("Arrays are not supported, use Lists instead");
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Class<?> raw = (Class<?>) p.getRawType();
            Type[] args = p.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) return (T) toMap(value, args[1]);
            if (Collection.class.isAssignableFrom(raw)) return (T) toCollection(value, raw, args[0]);
            return (T) toBean(value, raw);
        }
        Class<?> c = (Class<?>) type;
        if (c == Object.class) return (T) copy(value);
        if (c == String.class) {
            if (value instanceof String) return (T) value;
            throw mismatch(value, c);
        }
        if (c == Boolean.class || c == boolean.class) {
            if (value instanceof Boolean) return (T) value;
            throw mismatch(value, c);
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) return (T) toNumber(value, c);
        if (c.isEnum()) {
            if (!(value instanceof String)) throw mismatch(value, c);
            try {
                return (T) Enum.valueOf((Class<? extends Enum>) c, (String) value);
            } catch (IllegalArgumentException e) {
                throw new DatabaseException("Could not find enum value of " + c.getName() + " for value \"" + value + "\"");
            }
        }
        if (Map.class.isAssignableFrom(c)) return (T) toMap(value, Object.class);
        if (Collection.class.isAssignableFrom(c)) return (T) toCollection(value, c, Object.class);
        if (c.isArray()) throw new DatabaseException("Arrays are not supported, use Lists instead");
        return (T) toBean(value, c);
    }

    private static DatabaseException mismatch(Object value, Class<?> c) {
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + c.getName());
    }

    private static Object toNumber(Object value, Class<?> c) {
        if (!(value instanceof Number)) throw mismatch(value, c);
        Number n = (Number) value;
        if (c == Long.class || c == long.class) {
            if (n instanceof Double && n.doubleValue() != Math.rint(n.doubleValue())) throw mismatch(value, c);
            return n.longValue();
        }
        if (c == Integer.class || c == int.class) return n.intValue();
        if (c == Double.class || c == double.class) return n.doubleValue();
        if (c == Float.class || c == float.class) return n.floatValue();
        if (c == Short.class || c == short.class) return n.shortValue();
        if (c == Byte.class || c == byte.class) return n.byteValue();
        if (c == Number.class) return n;
        throw mismatch(value, c);
    }

    private static Map<String, Object> toMap(Object value, Type valueType) {
        if (!(value instanceof Map)) throw new DatabaseException("Expected a Map while deserializing, but got a " + value.getClass());
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            out.put((String) e.getKey(), fromTree(e.getValue(), valueType));
        }
        return out;
    }

    private static Collection<Object> toCollection(Object value, Class<?> raw, Type itemType) {
        if (!(value instanceof Map)) throw new DatabaseException("Expected a List while deserializing, but got a " + value.getClass());
        Collection<Object> out = Set.class.isAssignableFrom(raw) ? new LinkedHashSet<>() : new ArrayList<>();
        for (Object item : ((Map<?, ?>) value).values()) out.add(fromTree(item, itemType));
        return out;
    }

    private static Object toBean(Object value, Class<?> c) {
        if (!(value instanceof Map)) throw mismatch(value, c);
        Bean bean = beanOf(c);
        if (bean.constructor == null) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor.");
        }
        Object out;
        try {
            out = bean.constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create " + c.getName(), e);
        }
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            String key = (String) e.getKey();
            try {
                Method setter = bean.setters.get(key);
                if (setter != null) {
                    Object v = fromTree(e.getValue(), setter.getGenericParameterTypes()[0]);
                    if (v != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(out, v);
                    continue;
                }
                Field field = bean.fields.get(key);
                if (field != null) {
                    Object v = fromTree(e.getValue(), field.getGenericType());
                    if (v != null || !field.getType().isPrimitive()) field.set(out, v);
                }
                // other keys have no property in the class and are left out, as the database client does
            } catch (java.lang.reflect.InvocationTargetException ex) {
                throw new DatabaseException("Failed to set property " + key + " of " + c.getName(), ex.getCause());
            } catch (IllegalAccessException ex) {
                throw new DatabaseException("Failed to set property " + key + " of " + c.getName(), ex);
            }
        }
        return out;
    }

    /** A deep copy of a tree value (maps keep their key order), so callers never hold the tree's own maps. */
    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        TreeMap<String, Object> out = newNode();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.put((String) e.getKey(), copy(e.getValue()));
        return out;
    }

    // ---- bean properties ----

    private static final Map<Class<?>, Bean> BEANS = new HashMap<>();

    private static synchronized Bean beanOf(Class<?> c) {
        Bean bean = BEANS.get(c);
        if (bean == null) {
            bean = new Bean(c);
            BEANS.put(c, bean);
        }
        return bean;
    }

    private static final class Bean {
        final Map<String, Method> getters = new LinkedHashMap<>();
        final Map<String, Method> setters = new HashMap<>();
        final Map<String, Field> fields = new HashMap<>();
        final Map<String, Field> publicFields = new LinkedHashMap<>();
        Constructor<?> constructor;

        Bean(Class<?> c) {
            try {
                constructor = c.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                constructor = null;
            }
            Map<String, String> fieldNames = new HashMap<>();
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                    PropertyName pn = f.getAnnotation(PropertyName.class);
                    String name = pn != null ? pn.value() : f.getName();
                    fieldNames.put(f.getName(), name);
                    if (f.isAnnotationPresent(Exclude.class) || fields.containsKey(name)) continue;
                    // public fields, and fields the model names with @PropertyName, carry values
                    if (Modifier.isPublic(m) || pn != null) {
                        f.setAccessible(true);
                        fields.put(name, f);
                        if (Modifier.isPublic(m)) publicFields.put(name, f);
                    }
                }
            }
            java.util.Set<String> excluded = new java.util.HashSet<>();
            for (Method method : c.getMethods()) {
                if (Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class
                        || method.isSynthetic() || method.isBridge()) continue;
                String base = propertyBase(method);
                if (base == null) continue;
                PropertyName pn = method.getAnnotation(PropertyName.class);
                String name = pn != null ? pn.value() : fieldNames.getOrDefault(decapitalize(base), decapitalize(base));
                if (method.isAnnotationPresent(Exclude.class)) {
                    // an excluded getter drops the property; an excluded method that only looks like a
                    // setter (Session.setKeepForever(ref)) is skipped alone, as Firebase's mapper does
                    if (method.getParameterCount() == 0) excluded.add(name);
                    continue;
                }
                if (method.getParameterCount() == 0) getters.put(name, method);
                else setters.put(name, method);
            }
            for (String name : excluded) {
                getters.remove(name);
                setters.remove(name);
                fields.remove(name);
                publicFields.remove(name);
            }
            for (String name : getters.keySet()) publicFields.remove(name);
        }

        private static String propertyBase(Method m) {
            String n = m.getName();
            if (m.getParameterCount() == 0 && m.getReturnType() != void.class) {
                if (n.startsWith("get") && n.length() > 3 && !n.equals("getClass")) return n.substring(3);
                if (n.startsWith("is") && n.length() > 2
                        && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) return n.substring(2);
            }
            if (m.getParameterCount() == 1 && n.startsWith("set") && n.length() > 3) return n.substring(3);
            return null;
        }
    }

    static String decapitalize(String s) {
        if (s.isEmpty() || (s.length() > 1 && Character.isUpperCase(s.charAt(1)) && Character.isUpperCase(s.charAt(0)))) return s;
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }
}

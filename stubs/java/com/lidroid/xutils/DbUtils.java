/** Stand-in for xUtils 2 DbUtils: a small object store on SQLite; one table per entity class, one column per plain field, "id"/"_id" as the row id. */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();

    private final DaoConfig config;
    private SQLiteDatabase database;

    private DbUtils(DaoConfig config) {
        this.config = config;
        this.database = config.getContext().openOrCreateDatabase(config.getDbName(), Context.MODE_PRIVATE, null);
    }

    public static synchronized DbUtils create(DaoConfig config) {
        DbUtils dao = INSTANCES.get(config.getDbName());
        if (dao == null || !dao.database.isOpen()) {
            dao = new DbUtils(config);
            INSTANCES.put(config.getDbName(), dao);
        }
        int oldVersion = dao.database.getVersion();
        int newVersion = config.getDbVersion();
        if (oldVersion != newVersion) {
            if (oldVersion != 0 && config.getDbUpgradeListener() != null) {
                config.getDbUpgradeListener().onUpgrade(dao, oldVersion, newVersion);
            }
            dao.database.setVersion(newVersion);
        }
        return dao;
    }

    public DaoConfig getDaoConfig() {
        return config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public synchronized void close() {
        INSTANCES.remove(config.getDbName());
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    // ---- mapping ----

    private static String tableName(Class<?> type) {
        return type.getName().replace('.', '_').replace('$', '_');
    }

    private static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (String name : new String[]{"id", "_id"}) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f;
                } catch (NoSuchFieldException ignored) {
                    // next name
                }
            }
        }
        return null;
    }

    private static boolean storable(Field f) {
        int m = f.getModifiers();
        if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
            return false;
        }
        Class<?> t = f.getType();
        return t.isPrimitive() || t == String.class || t == Integer.class || t == Long.class || t == Boolean.class
                || t == Float.class || t == Double.class || t == Short.class || t == Byte.class || t == byte[].class
                || t == java.util.Date.class;
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        Field id = idField(type);
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                if (storable(f) && (id == null || !f.getName().equals(id.getName()))) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        } else if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        } else if (t == byte[].class) {
            return "BLOB";
        }
        return "INTEGER";
    }

    private void createTableIfNotExist(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(tableName(type)).append("\" (");
        Field id = idField(type);
        sql.append('"').append(id == null ? "_rowid_key" : id.getName()).append("\" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(type)) {
            sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
        }
        sql.append(')');
        database.execSQL(sql.toString());
    }

    private boolean tableExists(Class<?> type) {
        try (Cursor c = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{tableName(type)})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    private static ContentValues values(Object entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field f : columns(entity.getClass())) {
            Object v = f.get(entity);
            String name = f.getName();
            if (v == null) {
                values.putNull(name);
            } else if (v instanceof String) {
                values.put(name, (String) v);
            } else if (v instanceof Boolean) {
                values.put(name, (Boolean) v ? 1 : 0);
            } else if (v instanceof Float || v instanceof Double) {
                values.put(name, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                values.put(name, ((Number) v).longValue());
            } else if (v instanceof Character) {
                values.put(name, (long) (Character) v);
            } else if (v instanceof byte[]) {
                values.put(name, (byte[]) v);
            } else if (v instanceof java.util.Date) {
                values.put(name, ((java.util.Date) v).getTime());
            }
        }
        return values;
    }

    private static long idOf(Object entity) throws IllegalAccessException {
        Field id = idField(entity.getClass());
        if (id == null) {
            return 0;
        }
        Object v = id.get(entity);
        return v instanceof Number ? ((Number) v).longValue() : 0;
    }

    private static void setId(Object entity, long rowId) throws IllegalAccessException {
        Field id = idField(entity.getClass());
        if (id == null) {
            return;
        }
        Class<?> t = id.getType();
        if (t == int.class || t == Integer.class) {
            id.set(entity, (int) rowId);
        } else if (t == long.class || t == Long.class) {
            id.set(entity, rowId);
        } else if (t == String.class) {
            id.set(entity, String.valueOf(rowId));
        }
    }

    private static void read(Cursor c, Object entity) throws IllegalAccessException {
        Field id = idField(entity.getClass());
        if (id != null) {
            int i = c.getColumnIndex(id.getName());
            if (i >= 0) {
                setId(entity, c.getLong(i));
            }
        }
        for (Field f : columns(entity.getClass())) {
            int i = c.getColumnIndex(f.getName());
            if (i < 0 || (c.isNull(i) && !f.getType().isPrimitive())) {
                continue;
            }
            Class<?> t = f.getType();
            if (t == String.class) {
                f.set(entity, c.getString(i));
            } else if (t == int.class || t == Integer.class) {
                f.set(entity, c.getInt(i));
            } else if (t == long.class || t == Long.class) {
                f.set(entity, c.getLong(i));
            } else if (t == boolean.class || t == Boolean.class) {
                f.set(entity, c.getInt(i) != 0);
            } else if (t == float.class || t == Float.class) {
                f.set(entity, c.getFloat(i));
            } else if (t == double.class || t == Double.class) {
                f.set(entity, c.getDouble(i));
            } else if (t == short.class || t == Short.class) {
                f.set(entity, c.getShort(i));
            } else if (t == byte.class || t == Byte.class) {
                f.set(entity, (byte) c.getInt(i));
            } else if (t == char.class) {
                f.set(entity, (char) c.getInt(i));
            } else if (t == byte[].class) {
                f.set(entity, c.getBlob(i));
            } else if (t == java.util.Date.class) {
                f.set(entity, new java.util.Date(c.getLong(i)));
            }
        }
    }

    // ---- operations ----

    /** Inserts the entity and writes the new row id back into its id field. */
    public synchronized boolean saveBindingId(Object entity) throws DbException {
        try {
            createTableIfNotExist(entity.getClass());
            long rowId = database.insertOrThrow('"' + tableName(entity.getClass()) + '"', null, values(entity));
            if (rowId == -1) {
                return false;
            }
            setId(entity, rowId);
            return true;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Updates the row with the entity's id when there is one, else inserts it (binding the new id). */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        try {
            createTableIfNotExist(entity.getClass());
            long id = idOf(entity);
            Field idField = idField(entity.getClass());
            if (id > 0 && idField != null) {
                int n = database.update('"' + tableName(entity.getClass()) + '"', values(entity),
                        '"' + idField.getName() + "\"=?", new String[]{String.valueOf(id)});
                if (n > 0) {
                    return;
                }
                ContentValues v = values(entity);
                v.put(idField.getName(), id);
                database.insertOrThrow('"' + tableName(entity.getClass()) + '"', null, v);
                return;
            }
            saveBindingId(entity);
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null) {
            return;
        }
        for (Object e : entities) {
            saveOrUpdate(e);
        }
    }

    public void saveAll(List<?> entities) throws DbException {
        if (entities == null) {
            return;
        }
        for (Object e : entities) {
            saveBindingId(e);
        }
    }

    public synchronized void delete(Object entity) throws DbException {
        if (entity == null) {
            return;
        }
        try {
            if (!tableExists(entity.getClass())) {
                return;
            }
            Field idField = idField(entity.getClass());
            if (idField == null) {
                throw new DbException("No id field in " + entity.getClass().getName());
            }
            database.delete('"' + tableName(entity.getClass()) + '"', '"' + idField.getName() + "\"=?",
                    new String[]{String.valueOf(idOf(entity))});
        } catch (DbException e) {
            throw e;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public synchronized void dropTable(Class<?> entityType) throws DbException {
        try {
            database.execSQL("DROP TABLE IF EXISTS \"" + tableName(entityType) + '"');
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** All rows of the entity's table, or null when the table does not exist yet. */
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        Class<?> type = selector.getEntityType();
        try {
            if (!tableExists(type)) {
                return null;
            }
            List<T> result = new ArrayList<>();
            java.lang.reflect.Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            try (Cursor c = database.query('"' + tableName(type) + '"', null, null, null, null, null, null)) {
                while (c.moveToNext()) {
                    Object entity = ctor.newInstance();
                    read(c, entity);
                    result.add((T) entity);
                }
            }
            return result;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";
        private int dbVersion = 1;
        private DbUpgradeListener dbUpgradeListener;

        public DaoConfig(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Context getContext() {
            return context;
        }

        public String getDbName() {
            return dbName;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public int getDbVersion() {
            return dbVersion;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }

        public DbUpgradeListener getDbUpgradeListener() {
            return dbUpgradeListener;
        }

        public void setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
        }
    }
}

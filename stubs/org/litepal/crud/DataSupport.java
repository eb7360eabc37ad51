// Stand-in for LitePal 1.x (org.litepal.android:core), not served by any registry.
// One SQLite file (litepal.db); a table per model class, named as the class, with an `id` key column and a column
// for each non-static field of a plain type (not @Column(ignore = true)). A model's own `id` field mirrors the key.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.LitePalApplication;
import org.litepal.annotation.Column;

public class DataSupport {
    private static SQLiteDatabase database;
    private static Context databaseContext;
    private static final Set<Class<?>> tables = new HashSet<>();
    private long baseObjId;

    public static ClusterQuery where(String... conditions) {
        ClusterQuery q = new ClusterQuery();
        q.conditions = conditions;
        return q;
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(modelClass.getSimpleName(), clause(conditions), args(conditions));
    }

    /** Updates the row with this object's id, or inserts a new row and takes its id. */
    public boolean save() {
        try {
            Class<?> c = getClass();
            SQLiteDatabase db = db(c);
            ContentValues values = new ContentValues();
            for (Field f : columns(c)) {
                Object o = f.get(this);
                String k = f.getName();
                if (o == null) values.putNull(k);
                else if (o instanceof Boolean) values.put(k, (Boolean) o ? 1 : 0);
                else if (o instanceof Float || o instanceof Double) values.put(k, ((Number) o).doubleValue());
                else if (o instanceof Number) values.put(k, ((Number) o).longValue());
                else values.put(k, o.toString());
            }
            long id = id();
            if (id <= 0 || db.update(c.getSimpleName(), values, "id = ?", new String[]{String.valueOf(id)}) == 0) {
                setId(db.insertOrThrow(c.getSimpleName(), null, values));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public int delete() {
        long id = id();
        if (id <= 0) return 0;
        baseObjId = 0;
        return db(getClass()).delete(getClass().getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    private long id() {
        try {
            Field f = idField(getClass());
            Number n = f == null ? null : (Number) f.get(this);
            return n != null && n.longValue() > 0 ? n.longValue() : baseObjId;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private void setId(long id) throws IllegalAccessException {
        baseObjId = id;
        Field f = idField(getClass());
        if (f != null) f.set(this, f.getType() == int.class || f.getType() == Integer.class ? (Object) (int) id : (Object) id);
    }

    static synchronized SQLiteDatabase db(Class<?> modelClass) {
        Context ctx = LitePalApplication.getContext();
        if (ctx == null) throw new IllegalStateException("the application must extend LitePalApplication");
        if (database == null || databaseContext != ctx) {
            // The database name and version are fixed here, while LitePal reads them from
            // litepal.xml, along with the list of model classes.
            database = new SQLiteOpenHelper(ctx, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
            databaseContext = ctx;
            tables.clear();
        }
        // CREATE TABLE IF NOT EXISTS leaves an existing table as it is, so a field added later
        // gets no column; LitePal instead alters its tables when the version in litepal.xml rises.
        if (tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(modelClass)) {
                Column col = f.getAnnotation(Column.class);
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                if (col != null && !col.nullable()) sql.append(" NOT NULL");
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static <T> T fromRow(Class<T> modelClass, Cursor c) {
        try {
            Constructor<T> k = modelClass.getDeclaredConstructor();
            k.setAccessible(true);
            T model = k.newInstance();
            for (Field f : columns(modelClass)) {
                int i = c.getColumnIndex(f.getName());
                if (i >= 0 && !(c.isNull(i) && f.getType().isPrimitive())) f.set(model, c.isNull(i) ? null : read(f.getType(), c, i));
            }
            ((DataSupport) model).setId(c.getLong(c.getColumnIndex("id")));
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object read(Class<?> t, Cursor c, int i) {
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == char.class || t == Character.class) return c.getString(i).charAt(0);
        return c.getString(i);
    }

    /**
     * A field of any other type, such as java.util.Date or another model, gets no column here, so
     * it is neither saved nor read; LitePal stores dates and associations.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t.isPrimitive() || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class || t == Boolean.class) return "INTEGER";
        return null;
    }

    private static List<Field> columns(Class<?> c) {
        List<Field> fields = new ArrayList<>();
        for (; c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Column col = f.getAnnotation(Column.class);
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || (col != null && col.ignore())
                        || sqlType(f.getType()) == null || f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> c) {
        for (; c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers()) && "INTEGER".equals(sqlType(f.getType()))) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }
}

// Part of the LitePal replacement (org.litepal), written from this app's calls: maps an entity class to its table.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A table per entity class, named after the class, with the row id in column id and a column per
 * field: numbers and booleans as INTEGER/REAL, strings as TEXT, byte[] as BLOB, Date as its
 * milliseconds, any other type (the List fields) as Gson JSON text. A field named id or _id holds
 * the row id. The table is made, and missing columns added, on first use.
 */
public final class Table {

    private static final Map<Class<?>, Table> TABLES = new HashMap<>();
    private static final Gson GSON = new Gson();

    public final String quotedName;
    private final Class<?> type;
    private final List<Field> columns = new ArrayList<>();
    private Field idField;
    private Object blank;

    private Table(Class<?> type) {
        this.type = type;
        this.quotedName = quote(type.getSimpleName());
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                Class<?> t = f.getType();
                if ((f.getName().equals("id") || f.getName().equals("_id"))
                        && (t == long.class || t == int.class || t == Long.class || t == Integer.class)) {
                    idField = f;
                } else {
                    columns.add(f);
                }
            }
        }
    }

    /** Drops the cached tables (a new database was opened). */
    public static void forget() {
        synchronized (LitePal.class) {
            TABLES.clear();
        }
    }

    /** The table of the class, made (or given its new columns) on first use. */
    public static Table of(Class<?> type) {
        synchronized (LitePal.class) {
            Table table = TABLES.get(type);
            if (table == null) {
                table = new Table(type);
                table.create(LitePal.getDatabase());
                TABLES.put(type, table);
            }
            return table;
        }
    }

    private void create(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quotedName)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns) {
            sql.append(", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        Set<String> present = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + quotedName + ")", null)) {
            int nameIndex = c.getColumnIndexOrThrow("name");
            while (c.moveToNext()) {
                present.add(c.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        }
        for (Field f : columns) {
            if (!present.contains(f.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + quotedName + " ADD COLUMN " + quote(f.getName()) + ' ' + sqlType(f.getType()));
            }
        }
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
                || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        return t == byte[].class ? "BLOB" : "TEXT";
    }

    /** The entity's field values; with onlySet, only those that differ from a new instance's. */
    ContentValues values(Object entity, boolean onlySet) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns) {
                Object v = f.get(entity);
                if (onlySet && Objects.deepEquals(v, f.get(blank()))) {
                    continue;
                }
                put(values, quote(f.getName()), f, v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void put(ContentValues values, String key, Field f, Object v) {
        if (v == null) {
            values.putNull(key);
        } else if (v instanceof Boolean) {
            values.put(key, (Boolean) v ? 1 : 0);
        } else if (v instanceof Integer || v instanceof Long || v instanceof Short || v instanceof Byte) {
            values.put(key, ((Number) v).longValue());
        } else if (v instanceof Float || v instanceof Double) {
            values.put(key, ((Number) v).doubleValue());
        } else if (v instanceof String || v instanceof Character) {
            values.put(key, v.toString());
        } else if (v instanceof byte[]) {
            values.put(key, (byte[]) v);
        } else if (v instanceof Date) {
            values.put(key, ((Date) v).getTime());
        } else {
            // Any other field type, such as a List, goes into this one TEXT column as Gson JSON
            // and is read back by Gson. LitePal instead keeps generic collection fields in a
            // separate table of their own.
            values.put(key, GSON.toJson(v, f.getGenericType()));
        }
    }

    /** The row under the cursor as a new entity, with its id filled in. */
    public <T> T read(Cursor cursor, Class<T> modelClass) {
        try {
            T entity = modelClass.cast(newInstance());
            for (Field f : columns) {
                int i = cursor.getColumnIndex(f.getName());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                f.set(entity, column(cursor, i, f));
            }
            setId(entity, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            return entity;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object column(Cursor c, int i, Field f) {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == String.class) return c.getString(i);
        if (t == char.class || t == Character.class) return c.getString(i).charAt(0);
        if (t == byte[].class) return c.getBlob(i);
        if (t == Date.class) return new Date(c.getLong(i));
        return GSON.fromJson(c.getString(i), f.getGenericType());
    }

    void setId(Object entity, long id) throws IllegalAccessException {
        ((LitePalSupport) entity).baseObjId = id;
        if (idField != null) {
            Class<?> t = idField.getType();
            idField.set(entity, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
        }
    }

    private Object blank() {
        if (blank == null) {
            blank = newInstance();
        }
        return blank;
    }

    private Object newInstance() {
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a no-argument constructor", e);
        }
    }
}

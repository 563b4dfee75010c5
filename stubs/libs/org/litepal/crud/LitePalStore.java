// Stand-in for LitePal (org.litepal.guolindev:core): the stand-in's own storage helper (no LitePal class of
// this name). One SQLite file on the application Context; a table per model class, named after the class,
// created on first use with an "id" INTEGER PRIMARY KEY AUTOINCREMENT column plus one column per
// non-static, non-transient Int/Long/Short/Byte/Boolean (INTEGER), Float/Double (REAL) or String (TEXT)
// field, named by the field name lowercased. A model field named "id" mirrors the row id.
package org.litepal.crud;

import android.app.ActivityThread;
import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LitePalStore {

    private static Application app;
    private static SQLiteOpenHelper helper;
    private static final Set<String> tables = new HashSet<>();

    private LitePalStore() {
    }

    /** The database of the current application; reopened when the application changes (a new test). */
    public static synchronized SQLiteDatabase db() {
        Application current = ActivityThread.currentApplication();
        if (helper == null || current != app) {
            if (helper != null) helper.close();
            app = current;
            tables.clear();
            helper = new SQLiteOpenHelper(current, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** The table name of cls, creating the table if this database does not have it yet. */
    public static String table(Class<?> cls) {
        SQLiteDatabase db = db();
        String name = cls.getSimpleName();
        synchronized (LitePalStore.class) {
            if (tables.add(name)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name
                        + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field f : fields(cls)) {
                    if (!isId(f)) sql.append(", ").append(column(f)).append(' ').append(sqlType(f.getType()));
                }
                db.execSQL(sql.append(')').toString());
            }
        }
        return name;
    }

    static List<Field> fields(Class<?> cls) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                result.add(f);
            }
        }
        return result;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == String.class) return "TEXT";
        return null;
    }

    private static String column(Field f) {
        return f.getName().toLowerCase();
    }

    private static boolean isId(Field f) {
        return column(f).equals("id");
    }

    /** Column values of obj (the id field excluded); with skipDefaults, fields holding 0, false or null are left out. */
    static ContentValues values(LitePalSupport obj, boolean skipDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(obj.getClass())) {
                if (isId(f)) continue;
                Object v = f.get(obj);
                if (v instanceof Boolean) v = (Boolean) v ? 1 : 0;
                if (skipDefaults && (v == null || (v instanceof Number && ((Number) v).doubleValue() == 0))) continue;
                String key = column(f);
                if (v == null) values.putNull(key);
                else if (v instanceof String) values.put(key, (String) v);
                else if (v instanceof Float || v instanceof Double) values.put(key, ((Number) v).doubleValue());
                else values.put(key, ((Number) v).longValue());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /** Marks obj as the row id, also in its own "id" field if it has one. */
    static void setId(LitePalSupport obj, long id) {
        obj.baseObjId = id;
        try {
            for (Field f : fields(obj.getClass())) {
                if (!isId(f)) continue;
                Class<?> t = f.getType();
                if (t == long.class || t == Long.class) f.set(obj, id);
                else if (t == int.class || t == Integer.class) f.set(obj, (int) id);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Rows of cls's table matching where (a selection with "?" placeholders bound to args), as new
     * instances. columns (null for all) limits which fields are read; the id is always read.
     */
    public static <T> List<T> find(Class<T> cls, String[] columns, String where, String[] args, String order,
                                   int limit, int offset) {
        StringBuilder sql = new StringBuilder("SELECT ");
        sql.append(columns == null || columns.length == 0 ? "*" : "id, " + String.join(", ", columns));
        sql.append(" FROM ").append(table(cls));
        List<String> bind = new ArrayList<>();
        if (where != null) {
            sql.append(" WHERE ").append(where);
            for (String a : args) bind.add(a);
        }
        if (order != null) sql.append(" ORDER BY ").append(order);
        if (limit >= 0 || offset > 0) {
            sql.append(" LIMIT ?");
            bind.add(String.valueOf(limit >= 0 ? limit : -1));
        }
        if (offset > 0) {
            sql.append(" OFFSET ?");
            bind.add(String.valueOf(offset));
        }
        ArrayList<T> result = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql.toString(), bind.toArray(new String[0]))) {
            Map<String, Integer> index = new HashMap<>();
            String[] names = c.getColumnNames();
            for (int i = 0; i < names.length; i++) index.put(names[i].toLowerCase(), i);
            List<Field> fields = fields(cls);
            while (c.moveToNext()) {
                T obj = cls.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    Integer i = index.get(column(f));
                    if (i != null) f.set(obj, read(c, i, f.getType()));
                }
                if (obj instanceof LitePalSupport) ((LitePalSupport) obj).baseObjId = c.getLong(index.get("id"));
                result.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i) && !t.isPrimitive()) return null;
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        return c.getDouble(i);
    }
}

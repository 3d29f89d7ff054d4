// Stands in for LiteOrm (com.litesuits.orm): not served. Stores objects in Android's SQLite: one table per class
// (named by @Table), one column per field of a number, boolean or String type; values are bound as parameters.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LiteOrm {
    private final SQLiteDatabase db;
    private final Set<Class<?>> tables = new HashSet<>();

    private LiteOrm(SQLiteDatabase db) {
        this.db = db;
    }

    public static LiteOrm newSingleDatabase(Context context, String dbName) {
        return new LiteOrm(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    /** Inserts each object; returns how many rows were added. */
    public synchronized <T> int insert(Collection<T> collection) {
        int count = 0;
        for (T entity : collection) {
            if (write(entity) != -1) count++;
        }
        return count;
    }

    public synchronized <T> ArrayList<T> query(Class<T> claxx) {
        ArrayList<T> list = new ArrayList<>();
        List<Field> fields = columns(claxx);
        Cursor cursor = db.query(table(claxx), null, null, null, null, null, null);
        try {
            Constructor<T> constructor = claxx.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field f : fields) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i >= 0 && !cursor.isNull(i)) f.set(entity, read(cursor, i, f.getType()));
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + claxx.getName(), e);
        } finally {
            cursor.close();
        }
        return list;
    }

    private long write(Object entity) {
        List<Field> fields = columns(entity.getClass());
        ContentValues values = new ContentValues();
        Field assigned = null;
        try {
            for (Field f : fields) {
                Object v = f.get(entity);
                if (isAutoKey(f) && ((Number) v).longValue() == 0) {
                    assigned = f;
                } else if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v);
                } else if (v instanceof Float || v instanceof Double) {
                    values.put(f.getName(), ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(f.getName(), ((Number) v).longValue());
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
            long id = db.insertOrThrow(table(entity.getClass()), null, values);
            if (assigned != null && id != -1) {
                assigned.set(entity, assigned.getType() == long.class || assigned.getType() == Long.class ? (Object) id : (Object) (int) id);
            }
            return id;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Cursor c, int i, Class<?> type) {
        if (type == String.class) return c.getString(i);
        if (type == boolean.class || type == Boolean.class) return c.getLong(i) != 0;
        if (type == long.class || type == Long.class) return c.getLong(i);
        if (type == int.class || type == Integer.class) return c.getInt(i);
        if (type == short.class || type == Short.class) return c.getShort(i);
        if (type == byte.class || type == Byte.class) return (byte) c.getInt(i);
        if (type == float.class || type == Float.class) return c.getFloat(i);
        return c.getDouble(i);
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) return "INTEGER";
        return null;
    }

    /** AUTO_INCREMENT is the only AssignType. */
    private static boolean isAutoKey(Field f) {
        // The annotation's AssignType is not read, so every @PrimaryKey field is treated as
        // auto-numbered. The library also has BY_MYSELF, where the key the object carries is
        // stored as given.
        return f.isAnnotationPresent(PrimaryKey.class);
    }

    private static String table(Class<?> claxx) {
        Table t = claxx.getAnnotation(Table.class);
        return t != null ? t.value() : claxx.getName().replace('.', '_').replace('$', '_');
    }

    /** The stored fields of the class; creates its table the first time. */
    private List<Field> columns(Class<?> claxx) {
        List<Field> fields = new ArrayList<>();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table(claxx)).append("\" (");
        for (Field f : claxx.getDeclaredFields()) {
            String type = sqlType(f.getType());
            // Fields of any other type are skipped and never stored here. The library also stores
            // other types, such as serializable objects as BLOBs.
            if (type == null || f.isSynthetic() || (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
            f.setAccessible(true);
            sql.append(fields.isEmpty() ? "" : ", ").append('"').append(f.getName()).append("\" ").append(type);
            if (isAutoKey(f)) sql.append(" PRIMARY KEY AUTOINCREMENT");
            fields.add(f);
        }
        // A table that already exists is left as it is. The library adds columns for fields that
        // were added to the class later.
        if (tables.add(claxx)) db.execSQL(sql.append(")").toString());
        return fields;
    }
}

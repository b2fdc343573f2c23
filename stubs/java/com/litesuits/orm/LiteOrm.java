// Stand-in for LiteOrm: stores plain entity objects in an SQLite database by reflection.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiteOrm {
    private final SQLiteOpenHelper helper;
    private final Map<Class<?>, EntityTable> tables = new HashMap<>();

    private LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context.getApplicationContext() != null
                ? context.getApplicationContext() : context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    public synchronized long save(Object entity) {
        EntityTable table = table(entity.getClass());
        ContentValues values = new ContentValues();
        boolean autoId = false;
        try {
            for (Field field : table.columns) {
                Object value = field.get(entity);
                if (field == table.primaryKey && table.autoIncrement
                        && (value == null || ((Number) value).longValue() == 0)) {
                    autoId = true;
                    continue;
                }
                putValue(values, quote(field.getName()), value);
            }
            String nullColumn = table.primaryKey != null ? quote(table.primaryKey.getName()) : null;
            long rowId = helper.getWritableDatabase().insertWithOnConflict(quote(table.name), nullColumn,
                    values, SQLiteDatabase.CONFLICT_REPLACE);
            if (autoId && rowId != -1) {
                Class<?> type = table.primaryKey.getType();
                if (type == int.class || type == Integer.class) {
                    table.primaryKey.set(entity, (int) rowId);
                } else {
                    table.primaryKey.set(entity, rowId);
                }
            }
            return rowId;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized <T> ArrayList<T> query(Class<T> cls) {
        EntityTable table = table(cls);
        String[] projection = new String[table.columns.size()];
        for (int i = 0; i < projection.length; i++) {
            projection[i] = quote(table.columns.get(i).getName());
        }
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(quote(table.name), projection,
                null, null, null, null, "rowid");
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T item = constructor.newInstance();
                for (int i = 0; i < projection.length; i++) {
                    readValue(cursor, i, table.columns.get(i), item);
                }
                list.add(item);
            }
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException
                | InvocationTargetException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    public synchronized int deleteAll(Class<?> cls) {
        EntityTable table = table(cls);
        return helper.getWritableDatabase().delete(quote(table.name), null, null);
    }

    private EntityTable table(Class<?> cls) {
        EntityTable table = tables.get(cls);
        if (table == null) {
            table = new EntityTable(cls);
            // CREATE TABLE IF NOT EXISTS leaves an existing table unchanged. If a field is added
            // to an entity after its table was created, that column is missing, and saves and
            // queries that name it fail. LiteOrm itself adds missing columns to an existing table.
            helper.getWritableDatabase().execSQL(table.createSql());
            tables.put(cls, table);
        }
        return table;
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    private static void putValue(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        }
    }

    private static void readValue(Cursor cursor, int index, Field field, Object target)
            throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(target, null);
            }
            return;
        }
        if (type == String.class) {
            field.set(target, cursor.getString(index));
        } else if (type == long.class || type == Long.class) {
            field.set(target, cursor.getLong(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(target, cursor.getInt(index));
        } else if (type == double.class || type == Double.class) {
            field.set(target, cursor.getDouble(index));
        } else if (type == float.class || type == Float.class) {
            field.set(target, cursor.getFloat(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(target, cursor.getInt(index) != 0);
        }
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == double.class || type == Double.class
                || type == float.class || type == Float.class) {
            return "REAL";
        } else if (type == long.class || type == Long.class || type == int.class
                || type == Integer.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    private static class EntityTable {
        final String name;
        final List<Field> columns = new ArrayList<>();
        Field primaryKey;
        boolean autoIncrement;

        EntityTable(Class<?> cls) {
            Table annotation = cls.getAnnotation(Table.class);
            name = annotation != null ? annotation.value() : cls.getSimpleName();
            List<Class<?>> hierarchy = new ArrayList<>();
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                hierarchy.add(0, c);
            }
            for (Class<?> c : hierarchy) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    // Only fields of String, integer, floating-point or boolean type become
                    // columns in this stub. A field of any other type is silently left out, so it
                    // is never saved and stays at its default after a query. LiteOrm itself also
                    // stores other field types, such as byte arrays and Serializable objects, in
                    // BLOB columns.
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                            || sqlType(field.getType()) == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    columns.add(field);
                    PrimaryKey key = field.getAnnotation(PrimaryKey.class);
                    if (key != null && primaryKey == null) {
                        primaryKey = field;
                        autoIncrement = key.value() == AssignType.AUTO_INCREMENT
                                && "INTEGER".equals(sqlType(field.getType()))
                                && field.getType() != boolean.class && field.getType() != Boolean.class;
                    }
                }
            }
            if (columns.isEmpty()) {
                throw new IllegalArgumentException(cls.getName() + " has no columns to store");
            }
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
            for (int i = 0; i < columns.size(); i++) {
                Field field = columns.get(i);
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
                if (field == primaryKey) {
                    sql.append(" PRIMARY KEY");
                    if (autoIncrement) {
                        sql.append(" AUTOINCREMENT");
                    }
                }
            }
            return sql.append(")").toString();
        }
    }
}

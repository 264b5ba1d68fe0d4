// Stand-in for ActiveAndroid's Model: a row of its class's table, stored and removed by Id.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {
    private Long id;

    public static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    static List<Field> columns(Class<?> type) {
        List<Field> columns = new ArrayList<>();
        for (Field field : type.getFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                columns.add(field);
            }
        }
        return columns;
    }

    /**
     * Updates the stored row, or inserts one when there is none (also after delete()); a unique
     * column that ignores conflicts drops the insert of a duplicate.
     */
    public final void save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = tableName(getClass());
        // Unlike the library, whose save() inserts only while the Id is null and otherwise just
        // updates, this stub inserts again when the update matches no row, and keeps its old Id
        // when the insert returns -1, where the library stores the -1.
        if (id == null || ActiveAndroid.database.update(table, values, "Id=?", new String[]{id.toString()}) == 0) {
            long rowId = ActiveAndroid.database.insert(table, null, values);
            if (rowId != -1) {
                id = rowId;
            }
        }
    }

    public final void delete() {
        ActiveAndroid.database.delete(tableName(getClass()), "Id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Fills this model from the cursor's current row.
     */
    public final void loadFromCursor(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
        try {
            for (Field field : columns(getClass())) {
                int index = cursor.getColumnIndexOrThrow(field.getName());
                Class<?> kind = field.getType();
                if (kind == int.class) {
                    field.setInt(this, cursor.getInt(index));
                } else if (kind == long.class) {
                    field.setLong(this, cursor.getLong(index));
                } else if (kind == boolean.class) {
                    field.setBoolean(this, cursor.getInt(index) != 0);
                } else {
                    field.set(this, cursor.getString(index));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

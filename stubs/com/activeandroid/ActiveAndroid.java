// Stand-in for the ActiveAndroid ORM (not served by any registry here): a small working ORM on
// Android's SQLite with only the members that this app calls.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;

public final class ActiveAndroid {
    static SQLiteDatabase database;

    private ActiveAndroid() {
    }

    /**
     * Opens the database and creates a table for each model class: an integer primary key Id and
     * one column per @Column field, named as the field.
     */
    public static void initialize(final Configuration configuration) {
        Context context = configuration.context;
        // Fixed name and version; ActiveAndroid reads AA_DB_NAME and AA_DB_VERSION from the
        // manifest.
        database = new SQLiteOpenHelper(context, "activeandroid.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<? extends Model> type : configuration.modelClasses) {
                    StringBuilder sql = new StringBuilder("CREATE TABLE " + Model.tableName(type)
                            + " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
                    for (Field field : Model.columns(type)) {
                        Class<?> kind = field.getType();
                        boolean integer = kind == int.class || kind == long.class || kind == boolean.class;
                        sql.append(", ").append(field.getName()).append(integer ? " INTEGER" : " TEXT");
                        Column column = field.getAnnotation(Column.class);
                        if (column.unique()) {
                            sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict());
                        }
                    }
                    db.execSQL(sql.append(")").toString());
                }
            }

            // Runs no migration scripts, unlike ActiveAndroid.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }
}

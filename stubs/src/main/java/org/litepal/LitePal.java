// Replacement for LitePal (org.litepal), written from this app's calls: a small ORM over the platform's SQLite.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.Table;

import java.util.Arrays;

/** Entry point: the database of the app's context and the static queries the app makes. */
public class LitePal {

    private static final String DB_NAME = "litepal.db";
    private static Context context;
    private static SQLiteDatabase database;

    /** Hands the application context over; the database opens on first use. */
    public static synchronized void initialize(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (app != context) {
            if (database != null) {
                database.close();
            }
            database = null;
            Table.forget();
            context = app;
        }
    }

    /** The app's database, opened (and created) on first use. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        if (database == null || !database.isOpen()) {
            database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
            Table.forget();
        }
        return database;
    }

    /** conditions[0] is the where clause with ? marks, the rest its values (always bound). */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        Table table = Table.of(modelClass);
        if (conditions == null || conditions.length == 0) {
            return getDatabase().delete(table.quotedName, null, null);
        }
        return getDatabase().delete(table.quotedName, conditions[0], args(conditions));
    }

    public static int delete(Class<?> modelClass, long id) {
        Table table = Table.of(modelClass);
        return getDatabase().delete(table.quotedName, "id = ?", new String[]{String.valueOf(id)});
    }

    static String[] args(String[] conditions) {
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}

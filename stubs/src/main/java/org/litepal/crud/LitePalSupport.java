// Replacement for LitePal's LitePalSupport (org.litepal.crud), written from this app's calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Base of the app's entities: saves, updates and finds its row in its class's table. */
public class LitePalSupport {

    /** The row id once saved or loaded, 0 before. */
    transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts the entity, or writes all its fields to its row once it has one. */
    public boolean save() {
        try {
            Table table = Table.of(getClass());
            SQLiteDatabase db = LitePal.getDatabase();
            ContentValues values = table.values(this, false);
            if (baseObjId > 0) {
                return db.update(table.quotedName, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            }
            long id = db.insert(table.quotedName, null, values);
            if (id == -1) {
                return false;
            }
            table.setId(this, id);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes the fields that differ from a new instance's (values left at their defaults are not
     * written) to the row with that id; returns the number of rows changed.
     */
    public int update(long id) {
        Table table = Table.of(getClass());
        ContentValues values = table.values(this, true);
        if (values.size() == 0) {
            return 0;
        }
        return LitePal.getDatabase().update(table.quotedName, values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Writes all fields to every row the conditions (clause with ?, then its values) match, or
     * inserts the entity when none does.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        Table table = Table.of(getClass());
        SQLiteDatabase db = LitePal.getDatabase();
        List<Long> ids = new ArrayList<>();
        try (Cursor c = db.query(table.quotedName, new String[]{"id"}, conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length), null, null, null)) {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
            }
        }
        if (ids.isEmpty()) {
            return save();
        }
        db.beginTransaction();
        try {
            for (long id : ids) {
                table.setId(this, id);
                if (!save()) {
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
    }
}

// Replacement for LitePal's FluentQuery (org.litepal), written from this app's calls.
package org.litepal;

import android.database.Cursor;

import org.litepal.crud.Table;

import java.util.ArrayList;
import java.util.List;

/** A where clause with its bound values and an optional order, run by find(Class). */
public class FluentQuery {

    private final String[] conditions;
    private String orderBy;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        Table table = Table.of(modelClass);
        String selection = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            selection = conditions[0];
            args = LitePal.args(conditions);
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(table.quotedName, null, selection, args,
                null, null, orderBy)) {
            while (cursor.moveToNext()) {
                result.add(table.read(cursor, modelClass));
            }
        }
        return result;
    }
}

// Stand-in for LitePal 1.x (org.litepal.android:core), not served by any registry.
package org.litepal.crud;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike LitePal's ClusterQuery, this one has no select or offset.
 */
public class ClusterQuery {
    String[] conditions;
    String orderBy;
    int limit = -1;

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> rows = new ArrayList<>();
        try (Cursor c = DataSupport.db(modelClass).query(modelClass.getSimpleName(), null, DataSupport.clause(conditions),
                DataSupport.args(conditions), null, null, orderBy, limit < 0 ? null : String.valueOf(limit))) {
            while (c.moveToNext()) rows.add(DataSupport.fromRow(modelClass, c));
        }
        return rows;
    }
}

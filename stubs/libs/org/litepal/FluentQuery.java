// Stand-in for LitePal (org.litepal.guolindev:core): a query built by chaining select/where/order/limit/offset,
// run by find/findFirst against the model class's table.
package org.litepal;

import org.litepal.crud.LitePalStore;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    String[] columns;
    String where;
    String[] args = new String[0];
    String order;
    int limit = -1;
    int offset;

    /** Reads only these columns (plus id); other fields keep the values a new instance has. */
    public FluentQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    /** conditions[0] is the SQL condition with "?" placeholders, the rest are its arguments. */
    public FluentQuery where(String... conditions) {
        if (conditions.length > 0) {
            where = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    /** Matching rows as a (mutable) ArrayList. */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePalStore.find(modelClass, columns, where, args, order, limit, offset);
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = LitePalStore.find(modelClass, columns, where, args, order, 1, offset);
        return list.isEmpty() ? null : list.get(0);
    }
}

// Stand-in for LitePal (org.litepal.guolindev:core): static entry points for queries, deletes and batch saves
// on the SQLite tables of the LitePalSupport model classes.
package org.litepal;

import org.litepal.crud.LitePalStore;
import org.litepal.crud.LitePalSupport;

import java.util.Arrays;
import java.util.Collection;

public class LitePal {

    public static FluentQuery select(String... columns) {
        return new FluentQuery().select(columns);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    /** Deletes the row with this id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return LitePalStore.db().delete(LitePalStore.table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /** conditions as in where(); with none, every row of the table is deleted. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String table = LitePalStore.table(modelClass);
        if (conditions.length == 0) return LitePalStore.db().delete(table, null, null);
        return LitePalStore.db().delete(table, conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /** save() on each object in one transaction; true only if every save succeeded (else nothing is kept). */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        for (T obj : collection) LitePalStore.table(obj.getClass()); // tables exist before the transaction
        android.database.sqlite.SQLiteDatabase db = LitePalStore.db();
        db.beginTransaction();
        try {
            for (T obj : collection) {
                if (!obj.save()) return false;
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }
}

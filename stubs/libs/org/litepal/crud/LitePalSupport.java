// Stand-in for LitePal (org.litepal.guolindev:core): base class of the stored models. Each instance is a
// row of its class's table; baseObjId is the row id (0 while unsaved).
package org.litepal.crud;

import android.content.ContentValues;

public class LitePalSupport {

    long baseObjId;

    /** Inserts the row, or rewrites every column of the row with baseObjId when already saved. */
    public boolean save() {
        String table = LitePalStore.table(getClass());
        ContentValues values = LitePalStore.values(this, false);
        if (baseObjId > 0) {
            return LitePalStore.db().update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = LitePalStore.db().insert(table, null, values);
        if (id == -1) return false;
        LitePalStore.setId(this, id);
        return true;
    }

    /** Writes this object's fields into row id; fields holding their type's default (0, false, null) are left as stored. */
    public int update(long id) {
        ContentValues values = LitePalStore.values(this, true);
        if (values.size() == 0) return 0;
        return LitePalStore.db().update(LitePalStore.table(getClass()), values, "id = ?",
                new String[]{String.valueOf(id)});
    }

    /** Deletes this object's row; afterwards the object counts as unsaved. */
    public int delete() {
        if (baseObjId <= 0) return 0;
        int n = LitePalStore.db().delete(LitePalStore.table(getClass()), "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return n;
    }

    /** Forgets the row id, so the next save() inserts a new row. */
    public void clearSavedState() {
        baseObjId = 0;
    }
}

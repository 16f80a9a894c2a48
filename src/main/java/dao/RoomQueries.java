/*
 * list does the core work: it takes a RoomSQLiteQuery from Room's pool, binds the args, reads each
 * row with a RowReader, then closes the cursor and releases the query. first and live are built on
 * list. update takes the write path through a compiled statement.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the hand-written DAOs' statements through Room, as its generated code would: values are
 * bound as parameters, writes run in a transaction so observed LiveData queries are refreshed.
 */
final class RoomQueries {
    /**
     * Maps the cursor's current row to one value; list moves the cursor itself, so a reader should
     * only read.
     */
    interface RowReader<T> {
        T read(Cursor cursor);
    }

    /**
     * Both read column 0 and suit queries that select a single column.
     */
    static final RowReader<String> FIRST_STRING = cursor -> cursor.getString(0);
    static final RowReader<Integer> FIRST_INT = cursor -> cursor.getInt(0);

    private RoomQueries() {
    }

    static <T> List<T> list(RoomDatabase db, String sql, RowReader<T> reader, Object... args) {
        // The argument count sets how many binding slots the query gets.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        bind(query, args);
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            List<T> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(reader.read(cursor));
            }
            return result;
        } finally {
            // Closing in finally frees the cursor even when a reader throws. release then returns
            // the query to Room's pool, so the query must not be used afterwards.
            cursor.close();
            query.release();
        }
    }

    /** The first row, or null when there is none. */
    static <T> T first(RoomDatabase db, String sql, RowReader<T> reader, Object... args) {
        // Every matching row is read before the first is picked, so a query matching many rows
        // reads them all; the random-recipe query adds LIMIT 1.
        List<T> rows = list(db, sql, reader, args);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Queries nothing until observed; then again whenever the table changes. */
    static <T> LiveData<List<T>> live(RoomDatabase db, String table, String sql, RowReader<T> reader, Object... args) {
        // The false runs the callable outside a transaction. While observed, each change to the
        // table runs list again with the same args.
        return db.getInvalidationTracker().createLiveData(new String[]{table}, false, () -> list(db, sql, reader, args));
    }

    static int update(RoomDatabase db, String sql, Object... args) {
        SupportSQLiteStatement statement = db.compileStatement(sql);
        bind(statement, args);
        db.beginTransaction();
        try {
            int changed = statement.executeUpdateDelete();
            // Marking success before endTransaction commits the write; if executeUpdateDelete
            // throws, endTransaction rolls it back. Ending the transaction is what lets Room's
            // invalidation tracker see the table change.
            db.setTransactionSuccessful();
            return changed;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * SQLite parameter indexes start at 1, so args[i] is bound to index i + 1.
     */
    private static void bind(SupportSQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            if (value instanceof String) {
                program.bindString(i + 1, (String) value);
            } else if (value instanceof Double) {
                program.bindDouble(i + 1, (Double) value);
            } else if (value instanceof Boolean) {
                program.bindLong(i + 1, (Boolean) value ? 1 : 0);
            } else {
                // Anything that is not a String, Double or Boolean must be a Number, such as an
                // Integer; its long value is bound.
                program.bindLong(i + 1, ((Number) value).longValue());
            }
        }
    }
}

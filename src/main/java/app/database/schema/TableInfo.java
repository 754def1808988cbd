package app.database.schema;

import android.database.Cursor;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;
import kotlin.io.CloseableKt;

import rg.d_2;

public final class TableInfo {

    public final String name;

    public final Map columns;

    /**
     * One ForeignKey per key id, each holding its from and to column lists in matching order.
     */
    public final Set foreignKeys;

    /**
     * Null means the indices could not be read, not that there are none; an empty set means no
     * index with origin "c".
     */
    public final Set indices;

    public TableInfo(String name, Map columns, Set foreignKeys, Set indices) {
        d_2.i(columns, "columns");
        d_2.i(foreignKeys, "foreignKeys");
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static final TableInfo read(FrameworkSQLiteDatabase database, String tableName) {
        Map columnsMap;
        Set foreignKeySet;
        Set indexSet;
        Cursor columnsCursor = database.query("PRAGMA table_info(`" + tableName + "`)");
        try {
            // A cursor with no result columns yields an empty map without looking up any column
            // index.
            if (columnsCursor.getColumnCount() <= 0) {
                columnsMap = MapsKt.emptyMap();
            } else {
                int nameColumnIndex = columnsCursor.getColumnIndex("name");
                int typeColumnIndex = columnsCursor.getColumnIndex("type");
                int notNullColumnIndex = columnsCursor.getColumnIndex("notnull");
                int pkColumnIndex = columnsCursor.getColumnIndex("pk");
                int defaultValueColumnIndex = columnsCursor.getColumnIndex("dflt_value");
                MapBuilder mapBuilder = new MapBuilder();
                while (columnsCursor.moveToNext()) {
                    String columnName = columnsCursor.getString(nameColumnIndex);
                    String type = columnsCursor.getString(typeColumnIndex);
                    // notnull is 0 or 1; any non-zero value counts as NOT NULL.
                    boolean notNull = columnsCursor.getInt(notNullColumnIndex) != 0;
                    // pk is 0 for columns outside the primary key and otherwise the column's
                    // 1-based position within it.
                    int primaryKeyPosition = columnsCursor.getInt(pkColumnIndex);
                    String defaultValue = columnsCursor.getString(defaultValueColumnIndex);
                    d_2.h(columnName, "name");
                    d_2.h(type, "type");
                    // Keyed by name, so comparing two column maps ignores the order of columns in
                    // the table.
                    mapBuilder.put(columnName, new Column(primaryKeyPosition, columnName, type, defaultValue, notNull, 2));
                }
                columnsMap = mapBuilder.build();
            }
        } catch (Throwable th7) {
            // Closes the cursor with the failure attached and rethrows; on success it is closed
            // with null just after the block.
            try {
                throw th7;
            } finally {
                CloseableKt.closeFinally(columnsCursor, th7);
            }
        }
        CloseableKt.closeFinally(columnsCursor, null);
        // foreign_key_list returns one row per column of each key; rows of a composite key share
        // an id and are numbered by seq from 0.
        Cursor foreignKeyCursor = database.query("PRAGMA foreign_key_list(`" + tableName + "`)");
        try {
            int idColumnIndex = foreignKeyCursor.getColumnIndex("id");
            int seqColumnIndex = foreignKeyCursor.getColumnIndex("seq");
            int tableColumnIndex = foreignKeyCursor.getColumnIndex("table");
            int onDeleteColumnIndex = foreignKeyCursor.getColumnIndex("on_delete");
            int onUpdateColumnIndex = foreignKeyCursor.getColumnIndex("on_update");
            // id and seq are looked up a second time for the mapping pass; both pairs refer to the
            // same result columns.
            int mappingIdColumnIndex = foreignKeyCursor.getColumnIndex("id");
            int mappingSeqColumnIndex = foreignKeyCursor.getColumnIndex("seq");
            int fromColumnIndex = foreignKeyCursor.getColumnIndex("from");
            int toColumnIndex = foreignKeyCursor.getColumnIndex("to");
            List mappingList = new ListBuilder();
            // First pass: every row becomes a mapping of one from column to one to column, tagged
            // with its key's id and seq.
            while (foreignKeyCursor.moveToNext()) {
                int mappingId = foreignKeyCursor.getInt(mappingIdColumnIndex);
                int sequence = foreignKeyCursor.getInt(mappingSeqColumnIndex);
                String from = foreignKeyCursor.getString(fromColumnIndex);
                d_2.h(from, "cursor.getString(fromColumnIndex)");
                String to = foreignKeyCursor.getString(toColumnIndex);
                d_2.h(to, "cursor.getString(toColumnIndex)");
                mappingList.add(new ForeignKeyWithSequence(mappingId, sequence, from, to));
            }
            List mappings = CollectionsKt.q0((Iterable) aa.e_2.i(mappingList));
            // Rewinds to before the first row so the same cursor can be read a second time.
            foreignKeyCursor.moveToPosition(-1);
            SetBuilder setBuilder = new SetBuilder();
            while (true) {
                if (!foreignKeyCursor.moveToNext()) {
                    foreignKeySet = setBuilder.build();
                    break;
                }
                // Second pass: only the seq 0 row of a key creates a ForeignKey, so a key spanning
                // several columns is added once. Example: id 0 with rows (seq 0, a to x) and (seq
                // 1, b to y) yields from [a, b] and to [x, y].
                if (foreignKeyCursor.getInt(seqColumnIndex) == 0) {
                    int foreignKeyId = foreignKeyCursor.getInt(idColumnIndex);
                    ArrayList fromColumns = new ArrayList();
                    ArrayList toColumns = new ArrayList();
                    ArrayList matchingMappings = new ArrayList();
                    // Mappings are matched by id and kept in the order of mappings, which sets the
                    // order of the from and to lists.
                    for (Object obj : (Iterable) mappings) {
                        if (((ForeignKeyWithSequence) obj).id == foreignKeyId) {
                            matchingMappings.add(obj);
                        }
                    }
                    Iterator it = matchingMappings.iterator();
                    while (it.hasNext()) {
                        ForeignKeyWithSequence mapping = (ForeignKeyWithSequence) it.next();
                        fromColumns.add(mapping.from);
                        toColumns.add(mapping.to);
                    }
                    // Table and actions are taken from the seq 0 row; SQLite repeats them on every
                    // row of the same key.
                    String referenceTable = foreignKeyCursor.getString(tableColumnIndex);
                    d_2.h(referenceTable, "cursor.getString(tableColumnIndex)");
                    String onDelete = foreignKeyCursor.getString(onDeleteColumnIndex);
                    d_2.h(onDelete, "cursor.getString(onDeleteColumnIndex)");
                    String onUpdate = foreignKeyCursor.getString(onUpdateColumnIndex);
                    d_2.h(onUpdate, "cursor.getString(onUpdateColumnIndex)");
                    setBuilder.add(new ForeignKey(referenceTable, onDelete, onUpdate, fromColumns, toColumns));
                }
            }
        } catch (Throwable th5) {
            try {
                throw th5;
            } catch (Throwable th6) {
                CloseableKt.closeFinally(foreignKeyCursor, th5);
                throw th6;
            }
        }
        CloseableKt.closeFinally(foreignKeyCursor, null);
        Cursor indexCursor = database.query("PRAGMA index_list(`" + tableName + "`)");
        try {
            int indexNameColumnIndex = indexCursor.getColumnIndex("name");
            int originColumnIndex = indexCursor.getColumnIndex("origin");
            int uniqueColumnIndex = indexCursor.getColumnIndex("unique");
            // If index_list lacks any needed result column, the indices are left null rather than
            // read in part.
            if (indexNameColumnIndex == -1 || originColumnIndex == -1 || uniqueColumnIndex == -1) {
                indexSet = null;
            } else {
                SetBuilder indexSetBuilder = new SetBuilder();
                // An index whose details can't be read leaves the indices unknown (null)
                readIndices:
                {
                    while (indexCursor.moveToNext()) {
                        // Only indices with origin "c", made by CREATE INDEX, are collected; those
                        // SQLite creates for UNIQUE or PRIMARY KEY constraints are skipped.
                        if (d_2.c("c", indexCursor.getString(originColumnIndex))) {
                            String indexName = indexCursor.getString(indexNameColumnIndex);
                            // unique is compared with 1 exactly.
                            boolean unique = indexCursor.getInt(uniqueColumnIndex) == 1;
                            d_2.h(indexName, "name");
                            // This nested cursor is opened while the index_list cursor stays open,
                            // and is closed before the next index row is read.
                            Cursor xinfoCursor = database.query("PRAGMA index_xinfo(`" + indexName + "`)");
                            Index index;
                            try {
                                int seqnoColumnIndex = xinfoCursor.getColumnIndex("seqno");
                                int cidColumnIndex = xinfoCursor.getColumnIndex("cid");
                                int columnNameColumnIndex = xinfoCursor.getColumnIndex("name");
                                int descColumnIndex = xinfoCursor.getColumnIndex("desc");
                                // If index_xinfo lacks any needed column, this index is null,
                                // which then discards the whole set.
                                if (seqnoColumnIndex != -1 && cidColumnIndex != -1 && columnNameColumnIndex != -1 && descColumnIndex != -1) {
                                    TreeMap columnsByPosition = new TreeMap();
                                    TreeMap ordersByPosition = new TreeMap();
                                    while (xinfoCursor.moveToNext()) {
                                        // Rows with a negative cid, which SQLite uses for the
                                        // rowid and for expressions, are left out, so only named
                                        // table columns remain.
                                        if (!(xinfoCursor.getInt(cidColumnIndex) < 0)) {
                                            // Both maps are keyed by seqno and TreeMap sorts its
                                            // keys, so columns and orders come out in index order
                                            // whatever the row order. Example: rows (seqno 1, b,
                                            // desc 1) and (seqno 0, a, desc 0) give columns [a, b]
                                            // and orders [ASC, DESC].
                                            int position = xinfoCursor.getInt(seqnoColumnIndex);
                                            String columnName = xinfoCursor.getString(columnNameColumnIndex);
                                            // A desc value above 0 means DESC; 0 means ASC.
                                            String order = xinfoCursor.getInt(descColumnIndex) > 0 ? "DESC" : "ASC";
                                            Integer positionKey = Integer.valueOf(position);
                                            d_2.h(columnName, "columnName");
                                            columnsByPosition.put(positionKey, columnName);
                                            ordersByPosition.put(Integer.valueOf(position), order);
                                        }
                                    }
                                    Collection columnValues = columnsByPosition.values();
                                    d_2.h(columnValues, "columnsMap.values");
                                    List indexColumns = CollectionsKt.x0((Iterable) columnValues);
                                    Collection orderValues = ordersByPosition.values();
                                    d_2.h(orderValues, "ordersMap.values");
                                    index = new Index(indexName, unique, indexColumns, CollectionsKt.x0((Iterable) orderValues));
                                } else {
                                    index = null;
                                }
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    CloseableKt.closeFinally(xinfoCursor, th);
                                    throw th2;
                                }
                            }
                            CloseableKt.closeFinally(xinfoCursor, null);
                            // Leaving the labeled block skips the build below; the index_list
                            // cursor is still closed after the outer try.
                            if (index == null) {
                                indexSet = null;
                                break readIndices;
                            }
                            indexSetBuilder.add(index);
                        }
                    }
                    // Reached only when every collected index could be read; the set is empty if
                    // no row had origin "c".
                    indexSet = indexSetBuilder.build();
                }
            }
        } catch (Throwable th3) {
            try {
                throw th3;
            } catch (Throwable th4) {
                CloseableKt.closeFinally(indexCursor, th3);
                throw th4;
            }
        }
        // Also closed on success, before the result is built.
        CloseableKt.closeFinally(indexCursor, null);
        return new TableInfo(tableName, columnsMap, foreignKeySet, indexSet);
    }

    /**
     * Name, columns and foreign keys must all match; indices are compared only when both sides
     * have them, so null on either side matches any set.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TableInfo)) {
            return false;
        }
        TableInfo tableInfo = (TableInfo) other;
        if (!d_2.c(this.name, tableInfo.name) || !d_2.c(this.columns, tableInfo.columns) || !d_2.c(this.foreignKeys, tableInfo.foreignKeys)) {
            return false;
        }
        Set set = this.indices;
        if (set != null) {
            Set set2 = tableInfo.indices;
            if (set2 != null) {
                return d_2.c(set, set2);
            }
        }
        return true;
    }

    public final int hashCode() {
        // Leaves out indices, which equals may ignore, so objects that compare equal always hash
        // alike; the result is name*961 + columns*31 + foreignKeys.
        return this.foreignKeys.hashCode() + ((this.columns.hashCode() + (this.name.hashCode() * 31)) * 31);
    }

    public final String toString() {
        // Shows indices as null when they could not be read.
        return "TableInfo{name='" + this.name + "', columns=" + this.columns + ", foreignKeys=" + this.foreignKeys + ", indices=" + this.indices + "}";
    }
}

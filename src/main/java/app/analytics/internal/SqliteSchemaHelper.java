/*
 * Checks and migrates SQLite table schemas, and narrows database file permissions.
 * validateTableSchema looks the table up by name and creates it from the given SQL if absent. It
 * then reads the table's column names, fails if a required column is missing, runs add-column
 * statements for optional columns not yet present, and warns about leftover columns.
 * restrictDatabaseFile removes read and write access for everyone and then grants both back to the
 * owner only. Both methods require a non-null logger and take their message and SQL fragments from
 * a string table filled once at class load.
 */
package app.analytics.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Array;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.strings.StringDecoder;

/**
 * Helper class for managing SQLite database schemas.
 */
public final class SqliteSchemaHelper {
    /**
     * Filled once by the static block below; indexes 0 to 16 select the fixed texts both methods
     * use.
     */
    private static String[] strings;

    static {
        String[] encoded = {"ScKit-5f958d8cdb78474451eda6e028919dcf", "ScKit-69e0c8e0d5c5d5f7d471cb92b2b91ed8",
                "ScKit-78fde33d6bd880136a0cd394a139881c",
                "ScKit-a720769edd313cb56d56f32d3ee5aa825d1746e3d7f653e1dab7a3cb918407ce",
                "ScKit-2636eb338eb186447b338687d2ece453", "ScKit-4a1d0580422797daf345d99cc80596e1",
                "ScKit-98d9bf03106bd583a50b844676b21896", "ScKit-5c557f30c41b9481cc47b2392b7bc62f",
                "ScKit-b3941bfd7543e4dd9f0025a4b1a2ef2fb40a0c21282bf0d0047686038fd0e969",
                "ScKit-70afe75da67f8b27d05d2f0521d74448d382bcce3b0af69504a0ef2bc7c3eb2bc735ac16457f40a19a352e9ce65e0286",
                "ScKit-7cf0ed0635c7c2c147cf67a4ef0ea01f",
                "ScKit-d59838c4e35376f9e2292beb94b0312c40b6eed013852c2a08307319f012431b105d2c12f4e78f97c253a83d7a952c73949acaa104142a3a0eb49b90b49b482d",
                "ScKit-54ad1e0f91ee1b30130852e457e06ccdeafb0733471d5238c843d4e981d407bf",
                "ScKit-57f3d385cec5d9db8fc0df38d9f87efde4991883617cf1cc11d2980ecea8467703dd6be0ad8256a225a1c8932b00741c",
                "ScKit-57f3d385cec5d9db8fc0df38d9f87efddb4cb259c878ef4a19d4bafc7545c23f7b3fea4f720d87c30d5c3fbc87b17ea8",
                "ScKit-57f3d385cec5d9db8fc0df38d9f87efd1de1e345939376f2acd75dabaaf726babd4f88776864dcf841ffa229db5db6c97122107046209a03bc86c1a1081403d9",
                "ScKit-57f3d385cec5d9db8fc0df38d9f87efd8e11059a75acd3a2acc823d055d031a26c69ea3e34a3b6f5f1e3cec1228eff4c86ada1d745350535be2cc6e3585db497"};
        // Each encoded entry is decoded into the same index, so the decoding order has no effect.
        // The 17 slots match the 17 encoded entries.
        String[] decoded = new String[17];
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        decoded[16] = StringDecoder.decode(encoded[16]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        strings = decoded;
    }

    /**
     * Validates or creates a table schema.
     */
    public static void validateTableSchema(
            Logger2 logger,
            SQLiteDatabase database,
            String tableName,
            String createTableSql,
            String expectedColumns,
            String[] columnDefinitions) {
        // A null logger is rejected before the database is touched.
        if (logger == null) {
            throw new IllegalArgumentException(Array.get(strings, 12).toString());
        } else {
            // Check if table exists
            boolean tableExists = false;
            Cursor cursor = null;
            try {
                String[] projection = new String[]{Array.get(strings, 0).toString()};
                String[] selectionArgs = new String[]{tableName};
                cursor = database.query(
                        Array.get(strings, 1).toString(),
                        projection,
                        Array.get(strings, 2).toString(),
                        selectionArgs,
                        null,
                        null,
                        null);
                // moveToFirst is true only when the lookup returned a row, which is taken to mean
                // the table exists.
                tableExists = cursor.moveToFirst();
            } catch (SQLiteException e) {
                // A failed lookup is only logged. tableExists stays false, so the code goes on to
                // run createTableSql.
                logger.getWarnLogger().logWithTwoArgs(Array.get(strings, 3).toString(),
                        tableName,
                        e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // Create table if it doesn't exist
            if (!tableExists) {
                // This call sits outside both try blocks, so an SQLiteException from creating the
                // table reaches the caller without the error log below.
                database.execSQL(createTableSql);
            }

            try {
                Set<String> existingColumns = new HashSet<>();
                String query = Array.get(strings, 4).toString()
                        + tableName
                        + Array.get(strings, 5).toString();
                Cursor columnCursor = database.rawQuery(query, null);
                try {
                    // The set is filled from the result's column names, not its rows. The cursor
                    // is closed in finally even if reading the names fails.
                    Collections.addAll(existingColumns, columnCursor.getColumnNames());
                } finally {
                    columnCursor.close();
                }

                // Verify expected columns
                for (String column : expectedColumns.split(Array.get(strings, 6).toString())) {
                    if (!existingColumns.remove(column)) {
                        // 35 plus the two lengths is only an initial capacity; StringBuilder grows
                        // if the fixed texts are longer.
                        StringBuilder error = new StringBuilder(35
                                + tableName.length()
                                + column.length())
                                .append(Array.get(strings, 7).toString())
                                .append(tableName)
                                .append(Array.get(strings, 8).toString())
                                .append(column);
                        throw new SQLiteException(error.toString());
                    }
                }

                // Add missing columns
                if (columnDefinitions != null) {
                    for (int i = 0; i < columnDefinitions.length; i += 2) {
                        if (!existingColumns.remove(columnDefinitions[i])) {
                            database.execSQL(columnDefinitions[i + 1]);
                        }
                    }
                }

                // Columns still in the set were neither expected nor listed as optional. They are
                // joined into one warning and left in the table.
                if (!existingColumns.isEmpty()) {
                    logger.getWarnLogger().logWithTwoArgs(Array.get(strings, 9).toString(),
                            tableName,
                            TextUtils.join(Array.get(strings, 10).toString(),
                                    existingColumns));
                }
            } catch (SQLiteException e) {
                // Any SQLiteException from the column check or migration, including the
                // missing-column one thrown above, is logged with the table name and then
                // rethrown.
                logger.getErrorLogger().logWithArg(Array.get(strings, 11).toString(), tableName);
                throw e;
            }
        }
    }

    public static void restrictDatabaseFile(Logger2 logger, SQLiteDatabase database) {
        if (logger == null) {
            throw new IllegalArgumentException(Array.get(strings, 12).toString());
        } else {
            // The File is built from the open database's path only to change its permission bits.
            File file = new File(database.getPath());
            // Read and write are first cleared for all users (ownerOnly false), then granted back
            // to the owner only (ownerOnly true), leaving owner-only read and write. Each failing
            // step is only logged, so permission failures never throw.
            if (!file.setReadable(false, false)) {
                logger.getWarnLogger().logMessage(Array.get(strings, 13).toString());
            }

            if (!file.setWritable(false, false)) {
                logger.getWarnLogger().logMessage(Array.get(strings, 14).toString());
            }

            if (!file.setReadable(true, true)) {
                logger.getWarnLogger().logMessage(Array.get(strings, 15).toString());
            }

            if (!file.setWritable(true, true)) {
                logger.getWarnLogger().logMessage(Array.get(strings, 16).toString());
            }
        }
    }
}

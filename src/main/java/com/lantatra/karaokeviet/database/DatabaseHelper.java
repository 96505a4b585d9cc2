/*
 * Makes the prebuilt song database bundled in the app's assets available as a file under the app's
 * databases directory, and opens it read-write into the static database field that every DAO
 * queries. The constructor checks only whether the file exists. If it does, the constructor opens
 * it. If not, createDatabase copies the asset but leaves the static field null, so openDatabase
 * must be called afterwards. close releases that shared handle together with the helper's own.
 */
package com.lantatra.karaokeviet.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * No method here reads this value; every path is built from the application's data directory
     * instead.
     */
    private static String DB_PATH = "com.lantatra.karaokeviet/databases/";
    private static String DB_NAME = "KaraokeVietnam1.sqlite";

    private Context context;

    /**
     * This static handle is shared by all the DAOs. It stays null until openDatabase runs, and
     * close releases it.
     */
    public static SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        // onCreate and onUpgrade are empty, so the tables come only from the copied asset file.
        super(context, DB_NAME, null, 1);
        this.context = context;

        boolean dbExist = checkDatabase();

        if (dbExist) {
            System.out.println("Database exists");
            openDatabase();
        } else {
            System.out.println("Database doesn't exist");

            createDatabase();
        }
    }

    private boolean checkDatabase() {
        boolean checkDB = false;

        try {
            // Only the file's existence is checked, so a file of any content counts as present.
            String myPath = new File(context.getApplicationInfo().dataDir + "/databases/").getPath() + "/" + DB_NAME;
            File dbfile = new File(myPath);
            checkDB = dbfile.exists();
        } catch (SQLiteException e) {
            System.out.println("Database doesn't exist");
        }

        return checkDB;
    }

    private void copyDatabase() throws IOException {
        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DB_NAME);

        File outdir = new File(context.getApplicationInfo().dataDir + "/databases/");

        // Wipe any existing databases folder before copying the bundled one
        if (!outdir.exists()) {
            outdir.mkdirs();
        } else {
            try {
                // Errors during deletion are ignored, and mkdirs then recreates the directory.
                deleteRecursive(outdir);
            } catch (Exception e) {

            }
            outdir.mkdirs();
        }
        String outFileName = outdir.getPath() + "/" + DB_NAME;

        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, so a 2500-byte asset is copied as 1024, 1024
        // and 452 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public void createDatabase() {
        boolean dbExist = checkDatabase();
        if (dbExist) {
            System.out.println(" Database exists.");
        } else {
            // getReadableDatabase lets SQLiteOpenHelper create its own file first. copyDatabase
            // then wipes the whole directory, so the copied asset replaces that file.
            this.getReadableDatabase();
            try {
                copyDatabase();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy is turned into an Error, which a handler that catches only
                // Exception will not catch.
                throw new Error("Error copying database");
            }
        }
    }

    void deleteRecursive(File fileOrDirectory) {
        // Children are deleted before their directory, because a directory must be empty before it
        // can be removed.
        if (fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        }
        fileOrDirectory.delete();
    }

    public void openDatabase() {
        // The handle is opened read-write because FavoriteDao inserts and deletes rows through it.
        database = SQLiteDatabase.openDatabase(new File(context.getApplicationInfo().dataDir + "/databases/").getPath() + "/" + DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public synchronized void close() {
        // Closes the shared static handle first, then whatever the helper itself opened.
        if (database != null)
            database.close();
        super.close();
    }
}

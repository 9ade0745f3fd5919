/*
 * Keeps drafts in the drafts table of drafts.db, one row per Draft with video and preview paths,
 * description and song id. add inserts a row and writes its id back into the Draft, and remove
 * deletes by id. list reads one page, newest id first. There is no update, so a change is saved as
 * remove then add, which gives the draft a new id.
 */
package id.karaoke.singing.data.entities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved drafts, in an SQLite table; the application opens it at start (instance).
 */
public class DraftStore extends SQLiteOpenHelper {

    public static DraftStore instance;

    public DraftStore(Context context) {
        super(context, "drafts.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE drafts (id INTEGER PRIMARY KEY AUTOINCREMENT, video TEXT, preview TEXT, description TEXT, song INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the draft under a new id. */
    public void add(Draft draft) {
        ContentValues values = new ContentValues();
        values.put("video", draft.videoPath);
        values.put("preview", draft.previewPath);
        values.put("description", draft.description);
        values.put("song", draft.songId);
        // insert returns the new row id, or -1 on failure, which then becomes the draft's id.
        draft.id = (int) getWritableDatabase().insert("drafts", null, values);
    }

    public void remove(int id) {
        getWritableDatabase().delete("drafts", "id = ?", new String[]{String.valueOf(id)});
    }

    /** Up to limit drafts after the first offset ones, newest first. */
    public List<Draft> list(int offset, int limit) {
        List<Draft> drafts = new ArrayList<>();
        // Newest first by id. Offset 20 with limit 10 gives the 21st to 30th newest drafts.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM drafts ORDER BY id DESC LIMIT ? OFFSET ?",
                new String[]{String.valueOf(limit), String.valueOf(offset)})) {
            while (cursor.moveToNext()) {
                Draft draft = new Draft();
                // Column indexes follow the CREATE TABLE order, which SELECT * returns.
                draft.id = cursor.getInt(0);
                draft.videoPath = cursor.getString(1);
                draft.previewPath = cursor.getString(2);
                draft.description = cursor.getString(3);
                draft.songId = cursor.getInt(4);
                drafts.add(draft);
            }
        }
        return drafts;
    }
}

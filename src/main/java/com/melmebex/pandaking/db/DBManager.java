package com.melmebex.pandaking.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melmebex.pandaking.model.GuideSettingModel;

/**
 * 本地数据库：记录各页面的新手引导是否已看过（表 guide_setting，type 为引导名）
 */
public class DBManager {

    private static final String DB_NAME = "pandaking.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_GUIDE = "guide_setting";

    private final DBHelper helper;
    private final SQLiteDatabase db;

    public DBManager(Context context) {
        helper = new DBHelper(context.getApplicationContext());
        db = helper.getWritableDatabase();
    }

    /**
     * @return 该引导已记录为完成时为 true
     */
    public boolean findGuideSetting(String type) {
        Cursor cursor = db.rawQuery("SELECT complete FROM " + TABLE_GUIDE + " WHERE type = ?", new String[]{type});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) == 1;
        } finally {
            cursor.close();
        }
    }

    /**
     * 按 type 写入或覆盖一条引导记录
     */
    public void updateGuideSetting(GuideSettingModel model) {
        ContentValues values = new ContentValues();
        values.put("type", model.type);
        values.put("complete", model.complete ? 1 : 0);
        db.insertWithOnConflict(TABLE_GUIDE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void closeDB() {
        db.close();
        helper.close();
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_GUIDE + " (type TEXT PRIMARY KEY, complete INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

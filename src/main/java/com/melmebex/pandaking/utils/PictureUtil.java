/*
 * Resolves a gallery Uri to a file-system path by branching on the document authority or the Uri
 * scheme and reading the _data column of a content query. It also applies or clears a grayscale
 * color filter on an ImageView.
 */
package com.melmebex.pandaking.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.ImageView;

public class PictureUtil {

    /**
     * 由图库返回的 Uri 取得文件路径，取不到时为 null
     */
    public static String getPath(Context context, Uri uri) {
        // Document Uris are checked first. Their document id is split at ':' into a prefix and a
        // value.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume maps to a path; other volumes give null.
                    if ("primary".equalsIgnoreCase(split[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return null;
                case "com.android.providers.downloads.documents":
                    // Download document ids are parsed as numbers. A non-numeric id throws
                    // NumberFormatException, which is caught and returns null.
                    try {
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        return getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    // Images is the default table. The prefix switches it to video or audio, and
                    // split[1] selects the row by _id.
                    Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    if ("video".equals(split[0])) {
                        mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    return getDataColumn(context, mediaUri, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Other content Uris are queried directly, with no selection.
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already carries the path.
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            // moveToFirst is false for an empty result, which then gives null. Only the first row
            // is read.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // The cursor is closed in finally, so it is also closed when a value is returned
                // from the try block.
                cursor.close();
            }
        }
        return null;
    }

    /** 恢复彩色 */
    public static void setImageViewColor(ImageView imageView) {
        imageView.clearColorFilter();
    }

    /** 置灰 */
    public static void setImageViewGray(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns every color into its gray level and keeps alpha.
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}

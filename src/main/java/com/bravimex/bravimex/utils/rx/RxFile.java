package com.bravimex.bravimex.utils.rx;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.bravimex.bravimex.utils.BitMapCache;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import timber.log.Timber;

/**
 * Helpers that turn an image URL or a local file into a cached file, a public file or a MediaStore
 * Uri.
 */
public class RxFile {
    public static Observable<File> createFileFromUrl(Context context, String urlString) {
        // Emits a single file and completes; any exception thrown while decoding or writing goes
        // to onError.
        return Observable.create(subscriber -> {
            try {
                File file = fileFromUrl(context, urlString);
                subscriber.onNext(file);
                subscriber.onComplete();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }

    private static File fileFromUrl(Context context, String urlString) throws Exception {
        String key = urlString;
        // The URL string itself is the cache key, so a cached bitmap skips the network request.
        Bitmap bitmap = BitMapCache.getInstance().getBitmapFromMemCache(key);
        Timber.d("Key: %s", key);
        Timber.d("Bitmap: %s", bitmap);
        if (bitmap == null) {
            try {
                URL url = new URL(urlString);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(input);
                BitMapCache.getInstance().addBitmapToMemoryCache(key, bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        File outputDir = context.getCacheDir();
        // Every call writes to the same name in the cache dir, so each result overwrites the
        // previous one.
        File newFile = new File(outputDir, "temp.jpg");
        newFile.createNewFile();

        //Convert bitmap to byte array
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The bytes are PNG-encoded even though the file name ends in .jpg.
        bitmap.compress(Bitmap.CompressFormat.PNG , 0 /*ignored for PNG*/, bos);
        byte[] bitmapdata = bos.toByteArray();

        //write the bytes in file
        FileOutputStream fos = new FileOutputStream(newFile);
        fos.write(bitmapdata);
        fos.flush();
        fos.close();

        return newFile;
    }

    /**
     * Copies the file into the app's Pictures dir as prefix_<millis>.jpg. destFile is still
     * returned if the copy fails partway.
     */
    public static File getPublicFile(Context context, File file, String prefix) {
        File destFile = null;
        try {
            destFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), prefix + '_' + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(destFile);
            InputStream in = new FileInputStream(file);
            int size;
            byte[] buffer = new byte[1024];
            // read() returns -1 at end of stream, which stops the loop.
            while ((size = in.read(buffer)) > 0) {
                out.write(buffer, 0, size);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return destFile;
    }

    /**
     * On Q and later, reuses a MediaStore image whose display name ends with fileName, or else
     * inserts a new pending one. Any exception gives null.
     */
    public static Uri getInstagramFileUri(Context context, File file, String fileName) {
        try {
            Uri contentUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String selection = MediaStore.Images.Media.DISPLAY_NAME + " LIKE ?";
                String[] projection = new String[] { MediaStore.MediaColumns._ID };
                // The leading "%" makes this a suffix match, so "a.jpg" also matches "data.jpg".
                String[] selectionArgs = new String[]{"%" + fileName};
                ContentValues contentValues = new ContentValues();
                // Only a name ending in "png" gets image/png; every other name is labelled JPEG.
                String mimeType = fileName.endsWith("png") ? "image/png" : "image/jpeg";
                ContentResolver contentResolver = context.getContentResolver();
                Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null);
                if (cursor != null && cursor.getCount() >= 1) {
                    cursor.moveToFirst();
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                } else {
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/BraviMex");
                    // A pending entry stays hidden from other apps until IS_PENDING is cleared
                    // after the copy.
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    contentUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                }
                if (cursor != null) {
                    cursor.close();
                }

                if (contentUri != null) {
                    OutputStream out = contentResolver.openOutputStream(contentUri);
                    InputStream in = new FileInputStream(file);
                    int size;
                    byte[] buffer = new byte[1024];
                    while ((size = in.read(buffer)) > 0) {
                        out.write(buffer, 0, size);
                    }
                    in.close();
                    out.close();

                    // For a reused entry contentValues was empty, so this update changes only
                    // IS_PENDING.
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    contentResolver.update(contentUri, contentValues, null, null);
                }

                return contentUri;
            } else {
                File destFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
                FileOutputStream out = new FileOutputStream(destFile);
                InputStream in = new FileInputStream(file);
                int size;
                byte[] buffer = new byte[1024];
                while ((size = in.read(buffer)) > 0) {
                    out.write(buffer, 0, size);
                }
                in.close();
                out.close();

                return Uri.fromFile(destFile);
            }
        } catch (Exception e) {
            Timber.d(e);
            return null;
        }
    }
}

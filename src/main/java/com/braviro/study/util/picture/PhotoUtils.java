package com.braviro.study.util.picture;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Finds the file behind a picked or taken photo and loads it at a size close to the one needed.
 * PhotoSelect leaves its result in the two static fields.
 */
public class PhotoUtils {

    /**
     * The last photo PhotoSelect returned, as a bitmap and as compressed bytes.
     */
    public static Bitmap temporaryImageBitmap;
    /**
     * Static, so they hold the last photo until something replaces them.
     */
    public static byte[] temporaryImageBytes;

    private PhotoUtils() {
    }

    /**
     * A file path for a picked picture's uri: the file itself for a file uri or a media-store
     * entry, else a copy of the content in the app's cache. Null when it cannot be read.
     */
    public static String getStringPath(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        // A file uri already carries the path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Media-provider document ids name a row of the images table, which holds the file path.
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // "image:42" names row 42 of the images table.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // Any other id form is not looked up and ends in the copy below.
            if (split.length == 2) {
                path = queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            path = queryData(context, uri, null, null);
        }
        // A path that is missing or cannot be read is not returned; the content is copied instead.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        return copyToCache(uri, context);
    }

    /**
     * The file path of a uri the app wrote itself (a crop result or a camera photo), or of a
     * picked picture as getStringPath finds it.
     */
    public static String getTruePath(Uri uri, Context context) {
        return getStringPath(uri, context);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // The cursor is closed on every path. query may return null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex gives -1 when the column is absent.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Providers without a data column end up in the copy below.
        }
        return null;
    }

    private static String copyToCache(Uri uri, Context context) {
        // The name is based on the time, so each call writes a new file in the cache directory. It
        // is named .jpg whatever the content.
        File out = new File(context.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // openInputStream may return null.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports the end.
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getPath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the file at path, shrunk by a power of two while it stays at least width by
     * height. Null when it is not a picture.
     */
    public static Bitmap loadLargeImage(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight, with no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * As loadLargeImage(String, int, int), for a uri read through the content resolver.
     */
    public static Bitmap loadLargeImage(Uri uri, int width, int height, Context context) {
        if (uri == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A stream can be read only once, so the uri is opened again for the second pass.
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int sampleSize(BitmapFactory.Options options, int width, int height) {
        int sample = 1;
        // A missing or non-positive target means full size.
        if (width <= 0 || height <= 0) {
            return sample;
        }
        // Example: 4000x3000 asked at 1000x700. 2 leaves 2000x1500 and 4 leaves 1000x750, but 8
        // would give 500 < 1000, so 4 is used. An undecodable file leaves outWidth at -1, and the
        // loop never runs.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }
}

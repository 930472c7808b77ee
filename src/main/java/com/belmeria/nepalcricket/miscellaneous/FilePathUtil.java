/*
 * Turns a picked picture's Uri into a plain file path, copying content Uris into the cache folder
 * under a name stamped with the time.
 */
package com.belmeria.nepalcricket.miscellaneous;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The file of a picked picture: a file Uri's own path, else a copy of the content in the cache folder. */
public class FilePathUtil {

    public static String getPath(Context context, Uri uri) {
        // A file Uri already names a file on disk, so its path is returned and no copy is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The millisecond stamp keeps successive picks from sharing a name; the .jpg suffix is
        // fixed whatever the content's real type.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy.getPath();
    }
}

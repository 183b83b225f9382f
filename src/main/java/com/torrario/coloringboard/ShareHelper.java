package com.torrario.coloringboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Sends a saved PNG to another app through the system chooser.
 */
public class ShareHelper {

    /**
     * The picture goes out as a file Uri with the PNG type.
     */
    public static void shareFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // A null title leaves the chooser's heading to the system.
        context.startActivity(Intent.createChooser(intent, null));
    }
}

/*
 * Builds an Android send intent carrying subject, title and text extras, and launches it from the
 * activity that Unity currently hosts. An image at the given path is attached as a FileProvider
 * content URI when the file exists. Null title or text aborts with only a log warning.
 */
package com.cydaro.unity.plugins.nativeshare;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.File;

public class NativeShareUtil {
    private static final String TAG = "NativeShareUtil";

    public static void share(String subject, String title, String text, String imagePath) {

        // Subject falls back to title before title is validated, so a null title still returns
        // below with nothing sent.
        if(subject == null) {
            Log.d(TAG, "Subject attribute is null. Assigned possible title as subject.");
            subject = title;
        }
        if(title == null) {
            Log.w(TAG, "Error: Title attribute is null. Please provide title.");
            return;
        }
        if(text == null) {
            Log.w(TAG, "Text attribute is null. Please provide text.");
            return;
        }

        Activity activity = UnityPlayer.currentActivity;

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TITLE, title);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);

        if(imagePath != null && imagePath.length() > 0) {
            // The image type is set before checking the file, so the missing-file branch must
            // reset it to text/plain.
            sharingIntent.setType("image/*");
            File imageFile = new File(imagePath);
            if(imageFile.exists()) {

                Log.d(TAG, "File FOUND from path " + imagePath);

                // The image is shared through the app's FileProvider authority
                Uri contentUri = FileProvider.getUriForFile(activity, "com.cydaro.nativeshare.provider", imageFile);
                // Any app that accepts the intent receives this content URI.
                sharingIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            } else {
                Log.w(TAG, "File NOT FOUND from path " + imagePath);
                sharingIntent.setType("text/plain");

            }

        }
        else {
            sharingIntent.setType("text/plain");
        }

        activity.startActivity(sharingIntent);
    }

}

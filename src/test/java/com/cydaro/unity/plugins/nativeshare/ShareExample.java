/*
 * Runs share once by hand under Robolectric with values taken from system properties, and prints
 * the intent it starts. It builds an activity and sets it as UnityPlayer.currentActivity. It
 * copies any given image into that activity's external files folder and calls share. It then
 * prints the action, the type and every extra, or a note when nothing was started.
 */
package com.cydaro.unity.plugins.nativeshare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * The start: does the Unity game's part under Robolectric, the Android host here.
 * Run it with: mvn -q test -Dtest=ShareExample -Dtitle=Score -Dtext="I scored 10"
 * (-Dsubject, -Dtitle, -Dtext, -Dimage; each one not given is passed as null).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

    @Test
    public void share() throws IOException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // Routes Robolectric's Android log to the console, so any log lines from the run appear
        // alongside the printed output.
        ShadowLog.stream = System.out;

        // The game keeps the files it shares in its persistentDataPath, the activity's external files folder.
        String imagePath = System.getProperty("image");
        // A path that names no existing file is passed on unchanged.
        if (imagePath != null && new File(imagePath).isFile()) {
            File copy = new File(activity.getExternalFilesDir(null), new File(imagePath).getName());
            // REPLACE_EXISTING lets a rerun overwrite the copy from an earlier run instead of
            // throwing.
            Files.copy(Paths.get(imagePath), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            imagePath = copy.getPath();
        }

        NativeShareUtil.share(System.getProperty("subject"), System.getProperty("title"),
                System.getProperty("text"), imagePath);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // This is null when share started nothing, as happens with a null title or text.
        if (intent == null) {
            System.out.println("No intent was started.");
            return;
        }
        System.out.println("Started intent: action " + intent.getAction() + ", type " + intent.getType());
        Bundle extras = intent.getExtras();
        for (String key : extras.keySet()) {
            System.out.println("  " + key + " = " + extras.get(key));
        }
    }
}

/*
 * Checks under Robolectric how NativeShareUtil.share turns a subject, title, text and image path
 * into an ACTION_SEND intent. setUp builds a fresh activity before each test and installs it as
 * UnityPlayer.currentActivity. Each test then takes the started intent from that activity's shadow
 * and checks its type and extras.
 */
package com.cydaro.unity.plugins.nativeshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class NativeShareUtilTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The tests read intents from this activity's shadow, so share has to find this activity
        // here.
        UnityPlayer.currentActivity = activity;
    }

    @Test
    public void sharesTextAndANullSubjectTakesTheTitle() {
        // A null subject takes the title, so both extras read Score, and with no image path the
        // type stays text/plain.
        NativeShareUtil.share(null, "Score", "I scored 10", null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals("Score", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Score", intent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("I scored 10", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aNullTitleOrTextStartsNothing() {
        NativeShareUtil.share("Hi", null, "I scored 10", null);
        NativeShareUtil.share("Hi", "Score", null, "");

        // getNextStartedActivity gives null only if neither call above started anything, so this
        // one check covers both calls.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sharesAnImageInTheExternalFilesFolderThroughTheFileProvider() throws IOException {
        // The file must exist under getExternalFilesDir, the folder that the expected URI maps as
        // external_files.
        File image = new File(activity.getExternalFilesDir(null), "shot.png");
        assertTrue(image.createNewFile());

        NativeShareUtil.share("Hi", "Score", "Look", image.getPath());

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("image/*", intent.getType());
        Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.cydaro.nativeshare.provider/external_files/shot.png", stream.toString());
    }

    @Test
    public void aMissingImageSendsPlainTextWithoutAStream() {
        // No file exists at this path, so share leaves out the stream and sends plain text instead
        // of failing.
        NativeShareUtil.share("Hi", "Score", "Look", "/no/such/shot.png");

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("text/plain", intent.getType());
        assertNull(intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}

package com.cydaro.unity.plugins.nativeshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeShareUtilTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
    }

    @Test
    public void sharesTextAndANullSubjectTakesTheTitle() {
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

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

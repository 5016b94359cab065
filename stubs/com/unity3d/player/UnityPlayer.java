// Stand-in for the Unity engine's player class, which the engine itself supplies to a plug-in at run time.
// The engine is not rebuilt here: this holds only what the plug-in uses, the activity the engine sets for the game.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /**
     * Stays null here until a test assigns it, since no engine code runs to set it.
     */
    public static Activity currentActivity;
}

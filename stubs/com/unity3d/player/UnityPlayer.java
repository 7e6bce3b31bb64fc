/* Stand-in for the Unity engine (stubs/, not shipped): the host that sets currentActivity and receives UnitySendMessage. */
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;
    /** Every message Unity received, in order, as {gameObject, method, message}. */
    public static final List<String[]> messages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Never delivered, unlike Unity's engine.
        messages.add(new String[] {gameObject, method, message});
    }
}

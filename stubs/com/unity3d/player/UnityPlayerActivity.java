// Stand-in for Unity's player activity (the host engine, not rebuilt here): a plain Activity, so
// LLActivity runs as an ordinary Android activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}

package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's activity, which is not in this repository: a plain
 * Activity, so that AppActivity runs on Android (here Robolectric) without the engine.
 */
public class Cocos2dxActivity extends Activity {
}

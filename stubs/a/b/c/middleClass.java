// Stand-in for the ad SDK's middle layer, an ad service not rebuilt here: it logs each call under
// the tag "middleClass", answers videos with videoReady and lets otherExit finish the game.
package a.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class middleClass {

    private static final middleClass instance = new middleClass();

    /** There is no ad network here: no video is ready unless a test says so. */
    public static boolean videoReady = false;

    private Activity activity;

    public static middleClass getInstance() {
        return instance;
    }

    public void init(Activity activity, Context context, boolean a, boolean b) {
        Log.d("middleClass", "init");
        this.activity = activity;
    }

    public void InsertAD(boolean b) {
        Log.d("middleClass", "InsertAD");
    }

    public void Video(boolean b, MiddleADCallBack callBack) {
        Log.d("middleClass", "Video");
        callBack.ADreward(videoReady);
    }

    public void onResume(Activity activity, MiddleOnCallBack callBack) {
        Log.d("middleClass", "onResume");
    }

    public void onPause(Activity activity, MiddleOnCallBack callBack) {
        Log.d("middleClass", "onPause");
    }

    public void onDestroy(MiddleOnCallBack callBack) {
        Log.d("middleClass", "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("middleClass", "onActivityResult");
    }

    public void otherExit(MiddleOnCallBack callBack) {
        Log.d("middleClass", "otherExit");
        activity.finish();
        callBack.ExitGame(true);
    }
}

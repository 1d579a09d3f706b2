// Stand-in for the game library's bridge to the engine, which is not here: it logs each call under
// the tag "GameApi".
package gamelib;

import android.app.Application;
import android.util.Log;

public class GameApi {

    public static void initAdApp(Application application) {
        Log.d("GameApi", "initAdApp");
    }

    public static void onRewardAdsSuccess(String s) {
        Log.d("GameApi", "onRewardAdsSuccess");
    }

    public static void onRewardAdsFailed(String s) {
        Log.d("GameApi", "onRewardAdsFailed");
    }
}

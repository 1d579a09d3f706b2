/*
 * Runs the game's main screen and ties it to an ad layer. onCreate reads manifest metadata, starts
 * the ad API and the middleClass singleton, and registers a callback that turns ad-slot names into
 * interstitial or rewarded-video requests. Ad results go back through GameApi. Lifecycle events,
 * the back key and activity results are passed to middleClass along with the shared onCallBack
 * listener. On most package names a support button is also laid over the screen.
 */
package com.evmevex.buin.activity;

import a.b.c.MiddleADCallBack;
import a.b.c.MiddleOnCallBack;
import a.b.c.middleClass;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import celb.work.AdManager;
import celb.work.IAdcallback;

import com.pritatec.jxqcjs.mi.R;

import gamelib.GameApi;

public class GDMainActivity extends MyMainActivity {

    /**
     * Static, so it is shared by every instance of this activity; it starts at 0, so the first
     * isFastClick call always passes.
     */
    private static long mLastClickTime = 0;
    private static final long CLICK_INTERVAL = 500;

    /**
     * This one listener is given to every middleClass lifecycle and exit call; both methods are
     * empty, so exit and code results are ignored here.
     */
    MiddleOnCallBack onCallBack = new MiddleOnCallBack() {
        @Override
        public void ExitGame(boolean exit) {

        }
        @Override
        public void FiveOnSet(String code, boolean isok) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String appkey="";
        String appchannel="";
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            appkey = appInfo.metaData.getString("UMENG_APPKEY");
            int appid = appInfo.metaData.getInt("MosAdsAppId");
            appchannel = appInfo.metaData.getString("UMENG_CHANNEL")+"_"+appid;
            GameApi.initAdApp(getApplication());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // Runs after the metadata block even when that block fails, so middleClass is initialized
        // either way.
        middleClass.getInstance().init(this,this,true,false);
        AdManager.instance().setAdCallback(new IAdcallback() {
            @Override
            public void act(String adname, String extra) {
                Log.d("unityShowAd","show广告位："+adname);
                // Success is reported right after the interstitial is requested, without waiting
                // for any ad outcome.
                if(adname.equals("intervalmainmenu")){
                    Log.d("unityShowAd","Interstitial ok");
                    middleClass.getInstance().InsertAD(false);
                    GameApi.onRewardAdsSuccess("");
                }
                   if(adname.equals("videofreecoin")){
                    Log.d("unityShowAd","videofreecoin ok");
                       // A request is dropped when it comes within 500 ms of the last accepted
                       // one.
                       if (!isFastClick()) {
                           middleClass.getInstance().Video(true, new MiddleADCallBack() {
                               @Override
                               public void ADreward(boolean ok) {
                                   if(ok){
                                       Log.d("unityShowAd","videofreecoin callback");
                                       GameApi.onRewardAdsSuccess("");
                                   }else{
                                       GameApi.onRewardAdsFailed("");
                                       // The toast shows only on a failed reward, after GameApi
                                       // has been told of the failure.
                                       Toast.makeText(GDMainActivity.this,"暂时无广告",Toast.LENGTH_SHORT).show();
                                   }
                               }
                           });
                       }
                   }
            }
        });

        // Package names ending in "mi" or "mig" get no support button; "com.pritatec.jxqcjs.mi" is
        // one of them.
        if(!getPackageName().endsWith("mi") && !getPackageName().endsWith("mig")) {
            addBtn();
        }

    }

    /**
     * Only accepted calls move the timestamp. For calls at t, t+300 and t+600 ms, the second is
     * rejected and the third is accepted, because 600 ms is at least 500 ms past t.
     */
    protected static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if ((now - mLastClickTime) < CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = now;
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        middleClass.getInstance().onResume(this,onCallBack);
    }

    @Override
    public void onPause() {
        super.onPause();
        middleClass.getInstance().onPause(this,onCallBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        middleClass.getInstance().onDestroy(onCallBack);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("unityShowAd","onKeyDown");
        // Returning true consumes the back key, so the default handling does not run; exiting is
        // left to otherExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("unityShowAd","keyCode==4");
            middleClass.getInstance().otherExit(onCallBack);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }



    public void addBtn() {//客服按钮
        Button btn = new Button(this);
        // The later height and width are raw pixel values, which give an 80×80 button set 20 px
        // from the bottom-left corner.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        btn.setBackgroundResource(R.drawable.kefu);
        layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        layoutParams.leftMargin=20;
        layoutParams.bottomMargin=20;
        layoutParams.height=80;
        layoutParams.width=80;
        // addContentView lays the button on top of the content already set, instead of replacing
        // it.
        addContentView(btn, layoutParams);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSupportDialog();
            }
        });
    }

    void showSupportDialog() {
        // The dialog cannot be cancelled, so only the OK button closes it.
        AlertDialog dialog = new AlertDialog.Builder(this)
            .setTitle("客服联系")
                .setCancelable(false)
            .setPositiveButton("OK", null)
                .setMessage("尊敬的玩家，您好，如果您有任何疑问或者投诉，请致电联系我们，我们将竭诚为您解答和服务。\n 客服QQ：123456789\n 办公时间：08:00-19:00 (全年)")
                .create();
        dialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to middleClass; super.onActivityResult is not called.
        middleClass.getInstance().onActivityResult(requestCode,
                resultCode, data);
    }


}

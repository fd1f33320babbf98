/*
 * Shows a full-screen loading image with a fade-in, then decides where the app starts. After the
 * fade and a short wait, it does one of two things. If the launching intent carries an "update"
 * extra, it routes at once. Otherwise it first downloads and parses an upgrade XML on a worker
 * thread, and shows an update dialog when the parser reports one. Routing goes through
 * navigateNext, which posts a delayed message to the main-thread handler. That handler opens the
 * guide, main or login screen and finishes this activity, and onDestroy drops any message still
 * pending.
 */
package com.share.kouxiaoer;

import app.config.AgreementUrls;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.share.kouxiaoer.ui.GuideActivity;
import com.share.kouxiaoer.ui.MainActivity;
import com.share.kouxiaoer.ui.main.my.LoginActivity;
import com.share.kouxiaoer.update2.UpdateCallback;
import com.share.kouxiaoer.update2.UpdateCompleteListener;
import com.share.kouxiaoer.update2.UpdateDialogHelper;
import com.share.kouxiaoer.update2.UpdateEntity;
import com.share.kouxiaoer.update2.UpdateFetcher;
import com.share.kouxiaoer.update2.UpdateXmlHandler;
import com.share.kouxiaoer.util.ScreenUtil;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class ActWelcome extends ShareBaseActivity {

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1000:
                    goMain();
                    break;
                case 1001:
                    goGuide();
                    break;
                case 1002:
                    goLogin();
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image view alone is the whole content view, stretched to fill the screen.
        ImageView img = new ImageView(this);
        img.setImageResource(R.drawable.loading);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        // The installed version is stored on UpdateEntity before any update check starts.
        UpdateEntity.local_version = ScreenUtil.getAppVersion(this);//获取本地APP版本
        // Opacity goes from half to full over 600 ms; the routing work only starts once this
        // animation ends.
        AlphaAnimation fadeIn = new AlphaAnimation(0.5f, 1.0f);
        fadeIn.setDuration(600);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // A further 600 ms pause follows the fade. With the 1000 ms routing delay, the
                // next screen opens roughly 2.2 s after the image appears, plus any download time.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // A non-null "update" extra skips the network check entirely and goes
                        // straight to routing.
                        if (getIntent() != null
                                && getIntent().getStringExtra("update") != null) {
                            navigateNext();
                        } else {
                            Log.i("MyApplication", "update...........");
                            checkUpdate();
                        }
                    }
                },600);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The animation is attached before the view is set as content, so the fade begins when the
        // image first draws.
        img.setAnimation(fadeIn);
        setContentView(img);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the delayed route messages and the post-fade runnable, so none of them fires
        // against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void checkUpdate() {// 检查程序更新
        // The download and parse run off the main thread; only the dialog work is moved back with
        // runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                UpdateFetcher fetcher = new UpdateFetcher();
                // Fetches the upgrade description from the upgrade XML path under the configured
                // base URL.
                String filecontent = fetcher.fetch(AgreementUrls.BASE_URL + "/Upgrade/Android.xml");
                try {
                    SAXParserFactory spf = SAXParserFactory.newInstance();
                    SAXParser sp = spf.newSAXParser();
                    XMLReader xr = sp.getXMLReader();
                    try {
                        // Turns off external general and parameter entities for this reader. A
                        // reader that rejects either feature throws, and parsing then goes on
                        // without the setting.
                        xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    } catch (Exception ignored) {
                        // the reader does not support these features
                    }
                    UpdateXmlHandler xmlHandler = new UpdateXmlHandler(new UpdateCallback() {
                        @Override
                        public void onUpdateAvailable() {
                            // The dialog must be built on the UI thread, while this callback
                            // arrives on the parse thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UpdateDialogHelper updateDialogHelper = new UpdateDialogHelper(ActWelcome.this);
                                    // Only "1" and "2" open a dialog. Any other value, null
                                    // included, opens none and routes onward directly.
                                    if (UpdateEntity.update != null && UpdateEntity.update.equals("1")) {
                                        updateDialogHelper.promptUpdate(UpdateEntity.url, UpdateEntity.des, new UpdateCompleteListener() {
                                            @Override
                                            public void onComplete() {
                                                // Routing waits until the dialog reports completion,
                                                // so the next screen never opens behind the dialog.
                                                navigateNext();
                                            }
                                        });
                                    } else if (UpdateEntity.update != null && UpdateEntity.update.equals("2")) {
                                        updateDialogHelper.offerUpdate(UpdateEntity.url, UpdateEntity.des, new UpdateCompleteListener() {
                                            @Override
                                            public void onComplete() {
                                                navigateNext();
                                            }
                                        });
                                    } else {
                                        navigateNext();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onNoUpdate() {
                            // Called on the parse thread; that is allowed because navigateNext
                            // only checks isFinishing and posts to the handler.
                            navigateNext();
                        }
                    });
                    xr.setContentHandler(xmlHandler);
                    // A null download makes the StringReader constructor throw
                    // NullPointerException, which the catch below turns into plain routing.
                    xr.parse(new InputSource(new StringReader(filecontent)));
                } catch (Exception e) {
                    com.share.uitool.base.Log.i("***下载异常***");
                    navigateNext();
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void navigateNext() {
        // Nothing is routed once the user has left this screen.
        if (isFinishing()) {
            return;
        }
        // The first-open flag wins over the login state. For example, on a fresh install with no
        // saved login, isFirstOpenApp is true, so message 1001 opens the guide after 1000 ms.
        if (getShareApplication().isFirstOpenApp(this)) {
            handler.sendEmptyMessageDelayed(1001, 1000);
        } else {
            if (getShareApplication().isLogin(this)) {
                handler.sendEmptyMessageDelayed(1000, 1000);
            } else {
                handler.sendEmptyMessageDelayed(1002, 1000);
            }
        }
    }

    private void goMain() {
        // Opens the main screen and finishes this one with the exit transition.
        startActivityAndFinish(MainActivity.class,true);
    }

    private void goLogin() {
        Intent intent=new Intent(this,LoginActivity.class);
        // Tells the login screen to continue to the main screen after a successful login.
        intent.putExtra("isToMain",true);
        startActivity(intent);
        finish();
    }

    private void goGuide() {
        startActivity(new Intent(this, GuideActivity.class));
        finish();
        // The flag is cleared only after the guide starts, so every later launch skips the guide
        // and goes to main or login.
        getShareApplication().setFirstOpenApp(this, false);
    }
}

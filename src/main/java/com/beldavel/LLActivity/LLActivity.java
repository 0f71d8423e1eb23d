/*
 * Hosts the Unity player activity and gives the game static entry points to read referrer data,
 * switch debug logging, and show popups and toasts. onCreate publishes the instance in
 * selfInstance and creates the listener list and the visibility callback proxy, so the static
 * entry points and AddHandler rely on onCreate having run first. Lifecycle events are forwarded to
 * registered listeners. onStop and onRestart together report leaving and returning to the
 * foreground through the shared static proxy. Popups map parallel title and callback arrays onto
 * the dialog's positive, negative and neutral buttons, and each button's callback runs through its
 * own proxy.
 */
package com.beldavel.LLActivity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.beldavel.LLActivity.util.ActivityListener;
import com.beldavel.LLActivity.util.LLCustomDebug;
import com.beldavel.LLActivity.util.LLInterfaces;
import com.beldavel.LLActivity.util.BeldaVelCallbackProxy;
import com.mili.sdk.AppUtils;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;
import java.util.Vector;

public class LLActivity extends UnityPlayerActivity {

  private static final String ANDROID_APP_SCHEME = "android-app";
  private static final String TAG = "LLActivity";
  private static final String HTTPS_SCHEME = "https";
  private static final String HTTP_SCHEME = "http";
  private static final String GOOGLE_QUICK_SEARCH_PACKAGE = "com.google.android.googlequicksearchbox";
  private static final String APP_CRAWLER_PACKAGE = "com.google.appcrawler";


  /**
   * Set in onCreate and never cleared, so it is null only before the first onCreate; the static
   * getters dereference it without a null check.
   */
  public static LLActivity selfInstance = null;
  String currentAppVersion = "";
  boolean isReferrerInfoValid = false;
  String onlineAppVersion = "";
  String referrerInfo = "";
  String referrerScheme = "";
  String referrerString = "";
  /**
   * Created in onCreate; the lifecycle forwarders iterate over a fresh Vector copy each time, so
   * adding or removing listeners during a callback does not disturb the loop.
   */
  private List<LLInterfaces.ILLActivityListener> handlers;
  /**
   * Static and replaced by a new proxy on every onCreate, so a callback registered through
   * LLActivitySetCallbackChangeVisibleState before a recreate is not carried over.
   */
  private static BeldaVelCallbackProxy callbackChangeVisibleState;

  /**
   * Set by onStop when the app is no longer in the foreground, and cleared by onRestart, which
   * reports the return only if this flag was set.
   */
  boolean isBackground;

  /**
   * Indexes into the buttonTitles and callbacks arrays, not AlertDialog's BUTTON_* constants: slot
   * 0 is positive, 1 negative, 2 neutral.
   */
  static class LLButtonOnPopup {
    public static final int Negative = 1;
    public static final int Neutral  = 2;
    public static final int Positive = 0;
  }

  public LLActivity() {
    AppUtils.Log(TAG, "LLActivity");
  }

  public static boolean LLActivityGetIsReferrerInfoValid() {
    AppUtils.Log(TAG, "LLActivityGetIsReferrerInfoValid");
    return getSelfInstance().isReferrerInfoValid;
  }

  public static String LLActivityGetReferrerInfo() {
    AppUtils.Log(TAG, "LLActivityGetReferrerInfo");
    return getSelfInstance().referrerInfo;
  }

  public static String LLActivityGetReferrerScheme() {
    AppUtils.Log(TAG, "LLActivityGetReferrerScheme");
    return getSelfInstance().referrerScheme;
  }

  public static String LLActivityGetReferrerString() {
    AppUtils.Log(TAG, "LLActivityGetReferrerString");
    return getSelfInstance().referrerString;
  }

  private boolean isNeedToUpdate() {
    AppUtils.Log(TAG, "isNeedToUpdate");
    return false;
  }

  public static boolean LLActivityIsNeedToUpdate() {
    AppUtils.Log(TAG, "LLActivityIsNeedToUpdate");
    return false;
  }

  public static void LLActivityProcessReferrer() {
    AppUtils.Log(TAG, "LLActivityProcessReferrer");
    getSelfInstance().ProcessReferrer();
  }

  /**
   * Must run after onCreate, because the proxy it writes to is only created there.
   */
  public static void LLActivitySetCallbackChangeVisibleState(ILLLibSetCallback callback) {
    AppUtils.Log(TAG, "LLActivitySetCallbackChangeVisibleState");
    callbackChangeVisibleState.setCallback(callback, BeldaVelCallbackProxy.HandlerMode.SaveThread);
  }

  public static void LLActivitySetDebugEnable(boolean isDebug) {
    AppUtils.Log(TAG, "LLActivitySetDebugEnable", isDebug);
    LLCustomDebug.setEnable(isDebug);
  }

  public static void LLActivityShowPopup(String title, String text, boolean isCancelable, String[]buttonTitles,
                                              ILLLibSetCallback positiveCallback, ILLLibSetCallback negativeCallback, ILLLibSetCallback neutralCallback, boolean existEmoji) {
    AppUtils.Log(TAG, "LLActivityShowPopup", title, text, isCancelable, buttonTitles, positiveCallback, negativeCallback, neutralCallback, existEmoji);
    if (getSelfInstance() != null) {
      // The game calls from its own thread; the dialog is built and shown on the UI thread.
      getSelfInstance().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          // The callbacks array is built in slot order positive, negative, neutral to match
          // LLButtonOnPopup, even though the parameters arrive in that same order.
          getSelfInstance().showPopup(title, text, isCancelable, buttonTitles, new ILLLibSetCallback[]{positiveCallback, negativeCallback, neutralCallback}, existEmoji);
        }
      });
    }
  }

  public static void LLActivityShowToast(String mes) {
    AppUtils.Log(TAG, "LLActivityShowToast", mes);
    if (getSelfInstance() != null) {
      getSelfInstance().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          getSelfInstance().showToast(mes);
        }
      });
    }
  }

  private String getCurrentAppVersion() {
    AppUtils.Log(TAG, "getCurrentAppVersion");
    // The looked-up version is cached in the field; on failure "1.0" is returned without caching,
    // so the next call tries the lookup again.
    if (currentAppVersion.isEmpty()) {
      try {
        android.content.pm.PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        currentAppVersion = pInfo.versionName;
      } catch (Exception exception) {
        LLCustomDebug.logDebug(TAG, "Fail to get online current app version: " + exception.getMessage());
        return "1.0";
      }
    }
    LLCustomDebug.logDebug(TAG, "Current version: " + currentAppVersion);
    return currentAppVersion;
  }

  private DialogInterface.OnClickListener getDialogClickListener(final ILLLibSetCallback [] callbacks) {
    AppUtils.Log(TAG, "getDialogClickListener");
    final BeldaVelCallbackProxy positiveButtonProxy = new BeldaVelCallbackProxy();
    final BeldaVelCallbackProxy neutralButtonProxy  = new BeldaVelCallbackProxy();
    final BeldaVelCallbackProxy negativeButtonProxy = new BeldaVelCallbackProxy();

    // A null array gives no callbacks at all, and entries past index 2 are ignored; every proxy is
    // created either way, so onClick always has one to pick.
    int len  = (callbacks != null) ? callbacks.length : 0;
    for (int i = 0; i < len; ++i) {
      if (i == LLButtonOnPopup.Positive) {
        positiveButtonProxy.setCallback(callbacks[i], BeldaVelCallbackProxy.HandlerMode.SaveThread);
      } else if (i == LLButtonOnPopup.Negative) {
        negativeButtonProxy.setCallback(callbacks[i], BeldaVelCallbackProxy.HandlerMode.SaveThread);
      } else if (i == LLButtonOnPopup.Neutral) {
        neutralButtonProxy.setCallback(callbacks[i], BeldaVelCallbackProxy.HandlerMode.SaveThread);
      }
    }

    return new DialogInterface.OnClickListener() {
      @Override
      public void onClick(final DialogInterface dialog, final int button) {
        BeldaVelCallbackProxy proxy = null;
        if (button == AlertDialog.BUTTON_POSITIVE) {
          LLCustomDebug.logDebug(TAG, "BUTTON_POSITIVE click");
          proxy = positiveButtonProxy;
        } else if (button == AlertDialog.BUTTON_NEUTRAL) {
          LLCustomDebug.logDebug(TAG, "BUTTON_NEUTRAL click");
          proxy = neutralButtonProxy;
        } else if (button == AlertDialog.BUTTON_NEGATIVE) {
          LLCustomDebug.logDebug(TAG, "BUTTON_NEGATIVE click");
          proxy = negativeButtonProxy;
        }

        if (proxy != null) {
          proxy.OnCallback();
        }
      }
    };
  }

  private String getOnlineAppVersion() {
    LLCustomDebug.logDebug(TAG, "Online version: " + onlineAppVersion);
    AppUtils.Log(TAG, "getOnlineAppVersion3", onlineAppVersion);
    return onlineAppVersion;
  }

  public static LLActivity getSelfInstance() {
    AppUtils.Log(TAG, "getSelfInstance");
    return selfInstance;
  }

  /**
   * Returns false only when some process of foreground importance lists this package; a missing
   * ActivityManager, a null process list, or no match all count as background and return true.
   */
  private static boolean isBackgroundRunning(Context context) {
    AppUtils.Log(TAG, "isBackgroundRunning");
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (activityManager != null) {
      List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
      if (processInfos != null) {
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
          if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            if (processInfo.pkgList != null) {
              for (String activeProcess : processInfo.pkgList) {
                if (activeProcess.equals(context.getPackageName())) {
                  LLCustomDebug.logDebug(TAG, "isBackgroundRunning: false");
                  return false;
                }
              }
            }
          }
        }
      }
    }

    return true;
  }

  private void showToast(final String mes) {
    AppUtils.Log(TAG, "showToast", mes);
    // selfInstance is the context, so this must run after onCreate; the runOnUiThread wrapper in
    // LLActivityShowToast puts it on the UI thread.
    Toast.makeText(selfInstance, mes, Toast.LENGTH_SHORT).show();
  }

  public void AddHandler(ActivityListener listener){
    AppUtils.Log(TAG, "AddHandler", listener);
    handlers.add(listener);
  }

  public void AddHandler(LLInterfaces.ILLActivityListener listener){
    AppUtils.Log(TAG, "AddHandler", listener);
    handlers.add(listener);
  }

  public void ProcessReferrer() {
    AppUtils.Log(TAG, "ProcessReferrer");

    // On API 22 and above this reaches the framework's referrer; below that the override reads the
    // launch intent extras.
    Uri referrerUri = getReferrer();

    // Only the scheme and the validity flag are reset here; referrerString and referrerInfo keep
    // values from an earlier call when there is no referrer or the scheme is not handled.
    referrerScheme = "";
    isReferrerInfoValid = false;

    if (referrerUri != null) {
      referrerString = referrerUri.toString();

      // Any non-null referrer starts out valid. A scheme other than http, https or android-app
      // stays valid with only referrerString updated and an empty scheme.
      isReferrerInfoValid = true;
      if (HTTP_SCHEME.equals(referrerUri.getScheme()) ||
          HTTPS_SCHEME.equals(referrerUri.getScheme())) {
        referrerInfo = referrerUri.getHost();
        referrerScheme = referrerUri.getScheme();
      } else if (ANDROID_APP_SCHEME.equals(referrerUri.getScheme())) {
        referrerInfo = referrerUri.getHost();
        referrerScheme = referrerUri.getScheme();
        // For android-app referrers the authority is the referring package
        String pkgID   = referrerUri.getAuthority();
        // Only an authority equal to the crawler package marks the referrer invalid; for any other
        // authority, including the search app, referrerInfo is replaced by the package taken from
        // the authority.
        if (!GOOGLE_QUICK_SEARCH_PACKAGE.equals(pkgID) && APP_CRAWLER_PACKAGE.equals(pkgID)) {
          isReferrerInfoValid = false;
        } else {
          referrerInfo = pkgID;
        }
      }
    }
  }

  public void RemoveHandler(LLInterfaces.ILLActivityListener listener) {
    AppUtils.Log(TAG, "RemoveHandler");
    handlers.remove(listener);
  }

  @Override
  public Uri getReferrer() {
    AppUtils.Log(TAG, "getReferrer");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
      return super.getReferrer();
    } else {
      Intent intent = getIntent();

      // A launch intent with no extras yields null before either referrer extra is consulted.
      Bundle extras = intent.getExtras();
      if (extras == null) {
        return null;
      }

      // EXTRA_REFERRER is read as a Uri first; only when it is absent is the string form
      // EXTRA_REFERRER_NAME parsed.
      Uri referrer = (Uri) extras.get(Intent.EXTRA_REFERRER);
      if (referrer != null) {
        return referrer;
      }

      String referrerName = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
      if (referrerName != null) {
        try {
          return Uri.parse(referrerName);
        } catch (ParseException exception) {
          LLCustomDebug.logDebug(TAG, "Uri parsing error: " + exception.getMessage());
        }
      }
      return null;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    AppUtils.Log(TAG, "onActivityResult", requestCode, resultCode, data);
    LLCustomDebug.logDebug(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data + ")");
    // The superclass sees the result before the listeners, and each listener receives the same
    // arguments.
    super.onActivityResult(requestCode, resultCode, data);
    for (LLInterfaces.ILLActivityListener handler : new Vector<>(handlers)) {
      handler.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    AppUtils.Log(TAG, "onCreate", bundle);
    super.onCreate(bundle);

    {
      View decorView = getWindow().getDecorView();
      // The existing visibility flags are ORed in, so flags already set on the decor view are kept
      // alongside the fullscreen and hidden-navigation ones.
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
          | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
          | decorView.getSystemUiVisibility());
    }

    // These three assignments must precede any static entry point or AddHandler call, all of which
    // dereference them.
    LLActivity.selfInstance = this;
    handlers = new Vector<LLInterfaces.ILLActivityListener>();
    callbackChangeVisibleState = new BeldaVelCallbackProxy();

    LLCustomDebug.logDebug(TAG, "Start LLActivity");
  }

  @Override
  public void onDestroy() {
    AppUtils.Log(TAG, "onDestroy");
    // Listeners hear onDestroy, then are dropped before the superclass teardown. selfInstance
    // still points at this activity afterwards.
    for (LLInterfaces.ILLActivityListener handler : new Vector<>(handlers)) {
      handler.onDestroy();
    }
    handlers.clear();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    AppUtils.Log(TAG, "onPause");
    // The superclass is paused before the listeners are told.
    super.onPause();
    for (LLInterfaces.ILLActivityListener handler : new Vector<>(handlers)) {
      handler.onPause();
    }
  }

  @Override
  protected void onRestart() {
    AppUtils.Log(TAG, "onRestart");
    if (isBackground) {
      LLCustomDebug.logDebug(TAG, "isBackgroundRunning: false");
      isBackground = false;
      // The true argument signals the return to the foreground, pairing with the false sent from
      // onStop.
      callbackChangeVisibleState.OnCallback(true);
    }
    super.onRestart();
  }

  @Override
  public void onResume() {
    AppUtils.Log(TAG, "onResume");
    super.onResume();
    // Iterates over a copy, since a listener may remove itself while being called.
    for (LLInterfaces.ILLActivityListener handler : new Vector<>(handlers)) {
      handler.onResume();
    }
  }

  @Override
  protected void onStop() {
    AppUtils.Log(TAG, "onStop");
    // The listeners hear onStop after the superclass. The background check runs last, so the
    // visibility callback fires after them.
    super.onStop();
    for (LLInterfaces.ILLActivityListener handler : new Vector<>(handlers)) {
      handler.onStop();
    }
    // Reports going to the background; onRestart reports the return.
    if (isBackgroundRunning(this)) {
      isBackground = true;
      callbackChangeVisibleState.OnCallback(false);
    }
  }

  void showPopup(String title, String text, boolean isCancelable, String[] buttonTitles,
                 ILLLibSetCallback[] callbacks, final boolean existEmoji) {
    AppUtils.Log(TAG, "showPopup", title, text, isCancelable, buttonTitles, callbacks, existEmoji);
    // One listener is shared by all three buttons; it tells them apart by the button code
    // AlertDialog passes in.
    final DialogInterface.OnClickListener listener = getDialogClickListener(callbacks);
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
    dialogBuilder.setCancelable(isCancelable);
    if (text != null) {
      dialogBuilder.setMessage(text);
    }
    if (title != null && !title.isEmpty()) {
      dialogBuilder.setTitle(title);
    }
    int len = (buttonTitles != null) ? buttonTitles.length : 0;
    for (int i = 0; i < len; ++i) {
      // Null or empty titles leave that button out; for example {"OK", "", "Later"} gives a
      // positive OK and a neutral Later but no negative button, and the negative callback cannot
      // fire.
      if (buttonTitles[i] != null && !buttonTitles[i].isEmpty()) {
        if (i == LLButtonOnPopup.Positive) {
          dialogBuilder.setPositiveButton(buttonTitles[i], listener);
        } else if (i == LLButtonOnPopup.Negative) {
          dialogBuilder.setNegativeButton(buttonTitles[i], listener);
        } else if (i == LLButtonOnPopup.Neutral) {
          dialogBuilder.setNeutralButton(buttonTitles[i], listener);
        }
      }
    }
    AlertDialog dialog = dialogBuilder.create();
    // The buttons exist only once the dialog is shown, so styling is applied in onShow rather than
    // on the builder.
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialog) {
        Button positive = ((AlertDialog)dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        if (positive != null) {
          // Clearing the transformation method shows the positive title exactly as given rather
          // than transformed, and existEmoji switches its typeface to bold.
          positive.setTransformationMethod(null);
          int style = (existEmoji) ? Typeface.BOLD : Typeface.NORMAL;
          positive.setTypeface(Typeface.DEFAULT, style);
        }
      }
    });
    dialog.show();
  }
}

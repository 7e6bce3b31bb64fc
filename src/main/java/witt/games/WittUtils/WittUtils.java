package witt.games.WittUtils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Util 클래스
 */
public class WittUtils {
    public static String TAG = "WittUtils";

    /**
     * 현재 액티비티를 반환한다.
     * @return Activity
     */
   public static Activity getCurrentActivity(){
      // Holds the activity Unity last registered. It can be null before Unity sets it, so callers
      // such as runSafelyOnUiThread check for null.
      return UnityPlayer.currentActivity;
    }

    /**
     * Needs a current activity. It returns the root content view of that activity.
     */
    public static View getCurrentActivityView(){
        return getCurrentActivity().findViewById(android.R.id.content);
    }

    /**
     * JsonString 을 Map객체로 변환한다.
     * @param jsonStr json 문자열
     * @return Map 객체
     */
    public static Map<String, Object> jsonStrToMap(String jsonStr) {
        // This empty map is returned when parsing throws. Gson returns null for null or blank
        // input, so the result can also be null.
        Map<String, Object> map = new HashMap<>();

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic Map<String, Object> type, which a
        // plain class literal would lose at runtime.
        Type type = new TypeToken<Map<String, Object>>() {}.getType();

        try {
            map = gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * json 문자열을 Bundle 객체로 변환한다.
     * @param jsonStr json 문자열
     * @return bundle 결과값
     */
    public static Bundle jsonToBundle(String jsonStr) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, Object>>() {}.getType();

        try {
            // With Object targets, Gson reads every JSON number as Double, so {"n":5} arrives as
            // 5.0 and goes to putDouble. Nested objects and arrays arrive as Map and List, and
            // are stored as their JSON text.
            Map<String, Object> map = gson.fromJson(jsonStr, type);

            for(Map.Entry<String, Object> param : map.entrySet()){
                String key = param.getKey();
                Object object = param.getValue();

                // A JSON null value matches no branch below and is skipped.
                Log.d(TAG, "key:" + key + " value :" + object);
                if(object instanceof String) {
                    String value = (String)object;
                    // Empty strings are left out of the bundle entirely.
                    if(!value.isEmpty()) {
                        bundle.putString(key, value);
                    }
                }else if(object instanceof Integer){
                    int value = (Integer)object;
                    bundle.putInt(key, value);
                }else if(object instanceof Boolean){
                    bundle.putBoolean(key, (Boolean) object);
                }else if(object instanceof Double){
                    bundle.putDouble(key, (Double) object);
                }else if(object instanceof Float){
                    bundle.putFloat(key, (Float) object);
                }else if(object instanceof Long) {
                    bundle.putLong(key, (long) object);
                }else if( object instanceof List){
                    JSONArray array = new JSONArray((List<?>)object);
                    bundle.putString(key, array.toString());
                }else if(object instanceof Map){
                    JSONObject obj = new JSONObject((Map<?, ?>)object);
                    bundle.putString(key, obj.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bundle holds whatever was added before any failure, and it is empty on a parse
        // error.
        return bundle;
    }

    /**
     * json 객체를 bundle 객체로 변환한다.
     * @param object json 객체
     * @return bundle 객체
     * @throws JSONException 예외사항 처리
     */
    public static Bundle DictoBundle(JSONObject object) throws JSONException {
        // org.json keeps numbers as Integer, Long or Double, so the numeric branches below match
        // directly. Nested arrays and objects are stored as their JSON text. JSONObject.NULL
        // matches no branch and is skipped.
        Iterator<String> keysItr = object.keys();
        Bundle bundle = new Bundle();
        while(keysItr.hasNext()) {
            String key = keysItr.next();
            // Throws JSONException to the caller. Nothing is caught in this method.
            Object value = object.get(key);

            if( value instanceof Integer){
                bundle.putInt(key, (int) value);
            }else if( value instanceof Boolean){
                bundle.putBoolean(key, (Boolean) value);
            }else if( value instanceof Double){
                bundle.putDouble(key, (Double) value);
            }else if( value instanceof Float){
                bundle.putFloat(key, (Float) value);
            }else if( value instanceof Long){
                bundle.putLong(key, (long) value);
            }else if( value instanceof String){
               bundle.putString(key, (String) value);
            }else if( value instanceof JSONArray){
                JSONArray array = (JSONArray)value;
                bundle.putString(key, array.toString());
            }else if( value instanceof JSONObject){
                JSONObject obj = (JSONObject)value;
                bundle.putString(key, obj.toString());
            }
        }


        return bundle;
    }

    /**
     * UI 스레드에서 콜백을 실행한다.
     * @param runner 수행할 함수 콜백
     */
    public static void runSafelyOnUiThread(final Runnable runner) {
        Activity activity = WittUtils.getCurrentActivity();
        // Without a current activity the callback is dropped after logging, and it never runs.
        if (activity == null) {
            Log.e(TAG, "runSafelyOnUiThread");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Exceptions from the callback are printed instead of being rethrown on the UI
                // thread.
                try {
                    runner.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 액티비티에서 UI 스레드 콜백을 실행한다.
     * @param activity 실행할 액티비티 객체
     * @param runner 수행할 콜백함수
     */
    public static void runSafelyOnUiThread(final Activity activity, final Runnable runner) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    runner.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 액티비티에서 메인 스레드 콜백을 실행한다.
     * @param activity 실행할 액티비티 객체
     * @param runner 수행할 콜백함수
     */
    public static void runSafelyOnMainThread(final Activity activity, final Runnable runner) {
        // Behaves the same as runSafelyOnUiThread(Activity, Runnable), since the activity's UI
        // thread is the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    runner.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 작업 스레드가 Main 스레드가 맞는지 확인한다.
     * @return Main 스레드 여부
     */
    public static boolean isMainThread()
    {
        // True only when called on the thread that owns the main Looper.
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    /**
     * 현재 프로세스가 Foreground에 있는지 확인한다.
     * @return Foreground 여부
     */
    protected static boolean isCurrentProcessInForeground() {
        // If the lookup below fails, the importance check reads whatever this fresh object holds.
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        try {
            ActivityManager.getMyMemoryState(appProcessInfo);
        } catch (Throwable e) {
            // 조회 실패 시 기본 importance 값으로 판단
        }

        // A visible but unfocused process also counts as foreground.
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
    }


    /**
     * Unity로 메시지 전달한다.
     * @param objName Object Name
     * @param fun Function 이름
     * @param params 전달 파라미터
     */
    public static void SendMsgToUnity(String objName, String fun, String params){
        // Logs every message with its parameters before sending it to Unity.
        Log.d(TAG, String.format("Java objName:%s fun:%s params:%s", objName, fun, params));
        // objName must match a GameObject in the loaded scene, and fun a method on it.
        UnityPlayer.UnitySendMessage(objName, fun, params);
    }

    /**
     * meta-data에서 maxSdkKey를 가져온다.
     * @return SDK 키, 메타데이터가 없으면 null
     */
    static String retrieveSdkKey() {
        // With no current activity the metadata cannot be read, so null is returned.
        Context context = getCurrentActivity();
        if ( context == null )
        {
            return null;
        }

        Bundle metaData = retrieveMetadata(context.getApplicationContext());
        if ( metaData != null )
        {
            String key = metaData.getString( "applovin.sdk.key" );

            // A missing key becomes "". This lets callers tell "no key" ("") apart from "no
            // metadata" (null).
            if ( key == null )
            {
                key = "";
            }

            return key;
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns null on any lookup failure and when the application declares no meta-data.
     */
    private static Bundle retrieveMetadata(final Context context) {
        Bundle metaData = null;
        try {
            final ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);

            metaData = ai.metaData;
        } catch (Throwable th) {
            // 조회 실패 시 null 반환
        }

        return metaData;
    }

    public static String GetVersion(){
        String sdkVer = "WittGames";
        String version = "1.0.0";
        // For example, this yields "WittGames 1.0.0".
        sdkVer = String.format("%s %s", sdkVer, version);
        return sdkVer;
    }
}

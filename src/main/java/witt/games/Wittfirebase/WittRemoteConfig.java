/*
 * Reads a list of Remote Config keys sent from Unity, sets up Firebase Remote Config once, and
 * sends the current string value of each key back to Unity as one JSON object. initremoteConfig
 * parses the keys and calls getInstance, which creates the single instance and runs init only on
 * the first call. init applies fetch settings, loads the XML defaults and starts a fetch, and each
 * completion calls ParseAndSendDefaultValue. Unity can therefore receive the key map twice: once
 * after the defaults load and once after the fetch finishes.
 */
package witt.games.Wittfirebase;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import witt.games.WittUtils.WittUtils;

public class WittRemoteConfig {

    private static WittRemoteConfig instance = null;
    public static String TAG = "WittFirebase_RemoteConfig";
    public FirebaseAnalytics mFirebaseAnalytics;

    private boolean canDebug = false;

    List<String> keyList = new ArrayList<String>();

    WittRemoteConfig(){}

    /**
     * WittRemoteConfig 인스턴스 생성
     * @param list Remote config 키 목록
     * @return WittRemoteConfig instance
     */
    public static WittRemoteConfig getInstance(List<String> list){
        // Later calls return the existing instance and ignore their list, so keys passed on a
        // second initialization never reach keyList.
        if(instance == null)
        {
            instance = new WittRemoteConfig();
            instance.init(list);
        }
        return instance;
    }

    public void init(List<String> list){
        // An empty list returns before Firebase is touched, yet the instance is already stored, so
        // nothing is sent and later calls do not retry.
        if(list.size() <= 0){
            return;
        }
        for(int i = 0 ; i <list.size(); i++){
            keyList.add(list.get(i));
        }
        Log.d(TAG, "init");
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(WittUtils.getCurrentActivity().getApplicationContext());

        // Get Remote config instance
        FirebaseRemoteConfig mFirebaseRemoteconfig = FirebaseRemoteConfig.getInstance();

        String installationId = mFirebaseAnalytics.getFirebaseInstanceId();
        Log.d(TAG, "firebase installId :"+ installationId.toString());

        // set Remote config settings
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .setFetchTimeoutInSeconds(3)
                .build();
        mFirebaseRemoteconfig.setConfigSettingsAsync(configSettings);

        // set Remote config default Values
        mFirebaseRemoteconfig
                .setDefaultsAsync(R.xml.remote_config_defaults)
                .addOnCompleteListener(WittUtils.getCurrentActivity(), task -> {
                    mFirebaseRemoteconfig.activate();
                    ParseAndSendDefaultValue();
                });

        // get fetch start

        Log.d(TAG, "fetchAndActivate start ");
        // Within the 3600-second minimum interval, fetches are served from the cache, and each
        // network fetch gives up after 3 seconds.
        mFirebaseRemoteconfig.fetchAndActivate()
                .addOnCompleteListener(WittUtils.getCurrentActivity(), task -> {
                    Log.d(TAG, "Config task: " + task.toString());
                    ParseAndSendDefaultValue();

                });

    }

    public void ParseAndSendDefaultValue(){
        // Get Remote config instance
        FirebaseRemoteConfig mFirebaseRemoteconfig = FirebaseRemoteConfig.getInstance();

        Map<String, String> map = new HashMap<String,String>();

        mFirebaseRemoteconfig.getAll();
        // The map is keyed by name, so a key listed twice in keyList becomes one entry.
        for(int i = 0; i < keyList.size(); i++ ){
            String key = keyList.get(i);
            String value = mFirebaseRemoteconfig.getString(keyList.get(i));
            map.put(key, value);
            Log.d(TAG, "Remote Update Key  : "+key+" Value: "+ value);
        }

        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String jsonString = gson.toJson(map);
        Log.d(TAG, "Config params default value:" + jsonString );

        WittUtils.SendMsgToUnity("WittLibs","RemoteConfigDelegate",jsonString);
    }


    /* 이하 Unity 연동 처리 관련 */

// Remote config initialize 함수
    public static void initremoteConfig(String configStr){
        Log.d(TAG, "initremoteConfig  configStr" + configStr);
        // A JSON string such as {"Keys":["coins","level"]} produces the key list [coins, level].
        RemoteConfig config = new Gson().fromJson(configStr, RemoteConfig.class);
        List<String> list = new ArrayList<String>();
        for(int i = 0 ; i < config.Keys.length;i++){
            list.add(config.Keys[i]);
        }
        WittRemoteConfig.getInstance(list);
    }


    public static class RemoteConfig {
        public String[] Keys = {""};
    }
}

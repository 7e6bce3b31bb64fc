package witt.games.Wittfirebase;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.EnumMap;
import java.util.Map;

import witt.games.WittUtils.WittUtils;

/**
 * Firebase 관련 클래스
 */
public class WittFirebase {

    /**
     * Created lazily on the first getInstance call, so init runs only once.
     */
    private static WittFirebase instance = null;
    public static String TAG = "WittFirebase";
    /**
     * Static and shared by every path that logs. It is set only by init.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;

    private boolean canDebug = false;



    WittFirebase(){}

    /**
     * WittFirebase 인스턴스 생성
     * @return firFirebase instance
     */
    public static WittFirebase getInstance(){
        if(instance == null)
        {
            instance = new WittFirebase();
            instance.init();
        }
        return instance;
    }

    /**
     * Needs a current activity, because the application context is taken from it.
     */
    public void init(){
        Log.d(TAG, "init");
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(WittUtils.getCurrentActivity().getApplicationContext());
    }

    /**
     * firebase 디버깅 여부 셋팅
     * @param _bDebug 디버깅 여부
     */
    public void setDebug_inter(boolean _bDebug){
        this.canDebug = _bDebug;
    }

    public boolean getDebug() {
        return this.canDebug;
    }

    /**
     * firebase를 이벤트만 전송한다.
     * @param eventName 이벤트 명
     */
    public void logEvent_inner(String eventName){
        Bundle bundle = new Bundle();
        // The bundle is always empty here, so only the event name carries information.
        if(canDebug) {
            Log.d(TAG, "Bundle:" + bundle.toString());
        }
        WittFirebase.getInstance();
        mFirebaseAnalytics.logEvent(eventName,bundle);
    }

    /**
     * firebase에 이벤트와 번들을 전송한다.
     * @param eventName 이벤트 명
     * @param bundle 전달 데이터
     */
    public void logEvent_inner(String eventName, Bundle bundle){
        WittFirebase.getInstance();
        mFirebaseAnalytics.logEvent(eventName,bundle);
    }


    /* 이하 Unity 연동 처리 관련 */
    /**
     * 유니티에서 Firebase 디버깅 여부 셋팅
     * @param _bDebug 디버깅 여부
     */
    public static void setDebug(boolean _bDebug){
        Log.d(TAG, "Call Java setDebug");
        WittFirebase firebase = WittFirebase.getInstance();
        firebase.setDebug_inter(_bDebug);
    }

    /**
     * 유니티에서 firebase 이벤트 전송
     * @param eventName 이벤트명
     * @param jsonstring json 문자열
     */
    public static void logEvent(String eventName, String jsonstring){
        WittFirebase firebase = WittFirebase.getInstance();
        // Raw input is logged only in debug mode, while the converted bundle below is always
        // logged.
        if(firebase.getDebug()){
            Log.d(TAG, "Java EventName:" + eventName + "  jsonstring:" + jsonstring.toString());
        }
        // Numbers in the JSON reach Firebase as doubles, and nested values as their JSON text.
        Bundle bundle = WittUtils.jsonToBundle(jsonstring);
        Log.d(TAG, "Java Bundle:" + bundle.toString());

        firebase.logEvent_inner(eventName, bundle);
    }

    /**
     * Firebase 이벤트 전송
     * @param name 이벤트명
     */
    public static void logEvent(String name){
        WittFirebase firebase = WittFirebase.getInstance();
        firebase.logEvent_inner(name);
    }

    /**
     * Firebase 이벤트/번들 전송
     * @param name 이벤트명
     * @param bundle 데이터 전달
     */
    public static void logEvent(String name, Bundle bundle){
        WittFirebase firebase = WittFirebase.getInstance();
        firebase.logEvent_inner(name, bundle);
    }

// Firebase initialize 함수
    public static void initfirebase(){
        // Only forces creation of the singleton, which obtains FirebaseAnalytics.
        WittFirebase.getInstance();
    }

    /**
     * GDPR 관련 설정(넣을 파라미터 추가될 시 수정)
     * @param status 동의 여부
     */
    public static void setConsent(boolean status) {
        // All four consent types are always set together to the same status.
        if (status) {
            Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentMap =
                    new EnumMap<>(FirebaseAnalytics.ConsentType.class);
            consentMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
            consentMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
            consentMap.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.GRANTED);
            consentMap.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.GRANTED);
            // Ensures mFirebaseAnalytics is initialized before setConsent is called.
            WittFirebase.getInstance();
            mFirebaseAnalytics.setConsent(consentMap);
        }else{
            Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentMap =
                    new EnumMap<>(FirebaseAnalytics.ConsentType.class);
            consentMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.DENIED);
            consentMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.DENIED);
            consentMap.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.DENIED);
            consentMap.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.DENIED);
            WittFirebase.getInstance();
            mFirebaseAnalytics.setConsent(consentMap);
        }
    }

}

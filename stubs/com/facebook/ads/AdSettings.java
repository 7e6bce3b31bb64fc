/* Stand-in for Facebook Audience Network's ad settings (stubs/, not shipped). */
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {
    }
}

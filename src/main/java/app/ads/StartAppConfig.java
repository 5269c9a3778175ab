package app.ads;

/**
 * Holds the StartApp app ID
 */

public class StartAppConfig {

    /**
     * Passed to StartAppSDK.init only when the ads resource string is "2".
     */
    public static String startAppId = "0";
}

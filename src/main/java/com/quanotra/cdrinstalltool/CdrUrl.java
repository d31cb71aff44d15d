/*
 * Builds the camera's web addresses as string constants: the first group are complete http URLs on
 * CDR_HOST at port 8080, while the PHASE2 group hold only the port and a path, with no scheme or
 * host.
 */
package com.quanotra.cdrinstalltool;

public class CdrUrl
{
    public static final String CDR_URL_PORT = ":8080";
    public static final String URL_PREFIX_HTTP = "http://";
    /** The camera's host; the system property com.quanotra.camera.host points it elsewhere. */
    public static final String CDR_HOST = System.getProperty("com.quanotra.camera.host", "camera.example");
    /**
     * All full URLs are joined once when the class loads, so the host property must be set before
     * then to take effect.
     */
    public static final String CDR_HOME_PAGE = URL_PREFIX_HTTP + CDR_HOST + CDR_URL_PORT;
    public static final String CDR_LIVE_VIEW = URL_PREFIX_HTTP + CDR_HOST + CDR_URL_PORT + "/live-view";
    public static final String CDR_AI_SETTING = URL_PREFIX_HTTP + CDR_HOST + CDR_URL_PORT + "/ai-setting";
    public static final String CDR_HEALTH_CHECK = URL_PREFIX_HTTP + CDR_HOST + CDR_URL_PORT + "/health-check";
    public static final String CDR_APN_SETTING = URL_PREFIX_HTTP + CDR_HOST + CDR_URL_PORT + "/apn-setting";
    public static final String CDR_PHASE2_LIVE_VIEW = CDR_URL_PORT + "/live-view-native";
    public static final String CDR_PHASE2_STOP_LIVE_VIEW = CDR_URL_PORT + "/stop-live";
    public static final String CDR_PHASE2_HEALTH_CHECK = CDR_URL_PORT + "/health-check";
    public static final String CDR_PHASE2_APN_SETTING = CDR_URL_PORT + "/apn-setting";


}

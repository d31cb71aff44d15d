/*
 * Carries one camera's model, serial number, Wi-Fi details, SKU and plan type as public mutable
 * fields, each starting as an empty string rather than null.
 */
package com.quanotra.cdrinstalltool;

public class CdrVendorInfo
{
    public String mModelName = "";
    public String mSerialNumber = "";
    public String mWifiSsid = "";
    public String mWifiPwd = "";
    public String mSku = "";
    public String mPlanType = "";

    /**
     * Joins all six fields as newline-separated "label : value" lines.
     */
    public String toString()
    {
        return "Model : " + mModelName +
                "\n" +
                "mSerialNumber : " + mSerialNumber +
                "\n" +
                "mWifiSsid : " + mWifiSsid +
                "\n" +
                "mWifiPwd : " + mWifiPwd +
                "\n" +
                "mSku : " + mSku +
                "\n" +
                "mPlanType : " + mPlanType;
    }
}

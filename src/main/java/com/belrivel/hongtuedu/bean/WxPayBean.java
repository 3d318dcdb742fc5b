/*
 * Gson target for the pay-preparation reply: status, tips and tip strings plus a content object
 * holding the fields needed to start the payment on the client.
 */
package com.belrivel.hongtuedu.bean;

import com.google.gson.annotations.SerializedName;

/** Reply of wxpay/wxpay_pre.php. */
public class WxPayBean {
    private String status;
    private String tips;
    private String tip;
    private ContentEntity content;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getTip() { return tip; }
    public ContentEntity getContent() { return content; }

    public static class ContentEntity {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and this annotation maps it
         * back to the JSON key. Without the annotation the field would stay null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() { return appid; }
        public String getPartnerid() { return partnerid; }
        public String getPrepayid() { return prepayid; }
        public String getPackageX() { return packageX; }
        public String getNoncestr() { return noncestr; }
        public String getTimestamp() { return timestamp; }
        public String getSign() { return sign; }
    }
}

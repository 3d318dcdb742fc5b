/*
 * Holds a status string, a tips string and one nested UrlEntity of four string fields. Every
 * member is a plain getter or setter with no checks, so any field may be null until it is set.
 */
package com.belrivel.hongtuedu.bean;

public class PlayBean {

    private String status;
    private UrlEntity url;
    private String tips;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UrlEntity getUrl() {
        return url;
    }

    public void setUrl(UrlEntity url) {
        this.url = url;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    /**
     * Declared static, so it can be created and deserialized without an enclosing PlayBean. setUrl
     * stores the instance it is given rather than a copy, and getUrl returns null until setUrl is
     * called.
     */
    public static class UrlEntity {

        private String seeurl;
        private String downurl;
        private String downtoken;
        private String lookurl;

        public String getSeeurl() {
            return seeurl;
        }

        public void setSeeurl(String seeurl) {
            this.seeurl = seeurl;
        }

        public String getDownurl() {
            return downurl;
        }

        public void setDownurl(String downurl) {
            this.downurl = downurl;
        }

        public String getDowntoken() {
            return downtoken;
        }

        public void setDowntoken(String downtoken) {
            this.downtoken = downtoken;
        }

        public String getLookurl() {
            return lookurl;
        }

        public void setLookurl(String lookurl) {
            this.lookurl = lookurl;
        }
    }
}

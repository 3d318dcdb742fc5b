/*
 * Reply of edition.php: status and tips, then a type string and a url string, read through
 * getters.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of edition.php. */
public class EditionBean {
    private String status;
    private String tips;
    private String type;
    private String url;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getType() { return type; }
    public String getUrl() { return url; }
}

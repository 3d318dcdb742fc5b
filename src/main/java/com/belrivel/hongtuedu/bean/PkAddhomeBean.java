/*
 * Holds status, tips, a start time and homeid. homeid is a public field with no getter, so callers
 * read it directly.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of pk_addhome.php and pk_jiahome.php. */
public class PkAddhomeBean {
    private String status;
    private String tips;
    public String homeid;
    private String start_time;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getStart_time() { return start_time; }
}

/*
 * Mokao reply with flat string fields and one kecheng object that reuses
 * CourseListBean.KechengEntity, so the course here decodes exactly like a course list row.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of mokao.php. */
public class MokaoBean {
    private String status;
    private String tips;
    private String title;
    private String mokaoid;
    private String usertype;
    private String type;
    private String baoming;
    private String xingce;
    private String shenlun;
    private String shuoming;
    /**
     * kecheng is a single object, not a list, and stays null when the reply omits it.
     */
    private CourseListBean.KechengEntity kecheng;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getTitle() { return title; }
    public String getMokaoid() { return mokaoid; }
    public String getUsertype() { return usertype; }
    public String getType() { return type; }
    public String getBaoming() { return baoming; }
    public String getXingce() { return xingce; }
    public String getShenlun() { return shenlun; }
    public String getShuoming() { return shuoming; }
    public CourseListBean.KechengEntity getKecheng() { return kecheng; }
}

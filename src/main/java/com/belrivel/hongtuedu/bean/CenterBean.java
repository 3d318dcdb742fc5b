/*
 * Profile reply of center.php: status and tips, then name, img, fen and tel, all strings with
 * getters only. fen must be parsed before any numeric comparison.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of center.php. */
public class CenterBean {
    private String status;
    private String tips;
    private String name;
    private String img;
    private String fen;
    private String tel;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getName() { return name; }
    public String getImg() { return img; }
    public String getFen() { return fen; }
    public String getTel() { return tel; }
}

/*
 * Reply of center_saveimg.php, carrying an img string back along with status and tips.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of center_saveimg.php. */
public class CenterSaveimgBean {
    private String status;
    private String tips;
    private String img;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getImg() { return img; }
}

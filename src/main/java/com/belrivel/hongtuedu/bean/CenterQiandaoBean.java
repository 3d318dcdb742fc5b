/*
 * Reply of center_qiandao.php, reduced to status, tips and a jifen string.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of center_qiandao.php. */
public class CenterQiandaoBean {
    private String status;
    private String tips;
    private String jifen;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getJifen() { return jifen; }
}

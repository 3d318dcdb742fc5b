/*
 * Login reply: status, tips and a uid string, all read-only.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of login.php. */
public class LoginBean {
    private String status;
    private String tips;
    private String uid;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getUid() { return uid; }
}

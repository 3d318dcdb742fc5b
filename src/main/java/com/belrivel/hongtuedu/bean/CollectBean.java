/*
 * Status, tips and a separate tip string; getters only, no setters.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of sc.php. */
public class CollectBean {
    private String status;
    private String tips;
    private String tip;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getTip() { return tip; }
}

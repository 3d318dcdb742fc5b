/*
 * Holds a status, tips and the string hao, each read by Gson from the JSON key of the same name.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of kcorder_add.php and orderadd.php. */
public class OrderAddBean {
    private String status;
    private String tips;
    private String hao;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getHao() { return hao; }
}

/*
 * Holds status, tips and a type string from the order-save reply, filled by Gson by key name.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of order_save.php. */
public class OrderSaveBean {
    private String status;
    private String tips;
    private String type;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getType() { return type; }
}

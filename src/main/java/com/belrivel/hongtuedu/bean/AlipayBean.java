/*
 * Carries the pay/alipay.php reply: status and tips like the other replies, plus a separate tip
 * and a content string, all read-only.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of pay/alipay.php. */
public class AlipayBean {
    private String status;
    private String tips;
    private String tip;
    private String content;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getTip() { return tip; }
    public String getContent() { return content; }
}

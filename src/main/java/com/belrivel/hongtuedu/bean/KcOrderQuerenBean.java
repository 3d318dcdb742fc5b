/*
 * Order confirmation reply: a single dizhi object with id, dizhi, name and phone, a price string,
 * jifen as an int and zong as a double.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of kcorder_queren.php. */
public class KcOrderQuerenBean {
    private String status;
    private String tips;
    /**
     * This DizhiEntity is separate from AddressListbean.DizhiEntity and has fewer fields; it is
     * null when the reply omits dizhi.
     */
    private DizhiEntity dizhi;
    private String price;
    /**
     * jifen is an int, so it reads 0 when absent.
     */
    private int jifen;
    /**
     * zong is a double and can carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004, so
     * format it before showing it.
     */
    private double zong;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public DizhiEntity getDizhi() { return dizhi; }
    public String getPrice() { return price; }
    public int getJifen() { return jifen; }
    public double getZong() { return zong; }

    public static class DizhiEntity {
        private String id;
        private String dizhi;
        private String name;
        private String phone;

        public String getId() { return id; }
        public String getDizhi() { return dizhi; }
        public String getName() { return name; }
        public String getPhone() { return phone; }
    }
}

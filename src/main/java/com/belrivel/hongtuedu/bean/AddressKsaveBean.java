/*
 * Plain holder for one address reply: every field is a String and there are only getters, so
 * nothing in this class sets the values.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of center_dizhiksave.php: one address, names under sheng/shi/xian, ids under shengid/shiid/xianid. */
public class AddressKsaveBean {
    private String status;
    private String tips;
    private String name;
    private String phone;
    private String sheng;
    private String shi;
    private String xian;
    private String dizhi;
    /**
     * Flag-like values such as moren are kept as strings, so testing them takes a string
     * comparison such as equals, not a number or boolean test.
     */
    private String moren;
    private String shengid;
    private String shiid;
    private String xianid;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getName() { return name; }
    public String getPhone() { return phone; }
    public String getSheng() { return sheng; }
    public String getShi() { return shi; }
    public String getXian() { return xian; }
    public String getDizhi() { return dizhi; }
    public String getMoren() { return moren; }
    public String getShengid() { return shengid; }
    public String getShiid() { return shiid; }
    public String getXianid() { return xianid; }
}

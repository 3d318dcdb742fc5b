/*
 * Order detail reply of center_orderxq.php. It is flat, with no nested objects: fourteen string
 * fields follow status and tips, and each is read by its own getter.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of center_orderxq.php. */
public class CenterOrderxqBean {
    private String status;
    private String tips;
    private String name;
    private String phone;
    private String dizhi;
    private String title;
    private String danprice;
    private String img;
    private String zong;
    private String jifen;
    /**
     * danprice, zong, jifen, price and num are strings too, so any total computed on the client
     * must parse them first; a blank or non-numeric value makes that parse fail.
     */
    private String price;
    private String num;
    private String time;
    private String pay;
    private String hao;
    private String type;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getName() { return name; }
    public String getPhone() { return phone; }
    public String getDizhi() { return dizhi; }
    public String getTitle() { return title; }
    public String getDanprice() { return danprice; }
    public String getImg() { return img; }
    public String getZong() { return zong; }
    public String getJifen() { return jifen; }
    public String getPrice() { return price; }
    public String getNum() { return num; }
    public String getTime() { return time; }
    public String getPay() { return pay; }
    public String getHao() { return hao; }
    public String getType() { return type; }
}

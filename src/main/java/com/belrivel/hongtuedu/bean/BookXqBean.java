/*
 * Detail reply for a single book. After status and tips, its fields repeat those of
 * IndexBean.BookEntity except bookid. All are strings, including price and buynum, which need
 * parsing before arithmetic.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of bookxq.php. */
public class BookXqBean {
    private String status;
    private String tips;
    private String img;
    private String title;
    private String price;
    private String buynum;
    private String shareurl;
    private String nr;
    private String mulu;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public String getImg() { return img; }
    public String getTitle() { return title; }
    public String getPrice() { return price; }
    public String getBuynum() { return buynum; }
    public String getShareurl() { return shareurl; }
    public String getNr() { return nr; }
    public String getMulu() { return mulu; }
}

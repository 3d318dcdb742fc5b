/*
 * Gson target for the order confirmation reply: status and tips plus one address object and one
 * book object. Either object stays null when its key is absent.
 */
package com.belrivel.hongtuedu.bean;

/** Reply of orderqueren.php. */
public class OrderQuerenBean {
    private String status;
    private String tips;
    private DizhiEntity dizhi;
    private BookEntity book;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public DizhiEntity getDizhi() { return dizhi; }
    public BookEntity getBook() { return book; }

    /**
     * Four strings as sent, with the id kept as text.
     */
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

    /**
     * danprice and booknum are strings, but zongprice, jifen and price are doubles. Gson parses
     * those three as numbers, leaves 0.0 when absent and fails on a non-numeric value.
     */
    public static class BookEntity {
        private String title;
        private String danprice;
        private String booknum;
        private String img;
        private double zongprice;
        private double jifen;
        private double price;

        public String getTitle() { return title; }
        public String getDanprice() { return danprice; }
        public String getBooknum() { return booknum; }
        public String getImg() { return img; }
        public double getZongprice() { return zongprice; }
        public double getJifen() { return jifen; }
        public double getPrice() { return price; }
    }
}

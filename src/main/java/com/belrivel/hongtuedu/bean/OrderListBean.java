/*
 * Gson target for one page of the user's orders: status, tips, page, yeshu and the order rows.
 */
package com.belrivel.hongtuedu.bean;

import java.util.List;

/** Reply of center_order.php (paged orders). */
public class OrderListBean {
    private String status;
    private String tips;
    private int page;
    private int yeshu;
    private List<OrderEntity> order;

    public String getStatus() { return status; }
    public String getTips() { return tips; }
    public int getPage() { return page; }
    public int getYeshu() { return yeshu; }
    public List<OrderEntity> getOrder() { return order; }

    /**
     * Every field is a string, danprice, num and price included. The bean does no arithmetic
     * between them, so any numeric use needs parsing by the caller.
     */
    public static class OrderEntity {
        private String type;
        private String hao;
        private String title;
        private String img;
        private String danprice;
        private String num;
        private String price;

        public String getType() { return type; }
        public String getHao() { return hao; }
        public String getTitle() { return title; }
        public String getImg() { return img; }
        public String getDanprice() { return danprice; }
        public String getNum() { return num; }
        public String getPrice() { return price; }
    }
}

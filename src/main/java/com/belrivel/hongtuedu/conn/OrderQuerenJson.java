/*
 * Packs uid, bookid and booknum for a buy-now request tagged orderqueren.php and decodes the reply
 * into an OrderQuerenBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.OrderQuerenBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 订单-确认订单-立即购买
 */
@HttpInlet("orderqueren.php")

public class OrderQuerenJson extends BasePost<OrderQuerenBean> {

    public String uid;
    public String bookid;
    public String booknum;

    /**
     * It takes the same book values as OrderAddJson but no dizhiid, and its reply maps to a bean
     * type of its own.
     */
    public OrderQuerenJson(AsyCallBack<OrderQuerenBean> back, String uid, String bookid, String booknum) {
        super(back);

        this.uid = uid;
        this.bookid = bookid;
        this.booknum = booknum;
    }

    @Override
    protected OrderQuerenBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), OrderQuerenBean.class);
    }
}

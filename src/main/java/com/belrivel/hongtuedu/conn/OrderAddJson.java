/*
 * Packs uid, dizhiid, bookid and booknum for an order submit request tagged orderadd.php and
 * decodes the reply into an OrderAddBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.OrderAddBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 订单-确认订单-提交订单信息
 */
@HttpInlet("orderadd.php")

public class OrderAddJson extends BasePost<OrderAddBean> {

    public String uid;
    public String dizhiid;
    public String bookid;
    public String booknum;

    /**
     * booknum is a String, so a quantity such as 2 is passed as "2"; the caller owns any range or
     * number check.
     */
    public OrderAddJson(AsyCallBack<OrderAddBean> back, String uid, String dizhiid, String bookid, String booknum) {
        super(back);

        this.uid = uid;
        this.dizhiid = dizhiid;
        this.bookid = bookid;
        this.booknum = booknum;
    }

    @Override
    protected OrderAddBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), OrderAddBean.class);
    }
}

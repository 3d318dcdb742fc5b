/*
 * Packs uid, type and page for an order list request tagged center_order.php and decodes the reply
 * into an OrderListBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.OrderListBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 个人中心-订单列表
 */
@HttpInlet("center_order.php")

public class OrderListJson extends BasePost<OrderListBean> {

    public String uid;
    public String type;
    public String page;

    /**
     * The allowed values of type are not defined here; whatever String the caller gives is stored
     * unchanged.
     */
    public OrderListJson(AsyCallBack<OrderListBean> back, String uid, String type, String page) {
        super(back);

        this.uid = uid;
        this.type = type;
        this.page = page;
    }

    @Override
    protected OrderListBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), OrderListBean.class);
    }
}

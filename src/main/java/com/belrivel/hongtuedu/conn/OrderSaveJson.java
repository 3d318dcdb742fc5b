/*
 * Packs hao and type for a request tagged order_save.php and decodes the reply into an
 * OrderSaveBean; no uid is taken.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.OrderSaveBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 订单-查看物流-保存
 */
@HttpInlet("order_save.php")

public class OrderSaveJson extends BasePost<OrderSaveBean> {

    public String hao;
    public String type;

    public OrderSaveJson(AsyCallBack<OrderSaveBean> back, String hao, String type) {
        super(back);

        this.hao = hao;
        this.type = type;
    }

    @Override
    protected OrderSaveBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), OrderSaveBean.class);
    }
}

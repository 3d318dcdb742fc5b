/*
 * Packs uid and shouid for a collection detail request tagged center_myshouxq.php and decodes the
 * reply into a MyshouXqBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.MyshouXqBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 个人中心-我的收藏-详情
 */
@HttpInlet("center_myshouxq.php")

public class MyshouXqJson extends BasePost<MyshouXqBean> {

    public String uid;
    public String shouid;

    public MyshouXqJson(AsyCallBack<MyshouXqBean> back, String uid, String shouid) {
        super(back);

        this.uid = uid;
        this.shouid = shouid;
    }

    @Override
    protected MyshouXqBean parser(JSONObject jsonObject) throws Exception {
        // Gson fills bean fields by name from the reply text; a value that does not fit a field's
        // type makes parser throw.
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), MyshouXqBean.class);
    }
}

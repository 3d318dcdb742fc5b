/*
 * Packs uid and mkid for a detail request tagged mokao.php; parser maps the reply JSON onto a
 * MokaoBean with Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.MokaoBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-模拟考-详情
 */
@HttpInlet("mokao.php")

public class MokaoJson extends BasePost<MokaoBean> {

    public String uid;
    public String mkid;

    public MokaoJson(AsyCallBack<MokaoBean> back, String uid, String mkid) {
        super(back);

        this.uid = uid;
        this.mkid = mkid;
    }

    @Override
    protected MokaoBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), MokaoBean.class);
    }
}

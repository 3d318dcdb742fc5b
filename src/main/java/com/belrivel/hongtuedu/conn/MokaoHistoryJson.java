/*
 * Packs uid, mkid and page for a request tagged mokao_history.php and decodes the reply into a
 * MokaoHistoryBean through Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.MokaoHistoryBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-模拟考-考试历史记录
 */
@HttpInlet("mokao_history.php")

public class MokaoHistoryJson extends BasePost<MokaoHistoryBean> {

    public String uid;
    public String mkid;
    public String page;

    public MokaoHistoryJson(AsyCallBack<MokaoHistoryBean> back, String uid, String mkid, String page) {
        super(back);

        this.uid = uid;
        this.mkid = mkid;
        this.page = page;
    }

    @Override
    protected MokaoHistoryBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), MokaoHistoryBean.class);
    }
}

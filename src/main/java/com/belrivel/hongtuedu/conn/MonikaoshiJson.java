/*
 * Packs mkid and page for a list request tagged monikaoshi.php and decodes the reply into a
 * MonikaoshiBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.MonikaoshiBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 模块-模拟考-模拟考试
 */
@HttpInlet("monikaoshi.php")

public class MonikaoshiJson extends BasePost<MonikaoshiBean> {

    public String mkid;
    public String page;

    /**
     * Unlike the other mock-exam requests here, no uid is taken; only mkid and page are stored.
     */
    public MonikaoshiJson(AsyCallBack<MonikaoshiBean> back, String mkid, String page) {
        super(back);
        this.mkid = mkid;
        this.page = page;
    }

    @Override
    protected MonikaoshiBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), MonikaoshiBean.class);
    }
}

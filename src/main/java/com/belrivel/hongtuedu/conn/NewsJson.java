/*
 * Packs mkid, page and nr for a message list request tagged news.php and decodes the reply into a
 * NewsListBean; no uid is taken.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.NewsListBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 个人中心-通知消息
 */
@HttpInlet("news.php")

public class NewsJson extends BasePost<NewsListBean> {

    public String mkid;
    public String page;
    public String nr;

    /**
     * All three values are kept as given, so an empty nr is stored as an empty string, not turned
     * into null.
     */
    public NewsJson(AsyCallBack<NewsListBean> back, String mkid, String page, String nr) {
        super(back);

        this.mkid = mkid;
        this.page = page;
        this.nr = nr;
    }

    @Override
    protected NewsListBean parser(JSONObject jsonObject) throws Exception {

        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), NewsListBean.class);
    }
}

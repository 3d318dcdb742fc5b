/*
 * Carries the paper-list filters, uid, year, sheng, type, mkid and page, for the request named by
 * ConnUrl.ZHENTI and reads the reply into a ZhentiBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.ZhentiBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/** 真题大全 */
@HttpInlet(ConnUrl.ZHENTI)
public class ZhenTiJson extends BasePost<ZhentiBean> {

    public String uid;
    public String year;
    public String sheng;
    public String type;
    public String mkid;
    public String page;

    /**
     * Six same-typed strings taken by position, so swapping year and sheng, or type and mkid,
     * compiles without error.
     */
    public ZhenTiJson(AsyCallBack<ZhentiBean> back, String uid, String year, String sheng, String type, String mkid, String page) {
        super(back);
        this.uid = uid;
        this.year = year;
        this.sheng = sheng;
        this.type = type;
        this.mkid = mkid;
        this.page = page;
    }

    @Override
    protected ZhentiBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), ZhentiBean.class);
    }
}

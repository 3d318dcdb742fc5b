/*
 * Pairs baokao.php with twelve public String fields, all copied from constructor arguments in
 * declared order, plus a callback handed to BasePost. parser converts the reply into a BaokaoBean
 * through Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.BaokaoBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("baokao.php")
public class BaokaoJson extends BasePost<BaokaoBean> {

    public String mkid;
    public String areaid;
    public String workid;
    public String positionid;
    public String systemTypeid;
    public String educationid;
    public String degreeid;
    public String politicsid;
    public String worksid;
    public String majorid;
    public String year;
    public String page;

    /**
     * All twelve arguments are Strings with no checks, so swapping two ids at a call site still
     * compiles and stores them in the wrong fields. page is also a String, so a page number must
     * be turned into text, such as "1", before it is passed.
     */
    public BaokaoJson(AsyCallBack<BaokaoBean> callBack, String mkid, String areaid, String workid, String positionid, String systemTypeid, String educationid, String degreeid, String politicsid, String worksid, String majorid, String year, String page) {
        super(callBack);
        this.mkid = mkid;
        this.areaid = areaid;
        this.workid = workid;
        this.positionid = positionid;
        this.systemTypeid = systemTypeid;
        this.educationid = educationid;
        this.degreeid = degreeid;
        this.politicsid = politicsid;
        this.worksid = worksid;
        this.majorid = majorid;
        this.year = year;
        this.page = page;
    }

    @Override
    protected BaokaoBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), BaokaoBean.class);
    }
}

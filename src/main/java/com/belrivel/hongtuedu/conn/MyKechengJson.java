/*
 * Packs uid, page and face for a course list request tagged center_mykecheng.php and decodes the
 * reply into a CourseListBean.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.CourseListBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 个人中心-我的课程列表
 */
@HttpInlet("center_mykecheng.php")

public class MyKechengJson extends BasePost<CourseListBean> {

    public String uid;
    public String page;
    public String face;

    /**
     * uid, page and face are all Strings, so swapping two arguments still compiles and stores the
     * wrong values; the compiler cannot catch it.
     */
    public MyKechengJson(AsyCallBack<CourseListBean> back, String uid, String page, String face) {
        super(back);

        this.uid = uid;
        this.page = page;
        this.face = face;
    }

    @Override
    protected CourseListBean parser(JSONObject jsonObject) throws Exception {
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), CourseListBean.class);
    }
}

/*
 * Binds bookxq.php to one bookid string taken from the constructor. parser rebuilds the response
 * as a BookXqBean by passing the JSONObject's text to Gson.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.BookXqBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("bookxq.php")
public class BookXqJson extends BasePost<BookXqBean> {

    public String bookid;

    public BookXqJson(AsyCallBack<BookXqBean> callBack, String bookid) {
        super(callBack);
        this.bookid = bookid;
    }

    @Override
    protected BookXqBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), BookXqBean.class);
    }
}

/*
 * Keeps mkid, page and nr from the constructor as public strings for book.php. parser deserializes
 * the response JSONObject into a BookListBean with a new Gson per call, so no parsing state is
 * shared between replies.
 */
package com.belrivel.hongtuedu.conn;

import com.google.gson.Gson;
import com.belrivel.hongtuedu.base.BasePost;
import com.belrivel.hongtuedu.bean.BookListBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("book.php")
public class BookListJson extends BasePost<BookListBean> {

    public String mkid;
    public String page;
    public String nr;

    public BookListJson(AsyCallBack<BookListBean> callBack, String mkid, String page, String nr) {
        super(callBack);
        this.mkid = mkid;
        this.page = page;
        this.nr = nr;
    }

    @Override
    protected BookListBean parser(JSONObject o) throws Exception {
        return new Gson().fromJson(o.toString(), BookListBean.class);
    }
}

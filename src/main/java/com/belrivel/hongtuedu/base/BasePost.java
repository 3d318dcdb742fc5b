package com.belrivel.hongtuedu.base;

import com.belrivel.hongtuedu.conn.ConnUrl;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.AsyPost;

/**
 * Base of every request in conn/: posts the request's public fields to SERVER + its @HttpInlet path.
 * The JVM property "hongtuedu.server" points it at another server (the stand-in in tests and runs).
 */
public abstract class BasePost<T> extends AsyPost<T> {

	public BasePost(AsyCallBack<T> back) {
		super(System.getProperty("hongtuedu.server", ConnUrl.SERVER), back);
	}

}

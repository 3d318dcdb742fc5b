/*
 * Drives the registration and login request classes directly, with no screens. It requests an SMS
 * code, registers a phone using the code from that reply, then sends one right and one wrong
 * login. Each request reports to a Replies collector, and the test waits on the collector's ended
 * flag or bean count before reading any result.
 */
package com.belrivel.hongtuedu;

import com.belrivel.hongtuedu.bean.LoginBean;
import com.belrivel.hongtuedu.bean.NoteBean;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.belrivel.hongtuedu.conn.LoginJson;
import com.belrivel.hongtuedu.conn.NoteJson;
import com.belrivel.hongtuedu.conn.ZhuceJson;
import com.zcx.helper.http.AsyCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AccountRequestTest {

	/** Collects each reply a callback gets, then the end. */
	static class Replies<T> extends AsyCallBack<T> {
		/**
		 * Beans are appended in the order their replies arrive.
		 */
		final List<T> beans = new ArrayList<>();
		boolean ended;

		@Override
		public void onSuccess(String message, int what, T bean) {
			beans.add(bean);
		}

		@Override
		public void onEnd(String message, int what) {
			ended = true;
		}
	}

	@Test
	public void aPhoneRegistersThenLogsInAndAWrongPasswordIsRefused() throws Exception {
		Robo.start();
		Replies<NoteBean> note = new Replies<>();
		new NoteJson(note, "13712345678").execute(true);
		Robo.waitFor(() -> note.ended);
		Replies<ResponseBean> zhuce = new Replies<>();
		// The verification code comes from the first NoteBean reply, so the registration only
		// starts after that request has ended.
		new ZhuceJson(zhuce, "13712345678", "secret1", "secret1", "1", note.beans.get(0).code).execute(true);
		Robo.waitFor(() -> zhuce.ended);
		assertEquals("1", zhuce.beans.get(0).status);

		Replies<LoginBean> login = new Replies<>();
		new LoginJson(login, "13712345678", "secret1").execute(true);
		new LoginJson(login, "13712345678", "wrong99").execute(true);
		Robo.waitFor(() -> login.beans.size() == 2);
		// Both logins share one collector and start before the wait, so their replies can arrive
		// in either order; the reply with status "1" is taken as the good login and the other must
		// carry "0".
		int good = "1".equals(login.beans.get(0).getStatus()) ? 0 : 1;
		assertFalse(login.beans.get(good).getUid().isEmpty());
		assertEquals("0", login.beans.get(1 - good).getStatus());
	}
}

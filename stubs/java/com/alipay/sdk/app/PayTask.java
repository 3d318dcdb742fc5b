/** Stand-in for the Alipay SDK's PayTask: the served 15.8.12 reaches for its maker's servers and answers only after about 12 s; here there is no Alipay, so a payment ends unpaid at once. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

	public PayTask(Activity activity) {
	}

	/** The result map: resultStatus ("9000" would be paid), result, memo. */
	public Map<String, String> payV2(String orderInfo, boolean showLoading) {
		Map<String, String> result = new HashMap<>();
		result.put("resultStatus", "4000");
		result.put("result", "");
		result.put("memo", "未安装支付宝");
		return result;
	}
}

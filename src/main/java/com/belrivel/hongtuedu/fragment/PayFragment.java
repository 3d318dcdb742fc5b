/*
 * Bottom-sheet payment chooser. A tap on the Alipay or WeChat row asks the server, through
 * AliPayJson or WxPayJson, for an order built from the code passed to newInstance, then hands that
 * order to the matching payment SDK. Results reach the host through PayResultListener as 1 for
 * success, -1 for failure and 0 for cancel or dismissal. Alipay results come back from a worker
 * thread through mHandler. The WeChat result is read from WXPayEntryActivity.errCode in onResume
 * once the user returns. payType records which SDK was launched, and onResume acts only on the
 * value 1; the UnionPay row only shows a toast.
 */
package com.belrivel.hongtuedu.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.alipay.PayResult;
import com.belrivel.hongtuedu.bean.AlipayBean;
import com.belrivel.hongtuedu.bean.WxPayBean;
import com.belrivel.hongtuedu.conn.AliPayJson;
import com.belrivel.hongtuedu.conn.WxPayJson;
import com.belrivel.hongtuedu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zcx.helper.http.AsyCallBack;

import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link PayFragment.PayResultListener} interface
 * to handle interaction events.
 */
public class PayFragment extends BottomSheetDialogFragment {
    /**
     * Bundle keys. The first carries the code that is sent with every pay request and passed back
     * to the listener; the second is copied into mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * below are null outside that window.
     */
    Unbinder unbinder;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.iv_check_ali)
    ImageView ivCheckAli;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.iv_check_wx)
    ImageView ivCheckWx;
    @BindView(R.id.ll_wxpay)
    LinearLayout llWxpay;
    @BindView(R.id.iv_check_uni)
    ImageView ivCheckUni;
    @BindView(R.id.ll_unionpay)
    LinearLayout llUnionpay;
    /**
     * Read from ARG_PARAM1. It is the request argument of both AliPayJson and WxPayJson and the
     * second argument of every listener callback.
     */
    private String code;
    private String mParam2;

    /**
     * The host activity, set in onAttach and cleared in onDetach. Every callback site checks it
     * for null because asynchronous payment results can arrive after detach.
     */
    private PayResultListener mListener;

    public PayFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PayFragment.
     */
    public static PayFragment newInstance(String param1, String param2) {
        PayFragment fragment = new PayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, code stays null and null is then sent in pay requests and callbacks.
        if (getArguments() != null) {
            code = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.dialog_bottomsheet_payway, container, false);
        unbinder = ButterKnife.bind(this, v);
        // msgApi is created here, so wxPay, which calls registerApp and sendReq on it, depends on
        // the view having been created first.
        initData();
        return v;
    }

    private void initData() {
        msgApi = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID_PLACEHOLDER");
    }

    /**
     * Reports status 0, the same result as the cancel button.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onPayResultListener(0, code);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement PayResultListener is rejected at attach time with a
        // RuntimeException, so between onAttach and onDetach mListener is always the activity.
        if (context instanceof PayResultListener) {
            mListener = (PayResultListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * status is 1 for paid, -1 for failed and 0 for cancelled or dismissed; deposit_code echoes
     * the fragment's code.
     */
    public interface PayResultListener {
        void onPayResultListener(int status, String deposit_code);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and their click listeners; calling it a second time throws from
        // the binding class.
        unbinder.unbind();
    }


    /**
     * Dispatches the four bound rows. Cancel only notifies the host with status 0 and does not
     * dismiss the sheet itself.
     */
    @OnClick({R.id.ll_alipay, R.id.ll_wxpay, R.id.ll_unionpay, R.id.bt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_alipay:
                aliPay();
                break;
            case R.id.ll_unionpay:
                // UnionPay makes no request and sends no callback.
                Toast.makeText(getContext(), "银联暂时不能使用", Toast.LENGTH_SHORT).show();
                break;
            case R.id.ll_wxpay:
                wxPay();
                break;
            case R.id.bt_cancel:
                if (mListener != null) {
                    mListener.onPayResultListener(0, code);
                }
                break;
        }
    }

    /**
     * Message.what tag for the Alipay result posted from the pay thread; mHandler ignores any
     * other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Handler() without an explicit Looper binds to the thread that constructs the fragment. The
     * toasts and listener calls in handleMessage therefore run there and not on the pay thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2, wrapped in PayResult so its
                    // status can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                        if (mListener != null) {
                            mListener.onPayResultListener(1, code);
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                        if (mListener != null) {
                            mListener.onPayResultListener(-1, code);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Starts at 0 until a pay SDK is launched; wxPay sets it to 1 and the Alipay pay thread sets
     * it to 2. Nothing sets it back to 0, so after a WeChat launch every later onResume re-reads
     * errCode.
     */
    private int payType = 0;

    private void aliPay() {
        // The server reply decides the path. A status other than "1" only shows its tips. Status
        // "1" with tip "1" reports success without opening PayTask. Otherwise the order string in
        // getContent is paid through PayTask.
        new AliPayJson(new AsyCallBack<AlipayBean>() {
            @Override
            public void onSuccess(String toast, int what, final AlipayBean alipayBean) throws Exception {
                super.onSuccess(toast, what, alipayBean);
                if (alipayBean.getStatus().equals("1")) {
                    if ("1".equals(alipayBean.getTip())) {
                        Toast.makeText(getContext(), alipayBean.getTips(), Toast.LENGTH_SHORT).show();
                        if (mListener != null) {
                            mListener.onPayResultListener(1, code);
                        }
                    } else {
                        // PayTask.payV2 waits for the payment to finish, so it runs on a new
                        // thread and passes its result back through mHandler instead of touching
                        // views here.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(getActivity());
                                Map<String, String> result = alipay.payV2(alipayBean.getContent(), true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                                // Set after the message is sent. onResume does not act on 2, so
                                // the Alipay outcome is handled only by mHandler.
                                payType = 2;
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else {
                    Toast.makeText(getContext(), alipayBean.getTips(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String fail, int what) throws Exception {
                super.onFail(fail, what);
                // A request failure only shows the message; the listener is not called.
                Toast.makeText(getContext(), fail, Toast.LENGTH_SHORT).show();
            }
        }, code).execute(true);
    }

    /**
     * Created in initData; registerApp is repeated before each sendReq.
     */
    private IWXAPI msgApi;

    private void wxPay() {
        // Same branching as aliPay. On the pay path, every PayReq field is copied from the
        // server's content object and sent through msgApi, and the result is picked up later in
        // onResume.
        new WxPayJson(new AsyCallBack<WxPayBean>() {
            @Override
            public void onSuccess(String toast, int what, WxPayBean wxPayBean) throws Exception {
                super.onSuccess(toast, what, wxPayBean);
                if (wxPayBean.getStatus().equals("1")) {
                    if ("1".equals(wxPayBean.getTip())) {
                        Toast.makeText(getContext(), wxPayBean.getTips(), Toast.LENGTH_SHORT).show();
                        if (mListener != null) {
                            mListener.onPayResultListener(1, code);
                        }
                    } else {
                        // errCode is preset to 1 before sending, a value that none of onResume's
                        // cases match. A return without a new result code therefore triggers no
                        // callback.
                        WXPayEntryActivity.errCode = 1;
                        PayReq request = new PayReq();
                        request.appId = wxPayBean.getContent().getAppid();
                        request.partnerId = wxPayBean.getContent().getPartnerid();
                        request.prepayId = wxPayBean.getContent().getPrepayid();
                        request.packageValue = wxPayBean.getContent().getPackageX();
                        request.nonceStr = wxPayBean.getContent().getNoncestr();
                        // PayReq holds timeStamp as a String, so the value is converted with
                        // String.valueOf; for example, 1500000000 becomes "1500000000".
                        request.timeStamp = String.valueOf(wxPayBean.getContent().getTimestamp());
                        request.sign = wxPayBean.getContent().getSign();
                        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
                        msgApi.sendReq(request);
                        // Marks the WeChat path so that onResume checks errCode when the user
                        // comes back.
                        payType = 1;
                    }
                } else {
                    Toast.makeText(getContext(), wxPayBean.getTips(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String fail, int what) throws Exception {
                super.onFail(fail, what);
                Toast.makeText(getContext(), fail, Toast.LENGTH_SHORT).show();
            }
        }, code).execute(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // errCode -2 reports 0, -1 reports -1 and 0 reports 1. The preset 1, or any other code,
        // reports nothing.
        if (payType == 1) {
            switch (WXPayEntryActivity.errCode) {
                case -2://取消支付
                    if (mListener != null) {
                        mListener.onPayResultListener(0, code);
                    }
                    break;
                case -1://支付失败
                    if (mListener != null) {
                        mListener.onPayResultListener(-1, code);
                    }
                    break;
                case 0://支付成功
                    if (mListener != null) {
                        mListener.onPayResultListener(1, code);
                    }
                    break;
            }
        }
    }
}

/*
 * Shows one course's details, fetched from the server with the user id and the "id" and "face"
 * extras from the launching intent, and lets the user buy it, share it or open a QQ chat. A
 * successful load fills the header views, builds a three-tab pager and keeps the response in
 * mCourseDetailBean. The click handlers and the course-list callback all read that field. Taps on
 * schedule rows come back through onListFragmentInteraction, which asks for play URLs and then
 * downloads, plays the local copy, or opens a web page for replay or live viewing. A payment
 * result of type 1 reloads the course.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.ViewPagerAdapter;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.belrivel.hongtuedu.bean.CourseDetailBean;
import com.belrivel.hongtuedu.bean.PlayBean;
import com.belrivel.hongtuedu.conn.KechengXqJson;
import com.belrivel.hongtuedu.conn.PlayJson;
import com.belrivel.hongtuedu.fragment.ListFragment;
import com.belrivel.hongtuedu.fragment.MyWebviewFragment;
import com.belrivel.hongtuedu.fragment.PayFragment;
import com.belrivel.hongtuedu.talkfun.VideoJumpActivity;
import com.talkfun.sdk.offline.PlaybackDownloader;
import com.talkfun.sdk.offline.http.DownLoadManager;
import com.talkfun.sdk.offline.http.PreDownLoad;
import com.talkfun.sdk.offline.mode.DownloadInfoMode;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.zcx.helper.http.AsyCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CourseDetailActivity extends BaseV4Activity implements ListFragment.OnListFragmentInteractionListener, PayFragment.PayResultListener {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num_left)
    TextView tvNumLeft;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.tv_num_buy)
    TextView tvNumBuy;
    @BindView(R.id.tv_right_gone)
    TextView tvRightGone;
    @BindView(R.id.tv_left_gone)
    TextView tvLeftGone;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.bt_buy)
    Button btBuy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Null until the first load whose status is "1". The buy, share and QQ handlers check it
     * before use, and each later successful load replaces it.
     */
    CourseDetailBean mCourseDetailBean;
    @BindView(R.id.ll_qq)
    LinearLayoutCompat llQq;
    private PayFragment payFragment;
    /**
     * Holds every id that has had a download observer registered in startDown. It lives as long as
     * the activity, and nothing in this class removes entries.
     */
    private final Set<String> observedIds = new HashSet<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the layout that is already inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Sets a fixed title, swaps the right icon for the share icon and shows the buy button;
        // the data fields are filled later by initData.
        tvTitle.setText("课程详情");
        ivRight.setImageDrawable(getResources().getDrawable(R.mipmap.ic_title_share));
        btBuy.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Sends the detail request with the stored user id and the intent's "id" and "face"
        // extras; execute(true) starts it, and the callbacks below update the views.
        new KechengXqJson(new AsyCallBack<CourseDetailBean>() {

            @Override
            public void onSuccess(String toast, int method, CourseDetailBean bean) throws Exception {
                super.onSuccess(toast, method, bean);

                // Only status "1" counts as success; any other status shows the server's tips, and
                // the screen keeps whatever it showed before.
                if ("1".equals(bean.getStatus())) {
                    mCourseDetailBean = bean;
                    tvName.setText(bean.getKecheng().getTitle());
                    tvPrice.setText("¥" + bean.getKecheng().getPrice());
                    // The end time comes as a seconds timestamp and is shown as a date followed by
                    // the stop-sale suffix.
                    tvTimeEnd.setText(getFormatTimeString(bean.getKecheng()
                            .getEndtime()) + "停售");

                    // The lesson range is expected as two second-timestamps joined by "-". Values
                    // of two characters or fewer are skipped, and if splitting gives any count
                    // other than two, tvTime keeps its old text.
                    if (bean.getKecheng().getKeshi().length() > 2) {
                        String[] times = bean.getKecheng().getKeshi().split("-");
                        if (times.length == 2)
                            tvTime.setText(getFormatTimeString(times[0]) + "-" + getFormatTimeString(times[1]));
                    }
                    // An empty buy count gives an empty label. Otherwise every run of digits in
                    // the text is colored red by highlight, so "12 of 30" gets two red spans.
                    tvGet.setText(TextUtils.isEmpty(bean.getKecheng()
                            .getBuynum()) ? "" : highlight(bean.getKecheng().getBuynum(), "[\\d]+"));
                    tvGet.setVisibility(View.VISIBLE);
                    tvNumLeft.setVisibility(View.GONE);
                    tvLeftGone.setVisibility(View.GONE);
                    tvRightGone.setVisibility(View.GONE);
                    // The first successful load builds the intro, schedule and teacher tabs. A
                    // later load, such as the one after a payment, only refreshes the schedule
                    // fragment at position 1, so the intro and teacher tabs keep their first
                    // content.
                    if (null == viewPager.getAdapter()) {
                        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
                        adapter.addFragment(MyWebviewFragment.newInstance(bean.getKecheng()
                                .getNr(), ""), "课程介绍");
                        // The schedule list's first flag is true whenever the response type is not
                        // "2"; the teacher list always gets false.
                        adapter.addFragment(ListFragment.newInstance(!("2".equals(bean.getType())), bean.getKecheng()
                                .getAclass(), ListFragment.LIST_TYPE_COURSELIST, bean.getKecheng().getKcbiao()), "课程表");
                        adapter.addFragment(ListFragment.newInstance(false, bean.getKecheng()
                                .getAclass(), ListFragment.LIST_TYPE_TEACHERLIST, bean.getKecheng().getTeacher()), "老师介绍");
                        viewPager.setAdapter(adapter);
                        tab.setupWithViewPager(viewPager);
                    } else {
                        ((ListFragment) ((ViewPagerAdapter) viewPager.getAdapter()).getItem(1))
                                .reFresh(!("2".equals(bean.getType())), bean.getKecheng().getAclass(), ListFragment.LIST_TYPE_COURSELIST, bean
                                        .getKecheng().getKcbiao());
                    }
                    // Response type "2" gets the dark blue button. Every other type gets the light
                    // gray one and is disabled; this branch does not re-enable it.
                    if ("2".equals(bean.getType())) {
                        btBuy.setBackgroundColor(getResources().getColor(R.color.colorBlueDark));
                    } else {
                        btBuy.setBackgroundColor(getResources().getColor(R.color.colorGrayLight));
                        btBuy.setEnabled(false);
                    }
                } else {
                    Toast.makeText(CourseDetailActivity.this, bean.getTips(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(String toast, int method) throws Exception {
                super.onFail(toast, method);
                // A failed request only shows the library's message; mCourseDetailBean and the
                // views keep their old state.
                Toast.makeText(CourseDetailActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(), getIntent()
                .getStringExtra("id"), getIntent()
                .getStringExtra("face")).execute(true);
    }

    /**
     * Reads a Unix time in seconds, multiplies it by 1000 to get milliseconds, and formats it as
     * year.month.day in the device's default time zone. For example, 86400 is one day after the
     * epoch. Text that is not a number makes Long.parseLong throw NumberFormatException.
     */
    private String getFormatTimeString(String time){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(new Date(Long.parseLong(time) * 1000l));
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.bt_buy, R.id.iv_right, R.id.ll_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_buy:
                if (null != mCourseDetailBean){
                    // The seat check uses the course's own type, not the response type. A course
                    // of type "3" with an empty or "0" seat count shows the no-seats toast instead
                    // of opening checkout.
                    if ("3".equals(mCourseDetailBean.getKecheng().getType()) && ("".equals(mCourseDetailBean.getKecheng().getNumber()) || "0".equals(mCourseDetailBean.getKecheng().getNumber())))
                        Toast.makeText(context, "剩余席位不足！", Toast.LENGTH_SHORT).show();
                    else buyCourse();
                }
                break;
            case R.id.iv_right:
                if (null != mCourseDetailBean){
                    showShareDialog();
                }
                break;
            case R.id.ll_qq:
                if (null != mCourseDetailBean){
                    // Without a QQ number, or without the QQ client installed (checked through the
                    // share SDK), only a toast is shown.
                    if (!TextUtils.isEmpty(mCourseDetailBean.getQq())){
                        boolean isQqInstall = UMShareAPI.get(context).isInstall(CourseDetailActivity.this,SHARE_MEDIA.QQ);
                        if (isQqInstall){
                            // Builds a QQ chat URI with the number appended and hands it to
                            // whatever app handles ACTION_VIEW for it.
                            String qq = "mqqwpa://im/chat?chat_type=wpa&uin=" + mCourseDetailBean.getQq();
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(qq));
                            startActivity(i);
                        }else {
                            Toast.makeText(context,"未安装QQ客户端！",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(context,"没有QQ客服信息！",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private void buyCourse() {

        // The confirm screen gets the same "face" and "id" extras this screen was started with,
        // not values from the loaded bean.
        Intent i = new Intent(this, CourseConfirmAvtivity.class);
        i.putExtra("face", getIntent().getStringExtra("face"));
        i.putExtra("id", getIntent().getStringExtra("id"));
        startActivity(i);
    }

    /**
     * Called by a list fragment with the row index and an action type. It reads the schedule entry
     * at that index from mCourseDetailBean, so it relies on a prior successful load, and the index
     * must lie within that schedule list.
     */
    @Override
    public void onListFragmentInteraction(int index, final int type, String id, final ImageView view) {

        final CourseDetailBean.KechengEntity.KcbiaoEntity kcbiaoEntity = mCourseDetailBean.getKecheng()
                .getKcbiao().get(index);
        // The play request carries the user id, the lesson's course_id and kcbiaoid, and the
        // "face" extra; the reply decides which URL the action below uses.
        new PlayJson(new AsyCallBack<PlayBean>() {

            @Override
            public void onStart(int method) throws Exception {
                super.onStart(method);
            }

            @Override
            public void onEnd(String toast, int method, Object object) throws Exception {
                super.onEnd(toast, method, object);
            }

            @Override
            public void onFail(String toast, int method, Object object) throws Exception {
                super.onFail(toast, method, object);
                Toast.makeText(CourseDetailActivity.this, toast, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String toast, int method, final PlayBean playBean) throws Exception {
                super.onSuccess(toast, method, playBean);
                // Type 1 uses the download URL and token, type 2 opens the replay URL in
                // WebActivity, and type 3 opens the live-room URL there. Any other type does
                // nothing, and a status other than "1" shows the server's tips.
                if ("1".equals(playBean.getStatus())) {
                    switch (type) {
                        case 1:
                            if (!TextUtils.isEmpty(playBean.getUrl().getDownurl())) {

                                final PlaybackDownloader downloader = PlaybackDownloader.getInstance();
                                //初始化downloader
                                if (!downloader.isInited()) {
                                    // The downloader is a shared singleton, so init runs only when
                                    // no earlier caller has initialised it.
                                    downloader.init(MyApplication.instance);
                                }
                                // The thread count is set to 1 on every tap, before any task is
                                // added or started.
                                downloader.setDownLoadThreadSize(1);
                                // Downloads are keyed by the lesson's course_id, as the schedule
                                // rows look them up, so the same lesson is never appended twice.
                                // State 5 is the state that startDown's observer reports as
                                // finished; that case plays the local copy. Any other known state
                                // only restarts the download.
                                if (downloader.containsID(kcbiaoEntity.getCourse_id())) {
                                    DownloadInfoMode mode = downloader.getDownLoadInfo(kcbiaoEntity.getCourse_id());
                                    if (mode.state == 5) {
                                        // The local copy is played by passing the stored token,
                                        // title and id with type 5 and an empty logo to
                                        // VideoJumpActivity.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("token", mode.token);
                                        bundle.putString("logo", "");
                                        bundle.putString("title", mode.title);
                                        bundle.putInt("type", 5);
                                        bundle.putString("id", mode.id);
                                        Intent intent = new Intent(context, VideoJumpActivity.class);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else startDown(downloader, kcbiaoEntity.getCourse_id());
                                } else {
                                    // The task is keyed by the lesson's course_id. Its fourth
                                    // argument is "3" when the "face" extra is "1", and the
                                    // course's aclass otherwise.
                                    downloader.appendDownloadTask(playBean.getUrl().getDowntoken(), kcbiaoEntity
                                                    .getCourse_id(), kcbiaoEntity.getTitle(), "1".equals(getIntent().getStringExtra("face")) ? "3" : mCourseDetailBean.getKecheng()
                                                    .getAclass(),
                                            new PreDownLoad.OnappendDownloadListener() {

                                                @Override
                                                public void success() {
                                                    // On a successful append the tapped row's icon
                                                    // switches to the added-list image before the
                                                    // download starts, so the row reflects the queued
                                                    // task.
                                                    view.setImageDrawable(context.getResources()
                                                            .getDrawable(R.mipmap.ic_added_list));
                                                    startDown(downloader, kcbiaoEntity
                                                            .getCourse_id());
                                                }

                                                @Override
                                                public void fail(int i, String s) {
                                                    // A failed append only shows the lesson title with
                                                    // the downloader's reason; no state is changed.
                                                    Toast.makeText(context, kcbiaoEntity.getTitle() + "加入下载失败\n失败原因：" + s, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                    );
                                }
                            } else
                                Toast.makeText(context, "暂无下载地址", Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            // An empty replay URL shows a toast instead of opening the page; the
                            // "course" flag and lesson title go to WebActivity along with the URL.
                            if (!TextUtils.isEmpty(playBean.getUrl().getSeeurl())) {
                                Intent intent = new Intent(context, WebActivity.class);
                                intent.putExtra("url", playBean.getUrl().getSeeurl());
                                intent.putExtra("course", true);
                                intent.putExtra("title", kcbiaoEntity.getTitle());
                                startActivity(intent);
                            } else
                                Toast.makeText(context, "暂无回放地址", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            // Same flow as the replay case, but with the live-room URL and its own
                            // empty-URL toast.
                            if (!TextUtils.isEmpty(playBean.getUrl().getLookurl())) {
                                Intent intent = new Intent(context, WebActivity.class);
                                intent.putExtra("url", playBean.getUrl().getLookurl());
                                intent.putExtra("course", true);
                                intent.putExtra("title", kcbiaoEntity.getTitle());
                                startActivity(intent);
                            } else
                                Toast.makeText(context, "暂无直播房间地址", Toast.LENGTH_SHORT).show();
                            break;
                    }
                } else
                    Toast.makeText(CourseDetailActivity.this.context, playBean.getTips(), Toast.LENGTH_SHORT).show();

            }
        }, MyApplication.UserPreferences.getUid(), kcbiaoEntity.getCourse_id(), kcbiaoEntity.getKcbiaoid(), getIntent()
                .getStringExtra("face")
        ).execute(true);
    }

    /**
     * Callers pass only ids already registered with the downloader, through containsID or a
     * successful append. getDownLoadInfo(id) therefore has an entry to read the title from.
     */
    private void startDown(final PlaybackDownloader downloader, String id) {
        // The download starts before the toast is shown, and the toast reads the title back from
        // the downloader's stored info for this id.
        downloader.startDownload(id);
        Toast.makeText(context, "开始下载：" + downloader.getDownLoadInfo(id).title, Toast.LENGTH_SHORT).show();
        // An observer is added on the first call for an id only, so an id started more than once
        // still toasts once per change. Only states 3, 4 and 5 show a toast.
        if (observedIds.add(id)) downloader.addDownLoadObserver(id, new DownLoadManager.DownLoadObserver() {

            @Override
            public void onDownLoadInfoChange(DownloadInfoMode downloadInfoMode) {

                // Every state change reported for this id reaches this switch; states not listed
                // fall to default and show nothing.
                switch (downloadInfoMode.state) {
                    case 3:
                        Toast.makeText(context, downloadInfoMode.title + "等待下载", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(context, downloadInfoMode.title + "下载失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(context, downloadInfoMode.title + "下载完成", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onPayResultListener(int type, String msg) {
        // Only type 1 reloads the course. The pay fragment, once this screen has shown one, is
        // dismissed on any result.
        if (type == 1) {
            // Reloading runs the full initData request again, which refreshes the header and the
            // schedule tab and may change the buy button's state.
            initData();
        }
        if (null != payFragment) payFragment.dismissAllowingStateLoss();
    }

    /**
     * Compiles target as a regular expression and colors every match in text red. The returned
     * builder keeps the original characters, so only the color changes.
     */
    public CharSequence highlight(String text, String target) {

        SpannableStringBuilder spannable = new SpannableStringBuilder(text);

        CharacterStyle span;

        Pattern p = Pattern.compile(target);

        Matcher m = p.matcher(text);

        while (m.find()) {
            // A new span is created for each match, because one span object set twice would be
            // moved to the new range instead of being copied.
            span = new ForegroundColorSpan(getResources().getColor(R.color.colorRed));// 需要重复！
            spannable.setSpan(span, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the sharing client apps are passed on to the share SDK so it can deliver
        // the share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /*******************
     * 底部弹出分享
     *********************/
    private void showShareDialog() {

        // The sheet is built fresh on each share tap, with its own click listeners on the inflated
        // layout.
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        View layout = getLayoutInflater().inflate(R.layout.dialog_bottomsheet_share,
                null);
        Button bt_cancel = (Button) layout.findViewById(R.id.bt_cancel);//取消分享
        LinearLayoutCompat tv_photo_album = (LinearLayoutCompat) layout.findViewById(R.id.tv_photoAlbum);
        LinearLayout ll_wb = (LinearLayout) layout.findViewById(R.id.ll_wb);
        LinearLayout ll_qz = (LinearLayout) layout.findViewById(R.id.ll_qz);
        LinearLayout ll_qq = (LinearLayout) layout.findViewById(R.id.ll_qq);
        LinearLayout ll_wxpyq = (LinearLayout) layout.findViewById(R.id.ll_wxpyq);
        LinearLayout ll_wx = (LinearLayout) layout.findViewById(R.id.ll_wx);
        TextView tv_camera = (TextView) layout.findViewById(R.id.tv_camera);

        // Each platform row shares the same page through share with its own platform constant and
        // then closes the sheet.
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(SHARE_MEDIA.WEIXIN);
                mBottomSheetDialog.dismiss();
            }
        });

        ll_wxpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                mBottomSheetDialog.dismiss();
            }
        });

        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(SHARE_MEDIA.QQ);
                mBottomSheetDialog.dismiss();
            }
        });

        ll_qz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(SHARE_MEDIA.QZONE);
                mBottomSheetDialog.dismiss();
            }
        });

        ll_wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(SHARE_MEDIA.SINA);
                mBottomSheetDialog.dismiss();
            }
        });


        // Cancel only closes the sheet without sharing.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        // The layout must be set before show, or the sheet would open without the share rows.
        mBottomSheetDialog.setContentView(layout);
        mBottomSheetDialog.show();
    }

    private void share(SHARE_MEDIA share_media) {

        // Sharing goes ahead only when the chosen platform's client is installed; otherwise a
        // single toast is shown.
        boolean isInstall = UMShareAPI.get(context).isInstall(this,share_media);
        if (isInstall) {
            // The shared link is the share URL from the response, titled with the app name and
            // described by the course title.
            UMWeb web = new UMWeb(mCourseDetailBean.getShareurl());
            web.setTitle(getString(R.string.app_name));//标题
            web.setDescription(mCourseDetailBean.getKecheng().getTitle());//描述
            // The callback only reports start, success, error and cancel through toasts, and none
            // of them change screen state.
            new ShareAction(this).withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            Toast.makeText(context, "正在打开应用", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            Toast.makeText(context, "取消错误", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
                        }
                    }).share();
        } else
            Toast.makeText(context, "您手机未安装该客户端", Toast.LENGTH_SHORT).show();
    }
}

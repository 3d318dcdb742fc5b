/*
 * Lists the playback videos known to the talkfun offline downloader and lets the user start,
 * pause, play or wipe them. initData initializes the downloader if needed and limits it to one
 * download thread. It then turns each download entry into a DummyContent row with a readable size
 * and a status code, and sorts the rows into three lists that back three ViewPager pages. A tap on
 * a row comes back through onListFragmentInteraction, which acts on the entry's current downloader
 * state. The title-bar clear action asks for confirmation, then pauses and deletes every download,
 * empties the lists and shows the empty-state row.
 */
package com.belrivel.hongtuedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liulishuo.filedownloader.FileDownloader;
import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.adapter.ViewPagerAdapter;
import com.belrivel.hongtuedu.base.BaseV4Activity;
import com.belrivel.hongtuedu.download.TasksManagerDBController;
import com.belrivel.hongtuedu.download.TasksManagerModel;
import com.belrivel.hongtuedu.fragment.DownloadListItemFragment;
import com.belrivel.hongtuedu.fragment.dummy.DummyContent;
import com.belrivel.hongtuedu.talkfun.VideoJumpActivity;
import com.belrivel.hongtuedu.view.MyAlertDialog;
import com.talkfun.sdk.offline.PlaybackDownloader;
import com.talkfun.sdk.offline.mode.DownloadInfoMode;
import com.zcx.helper.util.UtilData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载视频列表
 */
public class DownloadListActivity extends BaseV4Activity implements DownloadListItemFragment.OnListFragmentInteractionListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_refresh)
    LinearLayoutCompat llRefresh;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * One list per pager page, in tab order; filled once in initData and emptied by the clear
     * action.
     */
    private ArrayList<DummyContent> list_1 = new ArrayList<>();
    private ArrayList<DummyContent> list_2 = new ArrayList<>();
    private ArrayList<DummyContent> list_3 = new ArrayList<>();
    private TasksManagerDBController dbController;
    private List<TasksManagerModel> tasks;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("下载视频");
        tvTitleRight.setText("清空");

        // The empty-state row and the clear button both stay hidden until initData knows whether
        // any downloads exist.
        llRefresh.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.GONE);

    }

    @Override
    protected void setListener() {
        // FileDownloader must be set up with a context before use, and that happens here rather
        // than in initData.
        FileDownloader.setup(context);

    }

    @Override
    protected void initData() {
        PlaybackDownloader playbackDownloader = PlaybackDownloader.getInstance();
        if (!playbackDownloader.isInited()) {       //SDK初始化
            playbackDownloader.init(MyApplication.instance);
        }
        // With one thread, queued downloads run one at a time.
        playbackDownloader.setDownLoadThreadSize(1);
        List<DownloadInfoMode> downloadList = PlaybackDownloader.getInstance().getDownloadList();
        if (!downloadList.isEmpty()) {
            tvTitleRight.setVisibility(View.VISIBLE);
            for (DownloadInfoMode downloadInfoMode : downloadList) {
                DummyContent content = null;
                long totalSize = downloadInfoMode.totalSize;
                int state = downloadInfoMode.state;
                content = new DummyContent(downloadInfoMode.id, downloadInfoMode.title, downloadInfoMode.token,
                        UtilData.getFormatSize(totalSize), state == 1 ? "1" : state == 5? "-1": "0");
                // The thumbnailImageUrl field serves as the page key: "" or "1" goes to the first
                // page, "2" to the second and "3" to the third. Any other value puts the row on no
                // page.
                switch (downloadInfoMode.thumbnailImageUrl) {
                    case "":
                    case "1":
                        list_1.add(content);
                        break;
                    case "2":
                        list_2.add(content);
                        break;
                    case "3":
                        list_3.add(content);
                        break;
                }
            }
        }else {
            tvTitleRight.setVisibility(View.GONE);
            llRefresh.setVisibility(View.VISIBLE);
        }
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(DownloadListItemFragment.newInstance(1, list_1), "直播课");
        adapter.addFragment(DownloadListItemFragment.newInstance(2, list_2), "录播课");
        adapter.addFragment(DownloadListItemFragment.newInstance(3, list_3), "面试课程");
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps all three pages alive at once, which the clear action relies on when
        // it refreshes every pager child.
        viewPager.setOffscreenPageLimit(2);
        tab.setupWithViewPager(viewPager);

    }

    @Override
    public void onListFragmentInteraction(int pos, DummyContent item) {
        // The state is read from the downloader on each tap, so the action follows the live state
        // rather than the status stored in the row.
        DownloadInfoMode downLoadInfo = PlaybackDownloader.getInstance().getDownLoadInfo(item.id);
        switch (downLoadInfo.state) {
            // States 0, 2, 3 and 4 all start the download, while a state not listed here makes the
            // tap do nothing.
            case 0:
            case 2:
            case 3:
            case 4:
                PlaybackDownloader.getInstance().startDownload(item.id);
                break;
            case 1://下载中
                // The tapped entry is paused first, and then every download is paused as well.
                PlaybackDownloader.getInstance().pauseDownload(item.id);
                PlaybackDownloader.getInstance().pauseAllDownload();
                break;
            case 5://下载完成
                // A finished download opens the player with type 5, its token, title and id, and
                // an empty logo.
                Bundle bundle = new Bundle();
                bundle.putString("token", downLoadInfo.token);
                bundle.putString("logo", "");
                bundle.putString("title", downLoadInfo.title);
                bundle.putInt("type", 5);
                bundle.putString("id", downLoadInfo.id);
                Intent intent = new Intent(this, VideoJumpActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Deletes depth-first, removing each child file or directory before its parent. The first
     * child that fails to delete stops the walk and returns false, which leaves the parent and the
     * later siblings in place. For a plain file it just returns the result of delete().
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i=0; i<children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir.delete();
    }

    @OnClick(R.id.tv_title_right)
    public void onViewClicked() {
        // Nothing is removed unless the dialog's affirm callback runs; cancel does nothing.
        new MyAlertDialog(context, new MyAlertDialog.DialogListener() {
            @Override
            public void affirm() {
                // Every download is paused and all observers are removed before any entry is
                // deleted.
                PlaybackDownloader.getInstance().pauseAllDownload();
                PlaybackDownloader.getInstance().removeAllObserver();
                // The ids are first copied into a separate list, and the deletes walk that copy.
                List<String> ids = new ArrayList<>();
                for (String id :PlaybackDownloader.getInstance().getPlaybackIdList()) {
                    ids.add(id);
                }
                for (String id : ids) {
                    PlaybackDownloader.getInstance().deleteDownload(id);
                }
                // The pages show these same lists, so they are emptied and each page's rows redrawn.
                list_1.clear();
                list_2.clear();
                list_3.clear();
                // Each pager child is cast to RecyclerView, so every page's root view must be one.
                for (int i = 0; i < viewPager.getChildCount(); i++) {
                    ((RecyclerView) viewPager.getChildAt(i)).getAdapter().notifyDataSetChanged();
                }
                // After clearing, the screen shows the same state that initData shows for an empty
                // download list.
                tvTitleRight.setVisibility(View.GONE);
                llRefresh.setVisibility(View.VISIBLE);
            }

            @Override
            public void cancel() {

            }
        }, 8).show();
    }
}

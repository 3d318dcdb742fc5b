package com.belrivel.hongtuedu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.belrivel.hongtuedu.bean.ResultBean;
import com.belrivel.hongtuedu.fragment.SelectFragment;
import com.belrivel.hongtuedu.fragment.ShenLunFragment;
import com.belrivel.hongtuedu.fragment.ShortAnswerFragment;

import java.util.List;

/**
 * One page per question of the caller's list (kept by reference): types "1"-"3" are choice
 * questions, "4" a short answer and "5" an essay answer.
 */
public class ExaminationFragmentPageAdapter extends FragmentStatePagerAdapter {

    private final List<ResultBean> list;

    public ExaminationFragmentPageAdapter(FragmentManager fm, List<ResultBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        ResultBean bean = list.get(position);
        // A title such as "3/10" set by the caller wins over the position.
        String eqnum = TextUtils.isEmpty(bean.getTitle()) ? (position + 1) + "/" + list.size() : bean.getTitle();
        if ("4".equals(bean.getQuestchoice())) {
            return ShortAnswerFragment.newInstance(eqnum, bean);
        } else if ("5".equals(bean.getQuestchoice())) {
            return ShenLunFragment.newInstance(eqnum, bean);
        }
        return SelectFragment.newInstance(eqnum, bean);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}

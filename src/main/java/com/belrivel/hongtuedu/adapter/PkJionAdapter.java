/*
 * Adapts PK room entities to TwoLineAdapter and keeps the default row tap.
 */
package com.belrivel.hongtuedu.adapter;

import android.content.Context;

import com.belrivel.hongtuedu.bean.PklbBean;

import java.util.List;

/**
 * PK rooms with a load-more footer: title, creator, state, players / capacity and whether a password is needed.
 */
public class PkJionAdapter extends TwoLineAdapter<PklbBean.HomeEntity> {

    public PkJionAdapter(Context context, List<PklbBean.HomeEntity> list) {
        super(context, list);
    }

    @Override
    protected String title(PklbBean.HomeEntity entity) {
        return entity.getTitle();
    }

    @Override
    protected String content(PklbBean.HomeEntity entity) {
        // Types "1" and "2" have their own labels; any other value, null included, gets the third
        // label.
        return entity.getName() + "  " + ("1".equals(entity.getType()) ? "可加入" : "2".equals(entity.getType()) ? "已满员" : "进行中");
    }

    @Override
    protected String right(PklbBean.HomeEntity entity) {
        // num 3, people 5 and passtype "1" give "3/5 需密码"; only passtype "2" leaves out the
        // password note.
        return entity.getNum() + "/" + entity.getPeople() + ("2".equals(entity.getPasstype()) ? "" : " 需密码");
    }
}

/*
 * Screen for creating or editing an address: an empty address_id extra means create mode, and
 * otherwise initData fetches the stored record and fills the form along with the province, city
 * and district ids. The three-level area list is downloaded only on the first tap of the area row
 * and kept in three index-aligned lists that feed a wheel picker, and picking sets both the ids
 * and the area text. Saving runs checkInput, then posts a create or update request with the uid
 * from MyApplication.UserPreferences, and finishes with RESULT_OK when the server status is "1".
 */
package com.belrivel.hongtuedu.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.bean.AddressKsaveBean;
import com.belrivel.hongtuedu.bean.AreaBean;
import com.belrivel.hongtuedu.bean.CenterSanjiBean;
import com.belrivel.hongtuedu.bean.ResponseBean;
import com.belrivel.hongtuedu.conn.CenterDizhiAddJson;
import com.belrivel.hongtuedu.conn.CenterDizhiKSaveJson;
import com.belrivel.hongtuedu.conn.CenterDizhiSaveJson;
import com.belrivel.hongtuedu.conn.CenterSanjiJson;
import com.belrivel.hongtuedu.util.StringUtils;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class AddressAddActivity extends BaseActivity {

    /**
     * Intent extra key for the id of the address to edit; leave it out or empty to open the screen
     * in create mode.
     */
    public static final String ADDRESS_id = "address_id";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_chose)
    LinearLayout llChose;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.fl_pick)
    FrameLayout flPick;

    /**
     * Index-aligned area tree: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the districts of city j in that province, which is the
     * shape setPicker expects.
     */
    List<AreaBean> options1Items = new ArrayList<>();
    List<List<AreaBean>> options2Items = new ArrayList<>();
    List<List<List<AreaBean>>> options3Items = new ArrayList<>();

    /**
     * Picker indices of the current choice; -1 means no position is known yet, either because
     * nothing was picked or because ids loaded in edit mode have not been mapped by
     * getPositionById.
     */
    private int pPosition = -1;
    private int cPosition = -1;
    private int dPosition = -1;

    /**
     * Server ids of the chosen province, city and district; these are what gets submitted, not the
     * shown area text, and an empty value means not chosen.
     */
    private String pid = "";
    private String cid = "";
    private String did = "";

    private String address_id;
    private boolean is_creat_mode = true;// 模式判断

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
    }

    @Override
    protected void initView() {
        if (etName.isFocused()) {
            etName.clearFocus();
        }
        tvTitle.setText("地址编辑");
        tvTitleRight.setText("保存");

        address_id = getIntent().getStringExtra(ADDRESS_id);
        // A missing extra gives null and an empty one gives "", and TextUtils.isEmpty treats both
        // as create mode.
        is_creat_mode = TextUtils.isEmpty(address_id);

    }

    @Override
    protected void initData() {
        if (!is_creat_mode) {
            new CenterDizhiKSaveJson(new AsyCallBack<AddressKsaveBean>() {
                @Override
                public void onSuccess(String toast, int type, AddressKsaveBean bean) throws Exception {
                    super.onSuccess(toast, type, bean);
                    if ("1".equals(bean.getStatus())) {
                        etName.setText(bean.getName());
                        etPhone.setText(bean.getPhone());
                        tvArea.setText(bean.getSheng() + "-" + bean.getShi() + "-" + bean.getXian());
                        etAddress.setText(bean.getDizhi());
                        ivCheck.setSelected("1".equals(bean.getMoren()));
                        // Stores the loaded ids but no picker indices, so pPosition stays -1 until
                        // the picker is first opened and getPositionById maps these ids back.
                        pid = bean.getShengid();
                        cid = bean.getShiid();
                        did = bean.getXianid();
                    }
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(AddressAddActivity.this, toast, Toast.LENGTH_SHORT).show();
                }
            }, MyApplication.UserPreferences.getUid(), address_id).execute(true);
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * Maps pid, cid and did back to picker indices by linear search. For example, if pid matches
     * province 2, cid matches city 0 of that province and did matches district 3 of that city, the
     * positions become 2, 0 and 3. A level whose id is not found keeps its previous value.
     */
    private void getPositionById() {
        for (int i = 0; i < options1Items.size(); i++) {
            if (pid.equals(options1Items.get(i).getId())) {
                pPosition = i;
                // Labelled so that a match at the city level can leave both inner loops at once.
                inter:
                for (int j = 0; j < options2Items.get(i).size(); j++) {
                    if (cid.equals(options2Items.get(i).get(j).getId())) {
                        cPosition = j;
                        for (int k = 0; k < options3Items.get(i).get(j).size(); k++) {
                            if (did.equals(options3Items.get(i).get(j).get(k).getId())) {
                                dPosition = k;
                                break inter;
                            }
                        }
                        // Leaves the city loop once the city has matched, whether or not a
                        // district matched.
                        break inter;
                    }
                }
                // Stops at the first matching province, even if a later one has the same id.
                break;
            }
        }
    }

    @OnClick({R.id.iv_check, R.id.ll_chose, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_check:
                ivCheck.setSelected(!ivCheck.isSelected());
                break;
            case R.id.ll_chose:
                // The area list is not loaded yet, or the last load added nothing, so it is
                // fetched and the picker opens once the data arrives.
                if (options1Items.isEmpty()) {
                    getAreaData(true);
                } else {
                    // Resolves indices only for ids loaded in edit mode that were never mapped;
                    // after a pick, pPosition is already set.
                    if (!TextUtils.isEmpty(pid) && pPosition < 0) {
                        getPositionById();
                    }
                    showChoseDialog();
                }
                break;
            case R.id.tv_title_right:
                // checkInput shows its own toast for the first failing field, so nothing more is
                // needed here when it returns false.
                if (checkInput()) {
                    if (is_creat_mode) {
                        creatAddress();
                    } else {
                        editAddress();
                    }
                }
                break;
        }
    }

    private void creatAddress() {
        // The default flag is sent as "1" when the check icon is selected and as "2" otherwise.
        CenterDizhiAddJson json = new CenterDizhiAddJson(new AsyCallBack<ResponseBean>() {
            @Override
            public void onSuccess(String toast, int type, ResponseBean bean) throws Exception {
                super.onSuccess(toast, type, bean);
                // The server tips are shown for any response that reaches onSuccess, but the
                // screen closes with RESULT_OK only when the status is "1".
                Toast.makeText(AddressAddActivity.this, bean.getTips(), Toast.LENGTH_SHORT).show();
                if ("1".equals(bean.getStatus())) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(AddressAddActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(), etName.getText().toString(),
                etPhone.getText().toString(), pid, cid, did,
                etAddress.getText().toString(), ivCheck.isSelected() ? "1" : "2");
        json.execute(true);
    }

    private void editAddress() {
        // Sends the same fields as creatAddress, plus address_id to name the record being edited.
        CenterDizhiSaveJson json = new CenterDizhiSaveJson(new AsyCallBack<ResponseBean>() {
            @Override
            public void onSuccess(String toast, int type, ResponseBean bean) throws Exception {
                super.onSuccess(toast, type, bean);
                Toast.makeText(AddressAddActivity.this, bean.getTips(), Toast.LENGTH_SHORT).show();
                if ("1".equals(bean.getStatus())) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(AddressAddActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }, MyApplication.UserPreferences.getUid(), address_id, etName.getText().toString(),
                etPhone.getText().toString(), pid, cid, did,
                etAddress.getText().toString(), ivCheck.isSelected() ? "1" : "2");
        json.execute(true);
    }

    /**
     * Checks fields in screen order and stops at the first problem, so only one toast shows. The
     * phone must be non-empty and pass StringUtils.checkMobile. Area text alone is not enough,
     * because pid, cid and did must each be non-empty, and that rejects a placeholder picked for a
     * province without cities or a city without districts.
     */
    private boolean checkInput() {
        if (checkText(context, etName, "请输入姓名")) {
            return false;
        }
        if (checkText(context, etPhone, "请输入手机号码")) {
            return false;
        }
        if (!StringUtils.checkMobile(etPhone.getText().toString())) {
            Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (checkText(context, tvArea, "请选择所在地址")) {
            return false;
        }
        if (checkString(context, pid, "请选择所属的省份")) {
            return false;
        }
        if (checkString(context, cid, "请选择所属的城市")) {
            return false;
        }
        if (checkString(context, did, "请选择所属的地区")) {
            return false;
        }
        if (checkText(context, etAddress, "请输入详细地址")) {
            return false;
        }
        return true;
    }

    /**
     * Takes a TextView so that it covers both the EditText fields and the tvArea label.
     */
    private static boolean checkText(Context context, TextView editText, String toast) {
        return checkString(context, editText.getText().toString(), toast);
    }

    /**
     * Returns true when the string is empty, which means the check failed, after showing the given
     * toast; a non-empty string returns false without a toast.
     */
    private static boolean checkString(Context context, String string, String toast) {
        if (TextUtils.isEmpty(string)) {
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return false;
        }
    }

    private void getAreaData(final boolean isShow) {
        new CenterSanjiJson(new AsyCallBack<CenterSanjiBean>() {
            @Override
            public void onSuccess(String toast, int type, CenterSanjiBean bean) throws Exception {
                super.onSuccess(toast, type, bean);
                // Nothing is added when the status is not "1" or the province list is empty, so
                // options1Items stays empty and the next tap on the area row fetches again.
                if ("1".equals(bean.getStatus()) && !bean.getSjld().isEmpty()) {
                    for (int i = 0; i < bean.getSjld().size(); i++) {//遍历省份
                        CenterSanjiBean.SjldEntity p = bean.getSjld().get(i);
                        options1Items.add(new AreaBean(p.getId(), p.getName()));
                        List<AreaBean> options2Items_01 = new ArrayList<>();
                        List<List<AreaBean>> options3Items_01 = new ArrayList<>();
                        // A province with no cities still gets one city with empty id and name,
                        // and that city gets one empty district, so every index stays aligned for
                        // the picker.
                        if (p.getShi() == null || p.getShi().isEmpty()) {
                            options2Items_01.add(new AreaBean("", ""));
                            List<AreaBean> options3Items_01_01 = new ArrayList<>();
                            options3Items_01_01.add(new AreaBean("", ""));
                            options3Items_01.add(options3Items_01_01);
                        } else {
                            for (int j = 0; j < p.getShi().size(); j++) {//遍历省份下面的城市
                                CenterSanjiBean.SjldEntity.ShiEntity c = p.getShi().get(j);
                                options2Items_01.add(new AreaBean(c.getId(), c.getName()));
                                List<AreaBean> options3Items_01_01 = new ArrayList<>();
                                // Likewise, a city with no districts gets a single empty district
                                // entry.
                                if (c.getXian() == null || c.getXian().isEmpty()) {
                                    options3Items_01_01.add(new AreaBean("", ""));
                                } else {
                                    for (int k = 0; k < c.getXian().size(); k++) {//遍历城市下的县区
                                        CenterSanjiBean.SjldEntity.ShiEntity.XianEntity x = c.getXian().get(k);
                                        options3Items_01_01.add(new AreaBean(x.getId(), x.getName()));
                                    }
                                }
                                options3Items_01.add(options3Items_01_01);
                            }
                        }
                        // Added after each province so that index i in all three lists refers to
                        // the same province.
                        options2Items.add(options2Items_01);
                        options3Items.add(options3Items_01);
                    }

                    // Uses the same index resolution as the click handler, done here because the
                    // first tap arrives before the data.
                    if (isShow) {
                        if (!TextUtils.isEmpty(pid) && pPosition < 0) {
                            getPositionById();
                        }
                        showChoseDialog();
                    }
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(AddressAddActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).execute(true);
    }

    private void showChoseDialog() {


        // Builds a new picker on each call, embedded in flPick instead of shown as a dialog, and
        // preselects the current positions, or 0, 0, 0 when nothing has been picked or mapped yet.
        OptionsPickerView pvOptions = new OptionsPickerView
                .Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                pPosition = options1;
                cPosition = option2;
                dPosition = options3;
                // The ids come from the same three indices as the label below, so a placeholder
                // pick leaves an empty id that checkInput later rejects.
                pid = options1Items.get(pPosition).getId();
                cid = options2Items.get(pPosition).get(cPosition).getId();
                did = options3Items.get(pPosition).get(cPosition).get(dPosition).getId();
                // The shown text joins the three names with "-", the same format initData uses for
                // a loaded address.
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(option2).getPickerViewText()
                        + "-" + options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                tvArea.setText(tx);
            }
        })
                .isDialog(false)
                .setLayoutRes(R.layout.pickerview_options_edit, null)
                .setTitleBgColor(0xFFFFFFFF)
                .setDecorView(flPick)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(0xFFFFFFFF)
                .setSubCalSize(14)
                .setTextXOffset(0, 0, 0)
                .isCenterLabel(true)
                .setSubmitText("确认")
                .setContentTextSize(16)
                .setSubmitColor(0xFFFFFFFF)
                .setBackgroundId(getResources().getColor(R.color.colorTransparent))
                .setCancelColor(getResources().getColor(R.color.colorGray))
                .setSelectOptions(pPosition >= 0 ? pPosition : 0,
                        pPosition >= 0 ? cPosition : 0,
                        pPosition >= 0 ? dPosition : 0)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show(llChose, false);

    }

}

/*
 * Shows the job-search form and hands its values to JobSearchResultActivity. The fields for area,
 * system type, education and political status are not typed in. Tapping one opens
 * JobSelectActivity with a type code. The picked title and id come back through onActivityResult,
 * which fills the matching view and id field. When the search button is pressed, the typed texts
 * and the picked titles are packed into an Intent as extras whose keys end in "id".
 */
package com.belrivel.hongtuedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrivel.hongtuedu.MyApplication;
import com.belrivel.hongtuedu.R;
import com.belrivel.hongtuedu.base.BaseActivity;
import com.belrivel.hongtuedu.view.MyEdittextView;

/**
 * 报考岗位检索
 */
public class JobSearchActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_unit)
    AppCompatEditText tvUnit;
    @BindView(R.id.tv_job)
    EditText tvJob;
    @BindView(R.id.tv_edu_bg)
    TextView tvEduBg;
    @BindView(R.id.tv_degree)
    AppCompatEditText tvDegree;
    @BindView(R.id.tv_politics_identity)
    TextView tvPoliticsIdentity;
    @BindView(R.id.tv_experience)
    AppCompatEditText tvExperience;
    @BindView(R.id.tv_major)
    AppCompatEditText tvMajor;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.tv_year)
    MyEdittextView tvYear;
    /**
     * Each field holds the id last returned by JobSelectActivity for one form field and stays
     * empty until a pick arrives. On search, only areaid, systemTypeid, educationid and politicsid
     * are read, and only to test whether they are empty.
     */
    private String areaid = "";
    private String workid = "";
    private String positionid = "";
    private String systemTypeid = "";
    private String educationid = "";
    private String degreeid = "";
    private String politicsid = "";
    private String worksid = "";
    private String majorid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A module id of "2" from the user preferences selects the alternative layout. Both
        // layouts must contain every id bound above, or the binding below fails.
        setContentView("2".equals(MyApplication.UserPreferences.getMokuaiId()) ? R.layout.activity_job_search_ggjc :R.layout.activity_job_search);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvTitle.setText("报考职位");
        // Clears any focus the two editable fields take at start.
        if (tvJob.isFocused()) {
            tvJob.clearFocus();
        }
        if (tvUnit.isFocused()) {
            tvUnit.clearFocus();
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.bt_search, R.id.tv_type, R.id.tv_edu_bg, R.id.tv_politics_identity, R.id.tv_area})
    public void onViewClicked(View view) {
        // Each picker view maps to a fixed type code: area "1", type "2", education "5", political
        // status "7". onActivityResult uses the same code to decide which view to fill.
        switch (view.getId()) {
            case R.id.tv_area:
                select(areaid, "1");
                break;
            case R.id.tv_type:
                select(systemTypeid, "2");
                break;
            case R.id.tv_edu_bg:
                select(educationid, "5");
                break;
            case R.id.tv_politics_identity:
                select(politicsid, "7");
                break;
            case R.id.bt_search:
                Intent intent = new Intent();
                // The title shown in a picker field is sent only when its id is non-empty. For
                // example, before any area pick areaid is "", so "areaid" carries "" even if
                // tvArea shows placeholder text. After a pick, it carries the picked title.
                intent.putExtra("areaid", (TextUtils.isEmpty(areaid) ? "" : tvArea.getText().toString()));
                intent.putExtra("workid", tvUnit.getText().toString());
                intent.putExtra("positionid", tvJob.getText().toString());
                intent.putExtra("systemTypeid", (TextUtils.isEmpty(systemTypeid) ? "" : tvType.getText().toString()));
                intent.putExtra("educationid", (TextUtils.isEmpty(educationid) ? "" : tvEduBg.getText().toString()));
                intent.putExtra("degreeid", tvDegree.getText().toString());
                intent.putExtra("politicsid", (TextUtils.isEmpty(politicsid) ? "" : tvPoliticsIdentity.getText().toString()));
                intent.putExtra("worksid", tvExperience.getText().toString());
                intent.putExtra("majorid", tvMajor.getText().toString());
                intent.putExtra("year", tvYear.getText().toString());
                // The Intent built above carries only extras. startVerifyActivity receives
                // JobSearchResultActivity.class separately as the target.
                startVerifyActivity(JobSearchResultActivity.class, intent);
                break;
        }
    }

    /**
     * Passes the current id so the picker knows the existing selection, plus the type code.
     * Request code 1 is what onActivityResult checks for.
     */
    private void select(String id, String type) {
        startActivityForResult(new Intent(this, JobSelectActivity.class).putExtra("id", id).putExtra("type", type), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are applied only for request code 1 with RESULT_OK. A cancelled picker leaves
        // both the text and the stored id unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String title = data.getStringExtra("title");
            String id = data.getStringExtra("id");
            String type = data.getStringExtra("type");

            // The picker echoes back the type code it was opened with. A code outside "1" to "9"
            // matches no case, so nothing is updated.
            switch (type) {
                case "1":
                    tvArea.setText(title);
                    areaid = id;
                    break;
                case "2":
                    tvType.setText(title);
                    systemTypeid = id;
                    break;
                case "3":
                    tvUnit.setText(title);
                    workid = id;
                    break;
                case "4":
                    tvJob.setText(title);
                    positionid = id;
                    break;
                case "5":
                    tvEduBg.setText(title);
                    educationid = id;
                    break;
                case "6":
                    tvDegree.setText(title);
                    degreeid = id;
                    break;
                case "7":
                    tvPoliticsIdentity.setText(title);
                    politicsid = id;
                    break;
                case "8":
                    tvExperience.setText(title);
                    worksid = id;
                    break;
                case "9":
                    tvMajor.setText(title);
                    majorid = id;
                    break;
            }
        }
    }
}

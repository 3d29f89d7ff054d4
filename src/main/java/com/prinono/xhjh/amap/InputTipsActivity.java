/*
 * Connects an EditText and a ListView to AMap's Inputtips search. Each text change bumps
 * requestSeq and starts an asynchronous query for the trimmed keyword in the city given at start.
 * Only the reply tagged with the latest number reaches onGetInputtips, which rebuilds the parallel
 * tips and names lists and refreshes the adapter. Because the two lists share indexes, a tapped
 * row maps straight to its Tip. init must run before setData, which uses the views that init
 * finds.
 */
package com.prinono.xhjh.amap;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址输入提示. Each change of the keyword asks AMap for tips in the city passed as "address";
 * tapping a tip returns it as the "tip" extra with RESULT_OK.
 */
public class InputTipsActivity extends BaseTitleActivity implements TextWatcher, Inputtips.InputtipsListener {

    private EditText edKeyword;
    private ListView lvTips;
    private String city;
    /**
     * tips and names are only changed together in onGetInputtips, which keeps row i of the list on
     * tips.get(i).
     */
    private final List<Tip> tips = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Counts keyword changes; a reply that carries an older number is dropped.
     */
    private int requestSeq;

    @Override
    protected void initTitle() {
        setTitleDefault("搜索地址");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_inputtips;
    }

    @Override
    protected void init() {
        city = getIntent().getStringExtra("address");
        edKeyword = (EditText) findViewById(R.id.inputtips_ed);
        lvTips = (ListView) findViewById(R.id.inputtips_lv);
    }

    @Override
    protected void setData() {
        // The adapter wraps names itself, so clearing and refilling that list and calling
        // notifyDataSetChanged is enough to update the rows.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        lvTips.setAdapter(adapter);
        lvTips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("tip", tips.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // Added last, after the adapter exists, because a text change calls into it.
        edKeyword.addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyword = s.toString().trim();
        // Bumped before the empty check, so clearing the box also discards any reply still in
        // flight. Example: typing "ab" sends requests 1 and 2; if reply 1 arrives after reply 2, 1
        // no longer matches and it is ignored.
        final int seq = ++requestSeq;
        if (TextUtils.isEmpty(keyword)) {
            // Clears the list by passing an empty result with the success code through the normal
            // path.
            onGetInputtips(new ArrayList<Tip>(), 1000);
            return;
        }
        Inputtips inputtips = new Inputtips(this, new InputtipsQuery(keyword, city));
        inputtips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int rCode) {
                // Only the newest request may update the list; replies to earlier keywords fall
                // through here unused.
                if (seq == requestSeq) {
                    InputTipsActivity.this.onGetInputtips(list, rCode);
                }
            }
        });
        inputtips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // 1000 is AMap's success code; any other code keeps the current list.
        if (rCode != 1000 || list == null) {
            return;
        }
        tips.clear();
        names.clear();
        for (Tip tip : list) {
            tips.add(tip);
            // A tip with a district shows as the name, two spaces, then the district; a tip
            // without one shows just the name.
            names.add(TextUtils.isEmpty(tip.getDistrict()) ? tip.getName() : tip.getName() + "  " + tip.getDistrict());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(View v) {
    }
}

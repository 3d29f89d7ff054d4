/*
 * A full-screen popup form either adds a new product or links to an existing one. The constructor
 * fills the form from an AddProductBean and picks add or link mode, and it has the hosting context
 * fill the image grid, so that context must implement AddProductDialogListener. Each spinner
 * selection updates proSpec, which starts as the first entry's code. Pressing OK checks that
 * brand, model and a standard button are set, then sends the bean's ids, the entered values and
 * proSpec to confirm. Cancel dismisses the popup and then calls cancel.
 */
package com.prinono.xhjh.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.bean.AddProductBean;
import com.prinono.xhjh.bean.ProductStandardBean;
import com.prinono.xhjh.bean.ScreenProductModelBean;
import com.prinono.xhjh.util.StringUtil;
import com.prinono.xhjh.util.ToastUtil;

import java.util.List;

public class AddProductDialog extends PopupWindow implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private List<ProductStandardBean> productStandardBeanList = null;
    Spinner spinner;
    TextView tvAdd;
    TextView tvNoImg;
    MyGridView gr;
    DisplayMetrics dm2;
    private Context context;
    AddProductDialogListener listener;
    private int flag;
    AddProductBean addProductBean;
    View view;
    private RadioGroup rgGg;
    private TextView tvGg;
    private TextView tvPl;
    EditText edPp;
    EditText edMc;
    EditText edXh;

    SpAdapter spAdapter;

    private int i = 0;

    private String proSpec;

    public AddProductDialog(Context context, int flag, AddProductBean addProductBean, List<ProductStandardBean> productStandardBeanList) {
        super(context);
        dm2 = context.getResources().getDisplayMetrics();
        this.context = context;
        this.productStandardBeanList = productStandardBeanList;
        // The context is cast to the listener, so a context that does not implement
        // AddProductDialogListener throws ClassCastException here.
        listener = (AddProductDialogListener) context;
        this.flag = flag;
        this.addProductBean = addProductBean;
        view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_addproduct, null);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        spinner = (Spinner) view.findViewById(R.id.dialog_addproduct_sp);
        tvAdd = (TextView) view.findViewById(R.id.dialog_addproduct_tv_ok);
        tvNoImg = (TextView) view.findViewById(R.id.dialog_addproduct_tv_no_img);
        gr = (MyGridView) view.findViewById(R.id.dialog_addproduct_gr);
        rgGg = view.findViewById(R.id.dialog_addproduct_rg_gg);
        tvPl = (TextView) view.findViewById(R.id.dialog_addproduct_tv_pl);
        edPp = (EditText) view.findViewById(R.id.dialog_addproduct_ed_pp);
        edMc = (EditText) view.findViewById(R.id.dialog_addproduct_ed_mc);
        edXh = (EditText) view.findViewById(R.id.dialog_addproduct_ed_xh);
        view.findViewById(R.id.dialog_addproduct_tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.dialog_addproduct_tv_ok).setOnClickListener(this);
        rgGg.setOnCheckedChangeListener(this);
        tvPl.setText(addProductBean.getProductCategory());
        // Add mode is chosen when either brand or model contains 添加, and then the grid always
        // receives the bean's image list. These calls, and the equals checks below, need non-null
        // brand, model and standard values on the bean. In link mode the button text changes and
        // images are handled only when getDialogFlag() is 1.
        if (addProductBean.getCommodityBrand().contains("添加") || addProductBean.getMarque().contains("添加")) {
            tvAdd.setText("添加");
            LasDApplication.mApp.getSession().putBoolean("addproductdialog_flag", false);
            tvNoImg.setVisibility(View.GONE);
            listener.setAdapterData(gr, addProductBean.getProductImgs() == null ? null : addProductBean.getProductImgs());
        } else {
            tvAdd.setText("关联");
            if (addProductBean.getDialogFlag() == 1){
                // With dialog flag 1, a non-empty image list shows the grid and stores the session
                // flag false. A null or empty list hides the grid, shows the no-image text and
                // stores true.
                if (addProductBean.getProductImgs() != null && addProductBean.getProductImgs().size() > 0) {
                    gr.setVisibility(View.VISIBLE);
                    LasDApplication.mApp.getSession().putBoolean("addproductdialog_flag", false);
                    tvNoImg.setVisibility(View.GONE);
                    listener.setAdapterData(gr, addProductBean.getProductImgs() == null ? null : addProductBean.getProductImgs());
                } else {
                    LasDApplication.mApp.getSession().putBoolean("addproductdialog_flag",true);
                    gr.setVisibility(View.GONE);
                    tvNoImg.setVisibility(View.VISIBLE);
                }
            }
        }
        // Flag 0 prefills the form. Brand is always copied, and model is copied unless it equals
        // 添加新型号, which leaves the field empty. Standard 0 locks only the brand field, while any
        // other value checks a radio button (1 gives gg1, anything else gg2) and locks the fixed
        // fields.
        if (flag == 0) {
            edPp.setText(addProductBean.getCommodityBrand());
            edXh.setText(addProductBean.getMarque().equals("添加新型号") ? null : addProductBean.getMarque());
            if (addProductBean.getStandard().equals("0")) {
                edPp.setEnabled(false);
            } else {
                // The button is checked before setWidgetsEnabled runs because that method disables
                // the radio buttons. It also locks the model field only when the model prefilled
                // above is non-empty.
                rgGg.check(addProductBean.getStandard().equals("1") ? R.id.dialog_addproduct_rb_gg1 : R.id.dialog_addproduct_rb_gg2);
                setWidgetsEnabled();
            }
        }
        // The adapter keeps the same list reference as the dialog, so SpAdapter.clear also empties
        // productStandardBeanList. A null list makes getCount throw once the spinner asks for its
        // size.
        spAdapter = new SpAdapter(productStandardBeanList);
        spinner.setAdapter(spAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an index into the dialog's list, which is the
                // same list the adapter shows.
                proSpec = productStandardBeanList.get(position).getDictCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //默认选中商品规格
        if (productStandardBeanList != null && productStandardBeanList.size() > 0) {
            proSpec = productStandardBeanList.get(0).getDictCode();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_addproduct_tv_cancel:
                dismiss();
                listener.cancel();
                break;
            case R.id.dialog_addproduct_tv_ok:
                // Inputs are trimmed, so whitespace-only text counts as empty. Each failed check
                // shows a toast and returns, leaving the popup open.
                String edPpStr = edPp.getText().toString().trim();
                String edXhStr = edXh.getText().toString().trim();
                if (StringUtil.isEmpty(edPpStr)) {
                    ToastUtil.showShort("商品品牌不能为空");
                    return;
                }
                if (StringUtil.isEmpty(edXhStr)) {
                    ToastUtil.showShort("商品型号不能为空");
                    return;
                }
                // getCheckedRadioButtonId returns -1 when no button is checked, which fails both
                // comparisons and shows the toast.
                if (rgGg.getCheckedRadioButtonId() != R.id.dialog_addproduct_rb_gg1 && rgGg.getCheckedRadioButtonId() != R.id.dialog_addproduct_rb_gg2) {
                    ToastUtil.showShort("请选择商品规格");
                    return;
                }
                // gg1 maps to "1" and gg2 to "2", the same codes the constructor uses to prefill
                // the group.
                String standard = rgGg.getCheckedRadioButtonId() == R.id.dialog_addproduct_rb_gg1 ? "1" : "2";
                // This branch does not call dismiss itself. confirm receives the category text
                // from tvPl, the trimmed inputs, proSpec and the bean's dialog flag.
                listener.confirm(addProductBean.getProId(), addProductBean.getBrandId(), addProductBean.getSubcategoryId(), standard,
                        tvPl.getText().toString().trim(), edPpStr, edXhStr, proSpec,addProductBean.getDialogFlag());
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (group.getId()) {
            case R.id.dialog_addproduct_rg_gg:
                // Only changes from the standard group are kept: tvGg is set to the view of the
                // newly checked button.
                tvGg = (TextView) view.findViewById(checkedId);
                break;
            default:
                break;
        }
    }

    /**
     * 禁用不可编辑的控件
     */
    private void setWidgetsEnabled() {
        edMc.setEnabled(false);
        edPp.setEnabled(false);
        // An empty model field stays editable, so a prefilled record without a model can still be
        // completed before OK.
        if (!StringUtil.isEmpty(edXh.getText().toString().trim())) {
            edXh.setEnabled(false);
        }
        disableRadioGroup(rgGg);
    }

    /**
     * 禁用radiogroup
     *
     * @param testRadioGroup
     */
    public void disableRadioGroup(RadioGroup testRadioGroup) {
        // Only direct children are disabled; the checked id is unchanged, so the OK check still
        // passes for a prefilled standard.
        for (int i = 0; i < testRadioGroup.getChildCount(); i++) {
            testRadioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Caches the single label view of a spinner row so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv;
    }

    /**
     * Spinner adapter that shows each ProductStandardBean's dictLabel; getItemId returns 0 for
     * every row.
     */
    class SpAdapter extends BaseAdapter {
        private List<ProductStandardBean> list = null;

        public SpAdapter(List<ProductStandardBean> list) {
            this.list = list;
        }

        public void clear() {
            list.clear();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is passed in; otherwise the holder
            // stored in its tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_line1_h_45dp, null);
                holder.tv = (TextView) convertView.findViewById(R.id.line1_h45_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv.setText(list.get(position).getDictLabel());
            return convertView;
        }
    }


    /**
     * Callbacks the hosting context must implement. setAdapterData receives the grid together with
     * the bean's image list, which may be null.
     */
    public interface AddProductDialogListener {
        //添加
        void confirm(String proId, String brandId, String subcategoryId, String standard, String proTypeName,
                     String pp, String xh, String proSpec,int productImgFlag);

        void cancel();

        void setAdapterData(MyGridView gridView, List<ScreenProductModelBean.ListBean.AttachmentsBean> list);
    }
}

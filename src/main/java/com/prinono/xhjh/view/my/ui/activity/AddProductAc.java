/*
 * Lets the user choose a product category from a horizontal strip, browse or search that
 * category's brands in a three-column grid, and then either open a drawer of that brand's models
 * or open a dialog to add a product with photos. Category taps and search text send requests
 * through the presenter, and its callbacks (showData, showStandList, showUpLoadFile,
 * showAddProduct, showAddBatchPartnerProduct) refill the shared lists and adapters. Photos come
 * from the gallery or camera through onActivityResult; each is compressed, added to photoes and
 * uploaded, and the upload results collect in upLoadFileBeanList, which confirm sends with a new
 * product. The dialog reports back through confirm and cancel. After a successful add or link, an
 * UpdateProductEvent is posted and, when entered from an order, a result is returned.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.ShowImgAc;
import com.prinono.xhjh.adapter.AddProductAdapter;
import com.prinono.xhjh.adapter.ScreenProductAdapter;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseFragmentActivity;
import com.prinono.xhjh.bean.AddProductBean;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.bean.ProductStandardBean;
import com.prinono.xhjh.bean.ScreenProductBean;
import com.prinono.xhjh.bean.ScreenProductModelBean;
import com.prinono.xhjh.bean.UpLoadFileBean;
import com.prinono.xhjh.event.UpdateProductEvent;
import com.prinono.xhjh.fragment.ScreenProductFragment;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.ImageUtils;
import com.prinono.xhjh.util.PermissionUtils;
import com.prinono.xhjh.util.PickUtils;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.addworkorder.infaceview.IScreenProductView;
import com.prinono.xhjh.view.my.presenter.AddProductPresenterN;
import com.prinono.xhjh.widgets.AddProductDialog;
import com.prinono.xhjh.widgets.MyGridView;
import com.prinono.xhjh.widgets.SpaceItemDecoration;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加商品
 */
public class AddProductAc extends BaseFragmentActivity implements IScreenProductView, AddProductDialog.AddProductDialogListener
{
    /**
     * Anchor view for every product dialog; showDefaultPop and showPop both show their dialog at
     * its top.
     */
    @BindView(R.id.addproduct_ll)
    View vll;//布局
    /**
     * Read in init; GridViewAdapter sizes each photo cell to one ninth of the screen width.
     */
    DisplayMetrics displayMetrics;

    @BindView(R.id.addproduct_ed)
    EditText ed;
    @BindView(R.id.addproduct_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.addproduct_rceylerview)
    RecyclerView mRecyclerView; //品牌列表
    @BindView(R.id.addproduct_pro_recyclerview)
    RecyclerView mRecyclerViewPro; //商品类别列表
    /**
     * Empty view for the brand grid, inflated in setData; its text view tv gets a clickable tail
     * in setClick.
     */
    View no_data;
    TextView tv;
    @BindView(R.id.screenproduct_drawerlayout)
    DrawerLayout drawerLayout;
    /**
     * Drawer panel looked up in init; setDraw opens or closes this view.
     */
    View fragment_order_content;
    /**
     * Replaced in init by the intent extra "productList"; the extra "index" selects the starting
     * entry.
     */
    private ArrayList<ProductClassBean> mTitles = new ArrayList<>();
    private int index = 0; //上级传递过来的分类品牌类别 默认为0
    private List<ScreenProductBean.ListBean> list = new ArrayList<>();
    ScreenProductAdapter adapter = null; //品牌产品适配器
    private AddProductBean addProductBean = new AddProductBean();//添加商品的封装bean
    AddProductAdapter productAdapter = null; //商品类别适配器
    /**
     * Currently selected category, or null when no categories were passed, in which case setProId,
     * requestData and the search box send nothing.
     */
    ProductClassBean productClassBean;
    /**
     * Created with this activity as both context and view, so every presenter reply comes back
     * through the IScreenProductView methods below.
     */
    AddProductPresenterN mAddProductPresenter = new AddProductPresenterN(this, this);
    /**
     * Compressed files from the gallery or camera; entries are appended in onActivityResult.
     */
    private List<File> mFileList = new ArrayList<>();
    /**
     * Paths or URLs shown in the photo grid. GridViewAdapter holds this same list object, so
     * changes here appear after notifyDataSetChanged, and its delete handler removes entries from
     * it.
     */
    public ArrayList<String> photoes = new ArrayList<>();
    /**
     * Upload replies in arrival order; the grid's delete handler treats index i here as belonging
     * to index i in photoes.
     */
    private List<UpLoadFileBean> upLoadFileBeanList = new ArrayList<>();
    GridViewAdapter gridViewAdapter;
    /**
     * Camera output path returned by PickUtils.goToTakePhoto and read back when request code 31
     * returns.
     */
    private String photoPath;
    String productName;
    AddProductDialog productDialog;
    String brandName; //品牌
    String productClassName; //商品类别
    String productKind; //种类
    /**
     * Specs for the current category, set by showStandList; null until the first reply, and passed
     * into each new dialog.
     */
    List<ProductStandardBean> productStandardBeanList = null;
    /**
     * Read from the extra YW_IN_TYPE; only the value 0 makes resultIntent return data and finish.
     */
    private int in_type = 0;//区分是添加产品型号跳转进来的，还是添加订单商品跳转进来的，默认是添加订单商品过来的

    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_addproductnew;
    }

    /**
     * Reads the extras before setData builds the lists. index must be a valid position in mTitles,
     * and the chosen category is flagged as selected.
     */
    @Override
    protected void init()
    {
        displayMetrics = getResources().getDisplayMetrics();
        fragment_order_content = findViewById(R.id.fragment_order_right);
        in_type = getIntent().getIntExtra("YW_IN_TYPE", 0);
        index = getIntent().getIntExtra("index", 0);//知道传递过来的全局类别下标
        mTitles = getIntent().getParcelableArrayListExtra("productList");
        if (mTitles != null && mTitles.size() > 0)
        {
            productClassBean = mTitles.get(index);
            productClassBean.setSelect(true);
        }
    }

    /**
     * Wires the category strip, brand grid, search box and drawer, then loads the brands and specs
     * for the starting category.
     */
    @Override
    protected void setData()
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPro.setLayoutManager(linearLayoutManager);
        productAdapter = new AddProductAdapter(this, mTitles);
        mRecyclerViewPro.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position)
            {
                // Empties the brand grid at once, so the old category's brands are gone while the
                // new request is pending.
                list.clear();
                adapter.notifyDataSetChanged();
                // Set before the text is cleared, because clearing the text triggers
                // afterTextChanged, which requests data for whatever category is current.
                productClassBean = mTitles.get(position);
                ed.setText("");
                // Copies the newly chosen category into addProductBean so a later add uses it.
                setProId();
                requestData();
                mRecyclerViewPro.scrollToPosition(position);
                productAdapter.setPos(position);
            }
        });
        no_data = View.inflate(this, R.layout.addproduct_nodata, null);
        tv = (TextView) no_data.findViewById(R.id.addproduct_nodata_tv);
        // The drawer starts locked closed, so it cannot be swiped open and opens only through
        // setDraw. The listener unlocks it while it is open, so it can be swiped shut, and locks
        // it again once it closes.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener()
        {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset)
            {

            }

            @Override
            public void onDrawerOpened(View drawerView)
            {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView)
            {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState)
            {

            }
        });
        ed.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {


            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Non-empty text searches brands by name within the category; emptying the box
                // reloads the full brand list.
                if (s.length() > 0 && productClassBean != null)
                {
                    mAddProductPresenter.ScreenProductSubCategoryIdBrandName(productClassBean.getSubcategoryId() + "", s.toString());
                } else
                {
                    requestData();
                }
            }
        });

        // Brands are laid out three per row; no_data shows in place of the grid when list is
        // empty.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ScreenProductAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(no_data); //设置无数据空布局
        adapter.openLoadAnimation(1);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 10, 10));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position)
            {
                hideKeyDown();
                ScreenProductBean.ListBean listBean = adapter.getItem(position);
                adapter.setPosSelect(position);
                addProductBean.setCommodityBrand(listBean.getBrandName());
                addProductBean.setBrandId(listBean.getBrandId() + "");
                // -911 is the brand id of the entry that showData appends, so that cell opens the
                // add dialog with no images instead of a brand's model drawer.
                if (listBean.getBrandId() == -911)
                {
                    addProductBean.setProductImgs(null);
                    showDefaultPop(1, addProductBean, vll);
                } else
                {
                    setDrawerLayout(listBean.getSubcategoryId() + "", listBean.getBrandId() + "", listBean.getBrandName());
                }
            }
        });
        // setClick reads tv, so it must run after tv is inflated above. setProId fills
        // addProductBean before the first request.
        setClick();
        setProId();
        requestData();
    }

    /**
     * Copies the selected category's id and name into addProductBean and does nothing when none is
     * selected; call it again whenever productClassBean changes.
     */
    private void setProId()
    {
        if (productClassBean != null)
        {
            addProductBean.setSubcategoryId(productClassBean.getSubcategoryId() + "");
            addProductBean.setProductCategory(productClassBean.getSubcategoryName());
        }

    }


    /**
     * Only the close button is handled; it finishes without setting a result.
     */
    @OnClick({R.id.addproduct_iv_close})
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.addproduct_iv_close:
                finish();
                break;


        }
    }

    /**
     * Toggles the drawer panel: closes all drawers if it is open, otherwise opens it.
     */
    public void setDraw()
    {
        if (drawerLayout.isDrawerOpen(fragment_order_content))
        {
            drawerLayout.closeDrawers();
        } else
        {

            drawerLayout.openDrawer(fragment_order_content);
        }
    }

    /**
     * Turns the last five characters of the empty-view text into a yellow, underlined link that
     * opens the add dialog for a new brand with an empty image list. The text must be at least
     * five characters long, because the span starts five characters before the end.
     */
    private void setClick()
    {
        SpannableString spanText = new SpannableString(tv.getText().toString().trim());
        spanText.setSpan(new ClickableSpan()
        {
            @Override
            public void updateDrawState(TextPaint ds)
            {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.yellow));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view)
            {
                addProductBean.setProductImgs(new ArrayList<ScreenProductModelBean.ListBean.AttachmentsBean>());
                addProductBean.setCommodityBrand("添加新品牌");
                showDefaultPop(1, addProductBean, vll);
            }
        }, spanText.length() - 5, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A highlight color of 0 is fully transparent, so tapping the link shows no highlight.
        tv.setHighlightColor(0);
        tv.setText(spanText);
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Opens the drawer, or closes it if it is already open, and puts a new ScreenProductFragment
     * for this brand into the drawer's container.
     */
    public void setDrawerLayout(String sub_id, String brand_id, String brand_name)
    {
        setDraw();
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.drawlayout_search_container, new ScreenProductFragment(sub_id, brand_id, brand_name, 2)).commitAllowingStateLoss();

    }

    @Override
    public void showToast(String msg)
    {
        ToastUtil.showShort(msg);
    }

    /**
     * Sends two requests for the current category, one for brands and one for specs; their replies
     * arrive in showData and showStandList. Does nothing when no category is selected.
     */
    @Override
    public void requestData()
    {
        if (productClassBean != null)
        {
            mAddProductPresenter.ScreenProductSubCategoryId(productClassBean.getSubcategoryId() + "");
            mAddProductPresenter.queryProSpec(productClassBean.getSubcategoryId() + "");
        }

    }


    /**
     * 品牌列表
     *
     * @param listBeanList
     */
    @Override
    public void showData(List<ScreenProductBean.ListBean> listBeanList)
    {
        // A non-empty reply gets an extra entry appended to the passed list itself: brand id -911,
        // the first item's subcategory, and the add-brand name. The grid therefore ends with an
        // add cell. An empty reply leaves the grid empty, so no_data shows instead.
        list.clear();
        if (listBeanList.size() > 0)
        {
            ScreenProductBean.ListBean listBean = new ScreenProductBean.ListBean();
            listBean.setBrandId(-911);
            listBean.setSubcategoryId(listBeanList.get(0).getSubcategoryId());
            listBean.setBrandName("添加新品牌");
            listBeanList.add(listBean);
        }
        list.addAll(listBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUpLoadFile(UpLoadFileBean fileBean)
    {
        // Results are appended as uploads finish. The grid's delete handler removes an entry here
        // at the same position as in photoes, so the grid is redrawn to offer the delete button.
        upLoadFileBeanList.add(fileBean);
        if (gridViewAdapter != null)
            gridViewAdapter.notifyDataSetChanged();
    }

    /**
     * Needs no UI work, because the grid entry is removed before the delete request is sent.
     */
    @Override
    public void showDelFile()
    {
    }

    /**
     * Stores proId in the session with its first and last characters removed; for example, a value
     * of x12y is stored as 12. proId must be at least two characters long. The method then closes
     * the dialog, drops the photos, notifies listeners and may return to the caller.
     */
    @Override
    public void showAddProduct(String proId)
    {
        String s = proId.substring(1, proId.length() - 1);
        LasDApplication.mApp.getSession().set("proId", s);
        productDialog.dismiss();
        photoes.clear();
        upLoadFileBeanList.clear();
        showToast("添加成功！");
        EventBus.getDefault().post(new UpdateProductEvent());
        resultIntent();
    }

    /**
     * Same cleanup as showAddProduct, after an existing product was linked instead of created.
     */
    @Override
    public void showAddBatchPartnerProduct()
    {
        productDialog.dismiss();
        photoes.clear();
        upLoadFileBeanList.clear();
        showToast("关联成功！");
        EventBus.getDefault().post(new UpdateProductEvent());
        resultIntent();
    }

    /**
     * Kept only for the next dialog; a dialog that is already open keeps the list it was built
     * with.
     */
    @Override
    public void showStandList(List<ProductStandardBean> list)
    {
        productStandardBeanList = list;
    }

    /**
     * Each call builds a new dialog and stores it in productDialog, so the success callbacks
     * dismiss the most recent one; flag is passed to the dialog unchanged.
     */
    private void showDefaultPop(int flag, AddProductBean addProductBean, View contentView)
    {
        productDialog = new AddProductDialog(this, flag, addProductBean, productStandardBeanList);
        productDialog.showAtLocation(contentView, Gravity.TOP, 0, 0);
    }

    /**
     * Fills addProductBean with an existing model's brand, model, kind, id and images, then shows
     * the dialog with flag 0. productKind is stored as its decimal string.
     */
    public void showPop(String brandName, String modelName, int productKind, String proId, List<ScreenProductModelBean.ListBean.AttachmentsBean> list, int dialogFlag)
    {
        addProductBean.setCommodityBrand(brandName);
        addProductBean.setMarque(modelName);
        addProductBean.setStandard(productKind + "");
        addProductBean.setProId(proId);
        addProductBean.setProductImgs(list);
        addProductBean.setDialogFlag(dialogFlag);
        productDialog = new AddProductDialog(this, 0, addProductBean, productStandardBeanList);
        productDialog.showAtLocation(vll, Gravity.TOP, 0, 0);
    }

    @Override
    public void cancel()
    {
        // Dropping the selected photos and their uploads means the next dialog starts with an empty grid.
        photoes.clear();
        upLoadFileBeanList.clear();
        if (gridViewAdapter != null)
        {
            gridViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by the dialog. Unless the session flag addproductdialog_flag is true, at least one
     * photo is required. A proId containing -911 creates a new product from the uploaded files;
     * any other proId links that existing product. The names are kept for resultIntent.
     */
    @Override
    public void confirm(String proId, String brandId, String subcategoryId, String productKind, String productClassName, String brandName, String productName, String proSpec, int dialogFlag)
    {
        LasDApplication.mApp.getSession().set("proId", proId);
        this.productClassName = productClassName;
        this.productKind = productKind;
        this.brandName = brandName;
        this.productName = productName;
        if (!LasDApplication.mApp.getSession().getBoolean("addproductdialog_flag", false))
        {
            if (photoes.size() <= 0)
            {
                ToastUtil.showShort("请上传图片");
                return;
            }
        }
        if (proId.contains("-911"))
        {
            // photoes can already hold entries while their uploads are still pending, because
            // paths are added before upLoadFile replies; the product is sent only once at least
            // one reply has arrived.
            if (upLoadFileBeanList != null && upLoadFileBeanList.size() > 0)
            {
                mAddProductPresenter.addProduct(brandId, subcategoryId, productKind, brandName, productName, proSpec, upLoadFileBeanList);
            } else
            {
                showToast("图片正在上传，请稍等....");
            }
        } else
        {
            mAddProductPresenter.addBatchPartnerProduct(proId);
        }
    }

    @Override
    public void setAdapterData(MyGridView gr, List<ScreenProductModelBean.ListBean.AttachmentsBean> list)
    {
        setImgAdapter(gr, list);
    }

    /**
     * A non-empty list replaces photoes with its URLs and sets b, which hides the add tile and
     * caps the grid at four cells. A null or empty list leaves photoes as it is, with an add tile.
     * Each call replaces gridViewAdapter with a new adapter over photoes.
     */
    public void setImgAdapter(MyGridView gr, List<ScreenProductModelBean.ListBean.AttachmentsBean> list)
    {
        boolean b = false;
        if (list != null && list.size() > 0)
        {
            b = true;
            photoes.clear();
            for (int i = 0; i < list.size(); i++)
            {
                photoes.add(list.get(i).getAttaUrl());
            }
        }
        gridViewAdapter = new GridViewAdapter(photoes, b);
        gr.setAdapter(gridViewAdapter);
        gr.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
            }
        });
    }


    /**
     * Handles request codes 21 (getPick) and 31 (goToTakePhoto). The picked or captured image is
     * compressed, recorded in mFileList and photoes, shown in the grid and uploaded; the reply
     * arrives in showUpLoadFile. Results other than RESULT_OK go straight to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            String pickPath;
            File file = null;
            switch (requestCode)
            {
                case 21: // 图库选择
                    if (data != null)
                    {
                        String path = "";
                        Uri uri = data.getData();
                        PickUtils.getInstance();
                        pickPath = PickUtils.getRealPath(uri, this);
                        if (pickPath != null && !pickPath.equals(""))
                        {
                            path = pickPath;
                        } else
                        {
                            // A path that cannot be resolved ends the method here, so
                            // super.onActivityResult is not called for it.
                            return;
                        }
                        file = ImageUtils.compressImage(path);
                        mFileList.add(file);
                        photoes.add(file.getAbsolutePath());
                        if (gridViewAdapter != null)
                            gridViewAdapter.notifyDataSetChanged();
                        mAddProductPresenter.upLoadFile(file);
                    }
                    break;
                case 31: // 拍照
                    PickUtils.getInstance();
                    if (PickUtils.hasSdcard()) // 有sd卡时压缩并上传拍摄的照片
                    {
                        try
                        {
                            file = ImageUtils.compressImage(photoPath);
                            mFileList.add(file);
                            photoes.add(file.getAbsolutePath());
                            if (gridViewAdapter != null)
                                gridViewAdapter.notifyDataSetChanged();
                            mAddProductPresenter.upLoadFile(file);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                            ToastUtil.showShort("没有访问sd卡权限，是否打开？");
                            PermissionUtils.requestPermission(this);
                        }
                    } else
                    {
                        ToastUtil.showShort("没有SD卡");
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Request code 21 here must match the gallery case in onActivityResult.
     */
    public void getPick()
    {
        PickUtils.getInstance();
        PickUtils.getPickActivity(this, 21, 0);
    }

    /**
     * The returned path is kept in photoPath and compressed when code 31 comes back.
     */
    public void goToTakePhoto()
    {
        PickUtils.getInstance();
        photoPath = PickUtils.goToTakePhoto(this, photoPath, 31);
    }

    /**
     * 添加图片的adapter
     */
    private class GridViewAdapter extends BaseAdapter
    {
        /**
         * The activity's photoes list itself, not a copy.
         */
        private ArrayList<String> list;
        /**
         * True when the grid shows supplied images only, with no add tile.
         */
        private boolean b;

        /**
         * Holds the given list by reference, so later changes to photoes show after
         * notifyDataSetChanged.
         */
        public GridViewAdapter(ArrayList<String> list, boolean b)
        {
            super();
            this.list = list;
            this.b = b;
        }

        @Override
        public int getCount()
        {
            // Fewer than four images add one cell for the add tile, capped at four, unless existing
            // images were supplied. For example, 2 new images give 3 cells and 4 images give 4.
            return list.size() < 4 && !b ? list.size() + 1 : Math.min(list.size(), 4);
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        /**
         * Inflates a new square cell for every position, one ninth of the screen width on each
         * side. It shows the add tile, a local file with an optional delete button, or a remote
         * image.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            View v = LayoutInflater.from(AddProductAc.this).inflate(R.layout.gridview_item, null);
            ImageView iv = (ImageView) v.findViewById(R.id.itemImage);
            ImageView delete = (ImageView) v.findViewById(R.id.delete);
            ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
            layoutParams.width = (displayMetrics.widthPixels) / 9;
            layoutParams.height = (displayMetrics.widthPixels) / 9;
            // When b is false, the position just past the last image is the add tile; tapping it
            // opens the camera, gallery and cancel chooser.
            if (position == list.size() && !b)
            {
                iv.setImageResource(R.drawable.add_pic);
                iv.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The returned list holds the chooser's layout view at index 0 and its
                        // Dialog at index 1.
                        List<Object> list = PickUtils.showDialog(AddProductAc.this);
                        View view = (View) list.get(0);  //布局
                        Dialog dialog = (Dialog) list.get(1);//dialog
                        view.findViewById(R.id.photo_choose_dialog_camera).setOnClickListener(new MyClick(dialog));//相机
                        view.findViewById(R.id.photo_choose_dialog_cancel).setOnClickListener(new MyClick(dialog));//取消
                        view.findViewById(R.id.photo_choose_dialog_pick).setOnClickListener(new MyClick(dialog));//图库
                    }
                });
            } else
            {
                try
                {
                    // Paths under STORAGE_PATH are local compressed files. They get the file
                    // scheme and can be deleted once their upload has come back. Other entries
                    // are remote URLs with no delete button.
                    if (list.get(position).contains(Constant.STORAGE_PATH))
                    {
                        delete.setVisibility(position < upLoadFileBeanList.size() ? View.VISIBLE : View.GONE);
                        ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(list.get(position)), iv);
                    } else
                    {
                        delete.setVisibility(View.GONE);
                        ImageLoader.getInstance().displayImage(list.get(position), iv);
                    }
                    // Tapping an image opens ShowImgAc with the whole list and this image's
                    // position.
                    iv.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            Intent intent = new Intent(AddProductAc.this, ShowImgAc.class);
                            intent.putStringArrayListExtra("list", list);
                            intent.putExtra("position", position);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                        }
                    });
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Removes the image, which also shrinks photoes because it is the same list, and
                // removes the upload reply at the same index. It then asks the server to delete
                // that file by its getOssKey value and redraws the grid. The button is visible
                // only when position is less than upLoadFileBeanList.size().
                delete.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        list.remove(position);
                        mAddProductPresenter.delFile(upLoadFileBeanList.get(position).getOssKey());
                        upLoadFileBeanList.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
            return v;
        }
    }

    /**
     * 点击事件
     */
    public class MyClick implements View.OnClickListener
    {
        private Dialog dialog;

        public MyClick()
        {
        }

        public MyClick(Dialog dialog)
        {
            this.dialog = dialog;
        }

        /**
         * Each branch dismisses the chooser. Camera and gallery first start their pick flow, whose
         * result returns in onActivityResult.
         */
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.photo_choose_dialog_camera://拍照
                    goToTakePhoto();
                    dialog.dismiss();
                    break;

                case R.id.photo_choose_dialog_pick://选择图库
                    getPick();
                    dialog.dismiss();
                    break;

                case R.id.photo_choose_dialog_cancel: // 取消
                    dialog.dismiss();
                    break;
            }
        }
    }


    /**
     * Only when in_type is 0, returns category, brand, product name and kind joined by commas
     * under address_gray and finishes; for example, A, B, C and D give A,B,C,D. Otherwise the
     * activity stays open.
     */
    private void resultIntent()
    {
        if (in_type == 0)//说明是添加订单商品过来的
        {
            Intent intent = new Intent();
            intent.putExtra("address_gray", productClassName + "," + brandName + "," + productName + "," + productKind);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}

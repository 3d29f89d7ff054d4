/*
 * Shows the details of one wallet record that the launching Intent carries as a parcelable under
 * "bean". init looks up the seven TextViews and setData then fills them, so init must have run
 * before setData. setData reduces the record's type and sub-type codes to whole-number strings and
 * maps them to a bill label, a description, a sign and a colour. It then writes those together
 * with the amount, time, record number and balance. When the extra is missing, every view keeps
 * its layout text.
 */
package com.prinono.xhjh.view.my.ui.wallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.RecordListBean;

/**
 * @DESC: 账单详情
 */
public class BillingDetailsAc extends BaseTitleActivity {

    /**
     * Read from the Intent in setData; it stays null when the extra is absent, and then nothing
     * below is filled in.
     */
    RecordListBean.ListBean recordsBean;
    /**
     * Stays "" when the sub-type matches no listed code, or when the record type is "3", and
     * tvType then shows empty text.
     */
    String billType = "";

    /**
     * Stays "" for record type "5" and for any unlisted type, so tvInstructions is cleared in
     * those cases.
     */
    String Instructions = "";

    TextView tvMoneyStr;
    TextView tvMoney;

    TextView tvType;

    TextView tvInstructions;

    TextView tvDate;

    TextView tvOrderNo;

    TextView tvAccountBalance;


    @Override
    protected void initTitle() {
        setTitleDefault("账单详情");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_billingdetails;
    }

    @Override
    protected void init() {
        tvMoneyStr = (TextView) findViewById(R.id.billingdetails_tv_moneystr);
        tvMoney = (TextView) findViewById(R.id.billingdetails_tv_money);
        tvType = (TextView) findViewById(R.id.billingdetails_tv_type);
        tvInstructions = (TextView) findViewById(R.id.billingdetails_tv_instructions);
        tvDate = (TextView) findViewById(R.id.billingdetails_tv_date);
        tvOrderNo = (TextView) findViewById(R.id.billingdetails_tv_transactionnumber);
        tvAccountBalance = (TextView) findViewById(R.id.billingdetails_tv_accountbalance);
    }

    @Override
    protected void setData() {
        // Every view update below sits inside this null check, so a missing "bean" extra leaves
        // the screen as laid out.
        recordsBean = getIntent().getParcelableExtra("bean");
        if (recordsBean != null) {
            // Both codes are compared by the part before the first '.', so "20.0" becomes "20".
            // A code without a '.' is used as it is.
            String childType = recordsBean.getChildType().contains(".") ? recordsBean.getChildType().substring(0, recordsBean.getChildType().indexOf(".")) : recordsBean.getChildType();
            String recordType = recordsBean.getRecordType().contains(".") ? recordsBean.getRecordType().substring(0, recordsBean.getRecordType().indexOf(".")) : recordsBean.getRecordType();

            // These defaults are what type "5", unknown types and an empty type display: a "+"
            // sign in green, with the "进账金额" caption.
            String PorM = "+";
            int textColor = getResources().getColor(R.color.green);
            if (!TextUtils.isEmpty(recordType)) {
                if (recordType.equals("1")) {
                    //充值
                    if (!TextUtils.isEmpty(childType)) {
                        // Recharge sub-types run from "20" to "23". Any other code leaves billType
                        // empty while the sign stays "+".
                        if (childType.equals("20")) {
                            billType = "支付宝充值";
                        } else if (childType.equals("21")) {
                            billType = "微信充值";
                        } else if (childType.equals("22")) {
                            billType = "银行充值";
                        } else if (childType.equals("23")) {
                            billType = "现金充值";
                        }
                    }
                    Instructions = "充值";
                    PorM = "+";
                    textColor = getResources().getColor(R.color.green);
                } else if (recordType.equals("2")) {
                    //退款
                    if (!TextUtils.isEmpty(childType)) {
                        // Refund and work-order records share the same sub-type table (1, 4, 6, 8,
                        // 10 to 13, 31). The two branches differ only in description, sign and
                        // colour.
                        if (childType.equals("1")) {
                            billType = "配件费";
                        } else if (childType.equals("4")) {
                            billType = "二次上门";
                        } else if (childType.equals("6")) {
                            billType = "打孔费";
                        } else if (childType.equals("8")) {
                            billType = "远程费";
                        } else if (childType.equals("11")) {
                            billType = "猫眼";
                        } else if (childType.equals("10")) {
                            billType = "其他";
                        } else if (childType.equals("12")) {
                            billType = "基础单";
                        } else if (childType.equals("13")) {
                            billType = "维修单";
                        } else if (childType.equals("31")) {
                            billType = "其他退款";
                        }
                    }
                    Instructions = "退款";
                    PorM = "+";
                    textColor = getResources().getColor(R.color.green);
                } else if (recordType.equals("3")) {
                    //消费
                    Instructions = "消费";
                    // Spending records get no bill label. Only the description, the "-" sign and
                    // the red colour are set.
                    PorM = "-";
                    textColor = getResources().getColor(R.color.red);
                } else if (recordType.equals("4")) {
                    //工单
                    if (!TextUtils.isEmpty(childType)) {
                        // Example: record type "4.0" with sub-type "6.0" reduces to "4" and "6",
                        // which gives the label "打孔费", a "-" sign and red text.
                        if (childType.equals("1")) {
                            billType = "配件费";
                        } else if (childType.equals("4")) {
                            billType = "二次上门";
                        } else if (childType.equals("6")) {
                            billType = "打孔费";
                        } else if (childType.equals("8")) {
                            billType = "远程费";
                        } else if (childType.equals("11")) {
                            billType = "猫眼";
                        } else if (childType.equals("10")) {
                            billType = "其他";
                        } else if (childType.equals("12")) {
                            billType = "基础单";
                        } else if (childType.equals("13")) {
                            billType = "维修单";
                        } else if (childType.equals("31")) {
                            billType = "其他退款";
                        }
                    }
                    Instructions = "工单";
                    PorM = "-";
                    textColor = getResources().getColor(R.color.red);
                } else if (recordType.equals("5")) {
                    //账单

                    /*
                     * 50：基础账单
                     * 51：附加费用账单
                     * */
                    if (childType.equals("50")) {
                        // Type "5" sets only the label. Instructions, sign and colour keep their
                        // defaults, so these bills show as incoming and green.
                        billType = "基础账单";
                    } else if (childType.equals("51")) {
                        billType = "附加费用账单";
                    }
                }
            }

            // The caption depends only on the sign, so types 1, 2, 5 and unknown types read as
            // incoming and types 3 and 4 as outgoing.
            tvMoneyStr.setText(PorM.equals("+") ? "进账金额" : "出账金额");
            tvInstructions.setText(Instructions);
            // The sign is prefixed as text to the amount string as stored, for example "-" and
            // "35.00" give "-35.00".
            tvMoney.setText(PorM + recordsBean.getActualMoney());
            tvMoney.setTextColor(textColor);
            tvType.setText(billType);
            tvDate.setText(recordsBean.getCrtTime());
            tvOrderNo.setText(recordsBean.getRecordNo());

            // The gift amount is added only when it is non-empty, and it goes inside the brackets
            // written here.
            String gift_money = TextUtils.isEmpty(recordsBean.getGiftMoney()) ? "" : "（" + recordsBean.getGiftMoney() + ")";
            // An empty balance shows as "0". Example: balance "100" with gift "20" gives
            // "￥100（20)", and balance "" with no gift gives "￥0".
            tvAccountBalance.setText("￥" + (TextUtils.isEmpty(recordsBean.getCurrentBalanceMoney()) ? "0" : recordsBean.getCurrentBalanceMoney()) + gift_money);
        }
    }

    @Override
    public void onClick(View v) {

    }
}

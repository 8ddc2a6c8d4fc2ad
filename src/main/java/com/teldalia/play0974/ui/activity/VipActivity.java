/*
 * Shows a horizontal list of VIP packages fetched from the server and starts a WeChat payment for
 * the one the user picks. initView builds the adapter and calls doWork, whose success callback
 * fills the list. The adapter's convert highlights the row at selectedPosition and copies that
 * row's id into productId, and a row click updates both and redraws. The buy button calls order
 * only when isLogin() is true; order posts productId with the user id, and a code-0 reply is
 * copied into a PayInfo and handed to WXApiHelper.doWxPay, while any other code shows the server
 * message as a toast.
 */
package com.teldalia.play0974.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldalia.play0974.R;
import com.teldalia.play0974.lanuage.MultiLanguage;
import com.teldalia.play0974.ui.base.App;
import com.teldalia.play0974.ui.base.BaseActivity;
import com.teldalia.play0974.ui.bean.OrderBean;
import com.teldalia.play0974.ui.bean.OrderData;
import com.teldalia.play0974.ui.bean.PayInfo;
import com.teldalia.play0974.ui.bean.VipBean;
import com.teldalia.play0974.ui.bean.VipData;
import com.teldalia.play0974.ui.network.Callback;
import com.teldalia.play0974.ui.network.OkGoBuilder;
import com.teldalia.play0974.ui.utils.L;
import com.teldalia.play0974.ui.utils.WXApiHelper;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_vip)
    RecyclerView recycleVip;

    @BindView(R.id.btn_vip)
    Button btnVip;

    /**
     * Starts empty and is swapped for the server's list when doWork succeeds; order rebinds rows
     * from this same list.
     */
    private List<VipBean> vipBeans;
    private BaseQuickAdapter<VipBean, BaseViewHolder> adapter;
    /**
     * Adapter index of the highlighted row; starting at 0 pre-selects the first package as soon as
     * it is bound.
     */
    private int selectedPosition = 0;
    /**
     * Set only from convert or a row click, so before the first row is bound, order sends the
     * empty string as productId.
     */
    private String productId = "";
    private IWXAPI api;

    @Override
    public View getLayoutView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_vip;
    }

    @Override
    public void initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        tvTitle.setText(getString(R.string.opening_vip));
        vipBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleVip.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<VipBean, BaseViewHolder>(R.layout.item_vip) {
            @Override
            protected void convert(final BaseViewHolder helper, final VipBean item) {
                // Read on every bind, so a locale change shows up on the next redraw: "bo" shows
                // getPackageNameZ, and every other language shows getPackageName.
                String language = MultiLanguage.getPrefAppLocaleLanguage(VipActivity.this);
                if (language.equals("bo")) {
                    helper.setText(R.id.tv_name, item.getPackageNameZ());
                } else {
                    helper.setText(R.id.tv_name, item.getPackageName());
                }

                helper.setText(R.id.tv_money, item.getPackageMoney());
                // Selection is applied during binding: with selectedPosition 2, binding row 2 sets
                // productId to that row's id and the pressed background. Both branches set a
                // background because recycled row views would otherwise keep an old highlight.
                if (selectedPosition == helper.getAdapterPosition()) {
                    productId = item.getId();
                    helper.getView(R.id.ll_vip).setBackground(getDrawable(R.drawable.vip_pressed));
                } else {
                    helper.getView(R.id.ll_vip).setBackground(getDrawable(R.drawable.vip_normal));
                }

                helper.getView(R.id.ll_vip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, not when the row was bound.
                        // notifyDataSetChanged then rebinds every row, so the old row turns normal
                        // and the new one pressed.
                        selectedPosition = helper.getAdapterPosition();
                        productId = item.getId();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recycleVip.setAdapter(adapter);
        selectedPosition = 0;
        recycleVip.scrollToPosition(0);
        doWork();
    }

    /**
     * Requests the package list at the url string resource plus "/vipPackage/list". A reply with
     * code 0 replaces the adapter data; any other code and any error leave the list as it was.
     */
    private void doWork() {
        OkGoBuilder.getInstance()
                .Builder(this, true)
                .url(getString(R.string.url) + "/vipPackage/list")
                .method(1)
                .cls(VipData.class)
                .callback(new Callback<VipData>() {
                    @Override
                    public void onSuccess(VipData data, int index) {
                        if (data.getCode() == 0) {
                            vipBeans = data.getData();
                            adapter.replaceData(vipBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable error, int index) {

                    }
                }).build();
    }

    /**
     * Sends the selected package and the logged-in user id to "/order/weChatPay"; the reply
     * carries the fields the payment call needs.
     */
    private void order() {
        HttpParams params = new HttpParams();
        params.put("type", "vip", false);
        params.put("productId", productId, false);
        params.put("userId", App.getInstance().getLoginUserId(), false);

        OkGoBuilder.getInstance()
                .Builder(this, true)
                .url(getString(R.string.url) + "/order/weChatPay")
                .method(2)
                .params(params)
                .cls(OrderData.class)
                .callback(new Callback<OrderData>() {

                    @Override
                    public void onSuccess(OrderData data, int index) {
                        if (data.getCode() == 0) {
                            OrderBean bean = data.getData();
                            // Rebinding the same list reruns convert, which reapplies the
                            // highlight and productId for selectedPosition.
                            adapter.replaceData(vipBeans);
                            L.i("zc", bean.toString());
                            // Copies the five signed fields from the order reply into a PayInfo,
                            // the form WXApiHelper.doWxPay takes.
                            PayInfo info = new PayInfo();
                            info.setPartnerid(bean.getPartnerid());
                            info.setPrepayid(bean.getPrepayid());
                            info.setNoncestr(bean.getNoncestr());
                            info.setTimestamp(bean.getTimestamp());
                            info.setSign(bean.getSign());
                            WXApiHelper.get().doWxPay(info);
                        } else {
                            showToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable error, int index) {

                    }
                }).build();
    }

    /**
     * Receives clicks from both the back row and the buy button, wired by VipActivity_ViewBinding,
     * and branches on the view id.
     */
    @OnClick({R.id.ll_back, R.id.btn_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_vip:
                // Without a login no order request is made, and the login popup is shown instead.
                if (isLogin()) {
                    order();
                } else {
                    showLoginPop();
                }
                break;
        }
    }
}

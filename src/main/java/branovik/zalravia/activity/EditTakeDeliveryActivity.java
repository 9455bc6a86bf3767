/*
 * Fills the form from the passed address in initView, checks it in save, and sends it as a form to
 * the add call or the update call. item is both the switch between the two calls and the source of
 * the id. The server's return_code decides the outcome: "200" closes the screen, and any other
 * code shows return_msg and keeps the typed values for another try.
 */
package branovik.zalravia.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.Constans;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.HashMap;
import java.util.Map;

import branovik.zalravia.model.TakeDelivery;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a delivery address, or edits the one passed as "item" (with "compile" true): the
 * consignee, phone, province, city, county, street address, identity card and whether it is the
 * default address. Saving closes the screen; the address list reloads when shown again.
 */
public class EditTakeDeliveryActivity extends BaseActivity {
    private EditText edName, edMobile, edProvince, edCity, edCounty, edAddress, edIdentityCard;
    private CheckBox cbDefault;
    /**
     * Null for a new address. It is set only when "compile" is true, so an "item" extra without
     * that flag is ignored and the screen adds instead of editing.
     */
    private TakeDelivery item;

    @Override
    public int getLayoutId() {
        return R.layout.zalravia_activity_edittakedelivery;
    }

    @Override
    public void initView() {
        edName = (EditText) findViewById(R.id.ed_name);
        edMobile = (EditText) findViewById(R.id.ed_mobile);
        edProvince = (EditText) findViewById(R.id.ed_province);
        edCity = (EditText) findViewById(R.id.ed_city);
        edCounty = (EditText) findViewById(R.id.ed_county);
        edAddress = (EditText) findViewById(R.id.ed_address);
        edIdentityCard = (EditText) findViewById(R.id.ed_identityCard);
        cbDefault = (CheckBox) findViewById(R.id.cb_default);
        if (getIntent().getBooleanExtra("compile", false)) {
            item = (TakeDelivery) getIntent().getSerializableExtra("item");
        }
        ((TextView) findViewById(R.id.tv_title)).setText(item == null ? "新增收货地址" : "编辑收货地址");
        if (item != null) {
            edName.setText(item.getName());
            edMobile.setText(item.getMobile());
            edProvince.setText(item.getProvince());
            edCity.setText(item.getCity());
            edCounty.setText(item.getCounty());
            edAddress.setText(item.getAddress());
            edIdentityCard.setText(item.getIdentityCard());
            // Only the exact text "1" checks the box; null or any other value leaves it unchecked.
            cbDefault.setChecked("1".equals(item.getIsDefault()));
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.lv_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lv_back) {
            finish();
        } else if (v.getId() == R.id.tv_save) {
            save();
        }
    }

    private String text(EditText editText) {
        // Trimmed, so a field holding only spaces counts as empty in the checks below.
        return editText.getText().toString().trim();
    }

    private void save() {
        if (TextUtils.isEmpty(text(edName))) {
            MyToast.makeText("请输入收货人姓名");
            return;
        }
        // Only the length is checked: "13800000000" passes, but "138 0000 0000" (13 characters
        // after trim) fails, and letters of the right length would pass.
        if (text(edMobile).length() != 11) {
            MyToast.makeText("请输入正确的手机号！");
            return;
        }
        // Province, city, county and street address are all required. The identity card is not
        // checked and may be sent empty.
        if (TextUtils.isEmpty(text(edProvince)) || TextUtils.isEmpty(text(edCity))
                || TextUtils.isEmpty(text(edCounty)) || TextUtils.isEmpty(text(edAddress))) {
            MyToast.makeText("请填写完整的收货地址");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("name", text(edName));
        map.put("mobile", text(edMobile));
        map.put("province", text(edProvince));
        map.put("city", text(edCity));
        map.put("county", text(edCounty));
        map.put("address", text(edAddress));
        map.put("identityCard", text(edIdentityCard));
        // Sent as "1" or "0", the same coding TakeDelivery uses for isDefault, so an edited
        // address reloads with the box as it was saved.
        map.put("isDefault", cbDefault.isChecked() ? "1" : "0");
        // The id tells the update call which address to change; a new address is sent without one.
        if (item != null) {
            map.put("id", item.getId());
        }
        // onResponse hides this dialog first, before parsing, so a reply that is not JSON still
        // removes it.
        showDialog();
        VolleryUtils.get(ApiUtils.getUrl(item == null ? ApiUtils.ADD_ADDRESS : ApiUtils.UPDATE_ADDRESS),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideDialog();
                        try {
                            JSONObject json = new JSONObject(response);
                            if (json.getString("return_code").equals("200")) {
                                MyToast.makeText("保存成功");
                                finish();
                            } else {
                                MyToast.makeText(json.getString("return_msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged, and the screen stays open without
                            // a message.
                            e.printStackTrace();
                        }
                    }
                }, ApiUtils.commenMap(this, map));
    }
}

/*
 * Runs a real-name verification form where the user enters a name, an identity card number and a
 * code, then submits them to the server. initView loads a code image from the server into imgCode,
 * and tapping the image loads a fresh one. Three text watchers track the input lengths and show
 * tvCheck_true only while all three fields are non-empty. Tapping it shows the progress dialog and
 * sends the values. On return code "200" the screen closes; any other code fetches a new code
 * image and toasts the server message.
 */
package zalravia.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.ContainsEmojiEditText;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.HashMap;
import java.util.Map;

import branovik.zalravia.PicassoUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameAuthenticationActivity extends BaseActivity{
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ed_nickname)
    ContainsEmojiEditText edNickname;
    @Bind(R.id.ed_cardnum)
    ContainsEmojiEditText edCardnum;
    @Bind(R.id.ed_authCode)
    ContainsEmojiEditText edAuthCode;
    @Bind(R.id.img_code)
    ImageView imgCode;
    @Bind(R.id.tv_check)
    TextView tvCheck;
    @Bind(R.id.tv_check_true)
    TextView tvCheck_true;
    private String codeimg;
    private Context context;
    /**
     * Current lengths of the name, card number and code inputs. Each changes only in its
     * afterTextChanged, so it stays 0 until its field is edited.
     */
    private int leng_1=0,leng_2=0,leng_3=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_realnameauthentication;
    }

    @Override
    public void initView() {
        context=this;
        tvTitle.setText("实名认证");
        getRealName_Code();
    }

    @Override
    public void setListener() {
        super.setListener();
        lvBack.setOnClickListener(this);
        imgCode.setOnClickListener(this);
        tvCheck_true.setOnClickListener(this);
        edNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher stores its own length and then checks all three, so the submit view
                // appears only when every field has at least one character. Example: name 3, card
                // 18, code 0 keeps tvCheck shown; typing one code character switches to
                // tvCheck_true. Spaces count toward the length here, but checkName sends trimmed
                // text.
                leng_1 =s.length();
                if(leng_1>0&&leng_2>0&&leng_3>0){
                    tvCheck.setVisibility(View.GONE);
                    tvCheck_true.setVisibility(View.VISIBLE);
                }else {
                    tvCheck.setVisibility(View.VISIBLE);
                    tvCheck_true.setVisibility(View.GONE);
                }
            }
        });
        edCardnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the name watcher: emptying any of the three fields brings tvCheck
                // back.
                leng_2 =s.length();

                if(leng_1>0&&leng_2>0&&leng_3>0){
                    tvCheck.setVisibility(View.GONE);
                    tvCheck_true.setVisibility(View.VISIBLE);
                }else {
                    tvCheck.setVisibility(View.VISIBLE);
                    tvCheck_true.setVisibility(View.GONE);
                }
            }
        });
        edAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                leng_3 =s.length();

                if(leng_1>0&&leng_2>0&&leng_3>0){
                    tvCheck.setVisibility(View.GONE);
                    tvCheck_true.setVisibility(View.VISIBLE);
                }else {
                    tvCheck.setVisibility(View.VISIBLE);
                    tvCheck_true.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.lv_back:
                finish();
                break;
            case R.id.img_code:
                getRealName_Code();
                break;
            case R.id.tv_check_true:
                // The dialog is shown before the request, and checkName's response handler hides
                // it.
                showDialog();
                checkName();
                break;
        }
    }

    /**
     * Requests a code image with the stored access token. For return_code "200" it keeps the
     * codeimg URL from return_data and loads it into imgCode with Picasso. Any other code leaves
     * the current image, and a response that fails to parse is only printed.
     */
    private void getRealName_Code(){
        Map<String, String> contetnUpdatevalue = new HashMap<>();
        contetnUpdatevalue.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REAL_NAME_CODE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("获取实名认证的response＝＝"+response);
                try {
                    JSONObject json=new JSONObject(response);
                    // getString also accepts a numeric 200 and returns it as "200", so either form
                    // passes the check.
                    String code=json.getString("return_code");
                    if(code.equals("200")){
                        JSONObject json_return=json.getJSONObject("return_data");
                        codeimg= json_return.getString("codeimg");
                        PicassoUtils.getInstance().picassoUrlImg(context,codeimg,imgCode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenMap(this, contetnUpdatevalue));
    }

    //认证
    private void checkName(){
        // Sends the access token plus the trimmed code, card number and name, all passed through
        // ApiUtils.commenMap as the request parameters.
        Map<String, String> contetnUpdatevalue = new HashMap<>();
        contetnUpdatevalue.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        contetnUpdatevalue.put("resultCode", edAuthCode.getText().toString().trim());
        contetnUpdatevalue.put("identityCard", edCardnum.getText().toString().trim());
        contetnUpdatevalue.put("realName", edNickname.getText().toString().trim());
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REAL_NAME), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hidden first, so the dialog closes for every response that arrives, including
                // one that fails to parse.
                hideDialog();
                AppLog.d("获取实名认证的response＝＝"+response);
                try {
                    JSONObject json=new JSONObject(response);
                    String code=json.getString("return_code");
                    // return_msg is read before the code check. A response without it throws
                    // JSONException, so neither branch runs, even for code 200.
                    String msg=json.getString("return_msg");
                    if(code.equals("200")){
                        MyToast.makeText("实名认证成功！");
                        finish();
                    }else {
                        // After a rejected check a fresh code image is loaded, so the next attempt
                        // uses a new code.
                        getRealName_Code();
                        MyToast.makeText(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenMap(this, contetnUpdatevalue));
    }
}

/*
 * Shows a picture code in a dialog: on create and on each tap of the image, refreshCode makes a
 * new random UUID, clears the input and loads that UUID's image from the server. Submit sends the
 * UUID and trimmed text through a Retrofit service built for that call, on the IO scheduler, and
 * handles the answer on the main thread. A success code dismisses the dialog and passes the
 * reply's data string to the listener. Any other code shows the server message and loads a new
 * picture, while a network or parse failure shows a generic toast.
 */
package com.evritro.xlz.validcode;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evritro.xlz.R;
import com.evritro.xlz.api.OtherServiceApi;
import com.evritro.xlz.application.MyApplication;
import com.evritro.xlz.base.Constant;
import com.evritro.xlz.base.RXCallBack;
import com.evritro.xlz.entity.result.BaseResult;
import com.evritro.xlz.utils.ResultUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the server's picture code; what is typed is checked by the server, and only a match hands
 * the checked key to the listener.
 */
public class ValidPictureCodeDialog extends Dialog {

    /**
     * Receives the data field of a successful check reply.
     */
    public interface onValidCodeListener {
        void validCodeSuccess(String uuid);
    }

    private onValidCodeListener mListener;
    private ImageView mivCode;
    private EditText metCode;
    /**
     * check must send the UUID that refreshCode used to load the image now shown, so each refresh
     * replaces it.
     */
    String mUuid;

    public ValidPictureCodeDialog(Context context, onValidCodeListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("请输入图形验证码");
        setContentView(R.layout.dialog_valid_picture_code);
        mivCode = findViewById(R.id.iv_code);
        metCode = findViewById(R.id.et_code);
        mivCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshCode();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
        // Runs after both views are found, since refreshCode writes to both.
        refreshCode();
    }

    private void refreshCode() {
        // A new UUID also gives a new image URL, so Glide cannot return the earlier picture from
        // its cache.
        mUuid = UUID.randomUUID().toString();
        metCode.setText("");
        Glide.with(getContext()).load(Constant.Base_Url + "other/picture/code?uuid=" + mUuid).into(mivCode);
    }

    private void check() {
        // Trimmed, so input made only of spaces counts as empty and sends nothing.
        String code = metCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(getContext(), "请输入图形验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uuid", mUuid);
        params.put("code", code);
        // A new Retrofit instance is built for each check, sharing the app's OkHttp client and
        // base URL.
        new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(OtherServiceApi.class).checkPictureCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RXCallBack's own error handling runs before the toast is added.
                        super.onError(e);
                        Toast.makeText(getContext(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body is read into a string once because it is parsed twice: as a
                            // BaseResult for the code, and as a raw object for the data field.
                            String result = responseBody.string();
                            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                            if (ResultUtil.checkCode(getContext(), baseResult)) {
                                dismiss();
                                mListener.validCodeSuccess(JSON.parseObject(result).getString("data"));
                            } else {
                                Toast.makeText(getContext(), baseResult.getMsg(), Toast.LENGTH_SHORT).show();
                                // A rejected code loads a new picture and clears the input, so
                                // each picture gets one attempt.
                                refreshCode();
                            }
                        } catch (Exception e) {
                            // Read or parse failures go to onError and show the same network
                            // toast.
                            onError(e);
                        }
                    }
                });
    }
}

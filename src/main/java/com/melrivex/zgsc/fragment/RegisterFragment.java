/*
 * Registers a phone account in two steps: the code button checks the phone field and requests an
 * SMS code, starting a 60-second countdown on success; the confirm button checks all three fields
 * and posts the registration. Both requests deliver their results on the main thread, tied to this
 * fragment's lifecycle through RxLife. A loading dialog shows while registering and is dismissed
 * on success or through showError, and success returns to the previous page.
 */
package com.melrivex.zgsc.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rxjava.rxlife.RxLife;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.utils.PasswordJiami;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册页面：手机号 + 短信验证码 + 密码，注册成功后回到登录页
 */
@Page(name = "注册")
public class RegisterFragment extends BaseFragment {

    @BindView(R.id.et_phone_number)
    MaterialEditText etPhoneNumber;
    @BindView(R.id.et_verify_code)
    MaterialEditText etVerifyCode;
    @BindView(R.id.btn_get_verify_code)
    RoundButton btnGetCode;
    @BindView(R.id.et_register_pwd)
    MaterialEditText etPassword;

    private CountDownButtonHelper countDownHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initView() {
        // 60 is the countdown length in seconds.
        countDownHelper = new CountDownButtonHelper(btnGetCode, 60);
        countDownHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int time) {
                btnGetCode.setText(time + "秒");
            }

            @Override
            public void onFinished() {
                btnGetCode.setText("点击重试");
            }
        });
    }

    @OnClick({R.id.btn_get_verify_code, R.id.btn_ok, R.id.tv_goto_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verify_code:
                // No request goes out while the phone field fails its validation.
                if (etPhoneNumber.validate()) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // request leaves the button ready for another try.
                    HttpWrapper.getRegisterCode(etPhoneNumber.getEditValue().trim())
                            .as(RxLife.asOnMain(this))
                            .subscribe(s -> countDownHelper.start(), RegisterSimpleErrorHandler.INSTANCE);
                }
                break;
            case R.id.btn_ok:
                // && stops at the first invalid field, so later fields show no error until earlier
                // ones pass.
                if (etPhoneNumber.validate() && etVerifyCode.validate() && etPassword.validate()) {
                    // Phone and code are trimmed; the password is passed as typed.
                    register(etPhoneNumber.getEditValue().trim(), etVerifyCode.getEditValue().trim(), etPassword.getEditValue());
                }
                break;
            case R.id.tv_goto_login:
                popToBack();
                break;
            default:
                break;
        }
    }

    private void register(String phone, String smsCode, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", "MOBILE");
        params.put("appName", "fishery");
        params.put("phoneNum", phone);
        params.put("smsCode", smsCode);
        // Only the encrypted form of the password is sent.
        params.put("password", PasswordJiami.encrypt(password));
        showLoading(R.string.registering);
        HttpWrapper.register(params)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> onRegisterSuccess(), new RegisterErrorHandler(this));
    }

    private void onRegisterSuccess() {
        dismissLoading();
        XToastUtils.success(getString(R.string.register_success));
        popToBack();
    }

    /**
     * Dismisses the loading dialog opened in register, then shows the error text as a toast.
     */
    static void showError(RegisterFragment fragment, ErrorInfo info) {
        fragment.dismissLoading();
        onRegisterError(info);
    }

    static void onRegisterError(ErrorInfo info) {
        XToastUtils.error(info.getMsg());
    }

    @Override
    public void onDestroyView() {
        // initView may not have run, which leaves the helper null.
        if (countDownHelper != null) {
            countDownHelper.recycle();
        }
        super.onDestroyView();
    }
}

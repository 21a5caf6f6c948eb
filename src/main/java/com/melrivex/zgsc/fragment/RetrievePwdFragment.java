/*
 * Runs a two-step password recovery screen. Step one takes a phone number and a verification code,
 * and step two takes the new password twice. Text watchers keep the `nextEnabled` and
 * `passwordValid` flags and the button backgrounds in line with the field contents. The click
 * handler uses those flags to decide whether to change step or submit. Requesting a code starts a
 * countdown on the code button only after the server answers. Back from step two returns to step
 * one, and back from step one closes the page.
 */
package com.melrivex.zgsc.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrivex.joinxutil.util.common.StringUtils;
import com.melrivex.joinxutil.util.tip.ToastUtils;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.RetrievePwdBean;
import com.melrivex.zgsc.rxhttp.HttpMsgWrapper;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

@Page(name = "找回密码")
public class RetrievePwdFragment extends BaseFragment {
    @BindView(R.id.tv_lines)
    TextView tvLines;
    @BindView(R.id.circular_layout)
    RelativeLayout circularLayout;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.input_layout)
    LinearLayout inputLayout;
    @BindView(R.id.input_layout2)
    LinearLayout inputLayout2;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.et_phone_number)
    MaterialEditText etPhoneNumber;
    @BindView(R.id.et_verify_code)
    MaterialEditText etVerifyCode;
    @BindView(R.id.btn_get_verify_code)
    Button btnGetVerifyCode;
    @BindView(R.id.btn_next)
    AppCompatButton btnNext;
    @BindView(R.id.et_password)
    MaterialEditText etPassword;
    @BindView(R.id.et_password2)
    MaterialEditText etPassword2;
    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;
    /**
     * Created in `initCountDown` and driven against `btnGetVerifyCode`; its tick and finish
     * callbacks are attached in `setupListeners`, and it is recycled in `onDestroyView`.
     */
    private CountDownButtonHelper countDownHelper;
    /**
     * The buttons stay clickable, so these flags are the real gate: `goToNextStep` and
     * `submitNewPassword` do nothing while their flag is false.
     */
    private boolean nextEnabled, passwordValid;
    private String tag = this.getClass().getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_retrieve_pwd;
    }

    @Override
    protected void initView() {
        initToolbar();
        // Must run before `setupListeners`, which sets a listener on `countDownHelper`; swapping
        // the order would dereference a null helper.
        initCountDown();
        setupListeners();
    }

    private void setupListeners() {
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher also reads the other field, so the flag reflects both fields
                // whichever one changed last: an 11-character phone with a 3-character code gives
                // false, and typing the fourth code character flips it to true.
                if (s.length() >= 4 && etPhoneNumber.getEditValue().length() == 11) {
                    btnNext.setBackground(getContext().getResources().getDrawable(R.drawable.login_btn_radius_shape));
                    nextEnabled = true;
                } else {
                    nextEnabled = false;
                    btnNext.setBackground(getContext().getResources().getDrawable(R.drawable.login_btn_menu_radius_shape_grey));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the code-field check; the phone length must be exactly 11, so a 12th
                // character turns the flag back off.
                if (s.length() == 11 && etVerifyCode.getEditValue().length() >= 4) {
                    btnNext.setBackground(getContext().getResources().getDrawable(R.drawable.login_btn_radius_shape));
                    nextEnabled = true;
                } else {
                    nextEnabled = false;
                    btnNext.setBackground(getContext().getResources().getDrawable(R.drawable.login_btn_menu_radius_shape_grey));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etVerifyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only logs focus changes; nothing else depends on it.
                Log.e(tag, "onFocusChange: " + hasFocus);
            }
        });
        countDownHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int time) {
                // Shows the remaining time the helper reports, followed by the seconds unit.
                btnGetVerifyCode.setText(time + "秒");
            }

            @Override
            public void onFinished() {
                // After the countdown ends the button offers a retry, and `requestVerifyCode` can
                // restart the countdown.
                btnGetVerifyCode.setText("点击重试");
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both passwords need at least 6 characters to set the flag; whether they match is
                // checked only on submit, so "abcdef" and "abcdeg" still enable the button.
                if (!StringUtils.isEmpty(s) && s.length() >= 6 && etPassword2.getEditValue().length() >= 6) {
                    btnOk.setBackground(getContext().getResources().getDrawable(R.drawable.login_btn_radius_shape));
                    passwordValid = true;
                } else {
                    passwordValid = false;
                    btnOk.setBackground(getContext().getResources().getDrawable(R.drawable.login_btn_menu_radius_shape_grey));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the first password watcher, so either field finishing the pair enables
                // the button.
                if (!StringUtils.isEmpty(s) && s.length() >= 6 && etPassword.getEditValue().length() >= 6) {
                    btnOk.setBackground(getContext().getResources().getDrawable(R.drawable.login_btn_radius_shape));
                    passwordValid = true;
                } else {
                    passwordValid = false;
                    btnOk.setBackground(getContext().getResources().getDrawable(R.drawable.login_btn_menu_radius_shape_grey));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initCountDown() {
        // The 60 is the countdown length; the tick label shows it in seconds.
        countDownHelper = new CountDownButtonHelper(btnGetVerifyCode, 60);
    }

    private void initToolbar() {
        StatusBarUtils.translucent(getActivity());
        titleBar.setBackground(ResUtils.getDrawable(R.drawable.background_toolbar_header_blue));
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });
    }

    private void onBackClicked() {
        // A visible second input layout means the user is on step two, so back steps within the
        // page instead of leaving it.
        if (inputLayout2.getVisibility() == View.VISIBLE) {
            showStep(true);
        } else {
            hideSoftInput();
            popToBack();
        }
    }

    /**
     * Swaps the step indicator colours and shows exactly one of the two input layouts; `true`
     * restores step one and `false` moves to step two.
     */
    private void showStep(boolean one) {
        if (one) {
            tvLines.setBackgroundColor(getContext().getResources().getColor(R.color.retrieve_circular_grey_bg));
            tvOne.setBackground(getContext().getResources().getDrawable(R.drawable.background_bule_circular_textview_bg));
            tvTwo.setBackground(getContext().getResources().getDrawable(R.drawable.background_grey_circular_textview_bg));
            inputLayout.setVisibility(View.VISIBLE);
            inputLayout2.setVisibility(View.GONE);
        } else {
            tvOne.setBackground(getContext().getResources().getDrawable(R.drawable.background_grey_circular_textview_bg));
            tvTwo.setBackground(getContext().getResources().getDrawable(R.drawable.background_bule_circular_textview_bg));
            tvLines.setBackgroundColor(getContext().getResources().getColor(R.color.login_btn_bg));
            inputLayout.setVisibility(View.GONE);
            inputLayout2.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_get_verify_code, R.id.btn_next, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verify_code:
                requestVerifyCode();
                break;
            case R.id.btn_next:
                goToNextStep();
                break;
            case R.id.btn_ok:
                submitNewPassword();
                break;
            default:
                break;
        }
    }

    private void submitNewPassword() {
        // An invalid pair is ignored silently here, since the grey button background is the only
        // hint.
        if (passwordValid) {
            if (etPassword.getEditValue().equals(etPassword2.getEditValue())) {
                // The step-one fields are only hidden (GONE), not cleared, so the phone number and
                // code typed earlier are still readable when the request is built.
                RetrievePwdBean retrievePwdBean = new RetrievePwdBean();
                retrievePwdBean.setPhoneNum(etPhoneNumber.getEditValue());
                retrievePwdBean.setNewPassword(etPassword.getEditValue());
                retrievePwdBean.setAuthCode(etVerifyCode.getEditValue());
                Log.e(tag, "btnOkViewOnClick");
                // Only a success callback is supplied; on success the page closes, and anything
                // else leaves the user on step two.
                HttpMsgWrapper.httpMsgWrapper.httpOperation(HttpMsgWrapper.getRetrievePassword(retrievePwdBean), new HttpMsgWrapper.GetFdInfo<String>() {
                    @Override
                    public void success(String success) {
                        Log.e(tag, "success: " + success);
                        ToastUtils.showText("修改成功");
                        hideSoftInput();
                        popToBack();
                    }
                });
            } else {
                ToastUtils.showText("两次输入的密码不一致！");
            }
        }
    }

    private void requestVerifyCode() {
        // `validate()` applies the edit text's own validators, and nothing is sent if they fail.
        if (etPhoneNumber.validate()) {
            HttpMsgWrapper.httpMsgWrapper.httpOperation(HttpMsgWrapper.getRetrievePhoneCode(etPhoneNumber.getEditValue()), new HttpMsgWrapper.GetFdInfo<String>() {
                @Override
                public void success(String success) {
                    Log.e(tag, "success: " + success);
                    // The countdown starts only after the server confirms, so a failed request
                    // leaves the button ready for another attempt.
                    countDownHelper.start();
                }
            });
        }
    }

    private void goToNextStep() {
        // Taps while the code or phone check fails are ignored.
        if (nextEnabled) {
            showStep(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Guarded because the helper exists only once `initView` has run; it is released before
        // the views go away.
        if (countDownHelper != null) countDownHelper.recycle();
        super.onDestroyView();
    }
}

/*
 * Login screen that supports SMS-code and password login, with an optional invite code. Clicks
 * reach onViewClicked and go through the SingleClick aspect, which runs handleClick by way of
 * LoginFragmentClickClosure. handleClick validates the fields and calls loginWithVerifyCode or
 * loginWithPassword. Both build request parameters and hand them to doLogin, an RxJava chain that
 * logs out a previous user, logs in, sends the invite code, fetches user info, logs into chat and
 * registers the push id, in that order, each step feeding the next. The flags phoneLoginMode and
 * inviteCodeEnabled are shared by the view setup, the click handler and the chain.
 */
package com.melrivex.zgsc.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.rxjava.rxlife.RxLife;
import com.melrivex.joinxutil.util.app.ActivityUtils;
import com.melrivex.zgsc.MainActivity;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.base.BaseFragment;
import com.melrivex.zgsc.bean.user.UserInfoEntity;
import com.melrivex.zgsc.chat.EaseIMHelper;
import com.melrivex.zgsc.rxhttp.CustomException;
import com.melrivex.zgsc.rxhttp.HttpWrapper;
import com.melrivex.zgsc.rxhttp.Url;
import com.melrivex.zgsc.rxhttp.entity.LoginResultEntity;
import com.melrivex.zgsc.rxhttp.error.ErrorInfo;
import com.melrivex.zgsc.rxhttp.error.OnError;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.PasswordJiami;
import com.melrivex.zgsc.utils.SettingSPUtils;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.TokenUtils;
import com.melrivex.zgsc.utils.XToastUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.logs.UILog;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @描述: 登陆页面
 */
@Page(name = "登陆")
public class LoginFragment extends BaseFragment {

    /**
     * Static description of the onViewClicked execution, built once in the static initializer;
     * each click turns it into a JoinPoint.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * Cached SingleClick annotation of onViewClicked, looked up by reflection on the first click
     * and reused afterwards.
     */
    private static Annotation singleClickAnnotation;

    ImageView ivClose;
    MaterialEditText etInviteCode;
    FrameLayout flInviteCode;
    MaterialEditText etPhoneNumber;
    MaterialEditText etVerifyCode;
    FrameLayout flCode;
    RoundButton btnGetCode;
    MaterialEditText etUserName;
    MaterialEditText etVerifyPwd;
    FrameLayout flPwd;
    AppCompatButton btnLogin;
    XUIAlphaTextView tvRegister;
    XUIAlphaTextView tvForgetPassword;
    TextView tvSwitchLg;
    ImageView ivPwdShow;

    /**
     * Set from the CHANGE_USER argument; it is package-visible because ChangeUserLogoutOnSubscribe
     * reads it to decide whether to log out first.
     */
    boolean changeUser;

    /**
     * Created in initView for the get-code button, so it is null until then; onDestroyView checks
     * for that.
     */
    private CountDownButtonHelper countDownHelper;
    SettingSPUtils settingSPUtils;
    private String simpleName = getClass().getSimpleName();
    /**
     * Read from settings in initView; it controls the invite-code field's visibility and whether
     * handleClick and doLogin read that field.
     */
    private boolean inviteCodeEnabled = false;
    /**
     * True shows the phone and SMS-code fields, false shows the user name and password fields;
     * switchLoginMode keeps this flag and the visible fields in step.
     */
    private boolean phoneLoginMode = true;
    /**
     * Starts false, so the password is masked; each tap on the eye icon flips it.
     */
    private boolean passwordVisible = false;

    static {
        // Runs once at class load, so clickJoinPoint exists before any click arrives.
        initJoinPoints();
    }

    // 点击方法的切点信息，供 SingleClick 切面使用
    private static void initJoinPoints() {
        Factory factory = new Factory("LoginFragment.java", LoginFragment.class);
        // Describes onViewClicked of this class, taking one View parameter named view and
        // returning void.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.melrivex.zgsc.fragment.LoginFragment", "android.view.View", "view",
                        "", "void"), 200);
    }


    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        // Without arguments, changeUser keeps its default of false, so no logout runs before
        // login.
        Bundle arguments=getArguments();
        if (arguments!=null){
            changeUser=arguments.getBoolean("CHANGE_USER",false);
        }
    }




    @Override
    protected void initView() {
        StatusBarUtils.translucent(getActivity());
        // A 60-second countdown on the get-code button, started only after the server accepts the
        // code request.
        countDownHelper = new CountDownButtonHelper(btnGetCode, 60);
        countDownHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int time) {
                // Each tick shows the seconds left; for example, 59 gives "59秒".
                btnGetCode.setText(time+"秒");
            }

            @Override
            public void onFinished() {
                btnGetCode.setText("点击重试");
            }
        });

        settingSPUtils = SettingSPUtils.getInstance();
        inviteCodeEnabled=settingSPUtils.isInviteCodeEnabled();

        // The field is shown only when the setting is on, and handleClick and doLogin check the
        // same flag before reading it.
        if (inviteCodeEnabled){
            flInviteCode.setVisibility(View.VISIBLE);
        }else {
            flInviteCode.setVisibility(View.GONE);
        }
    }


    @SingleClick
    @OnClick({R.id.iv_close, R.id.btn_get_verify_code, R.id.btn_login,R.id.tv_register, R.id.tv_switch_lg, R.id.pwd_showimg,R.id.tv_forget_password})
    @SuppressLint("NewApi")
    public void onViewClicked(View view) {
        // Any throwable from the aspect or from the reflection is rethrown unchanged through
        // sneakyThrow, checked ones included.
        try {
            // 交给 SingleClick 切面处理，切面再执行 handleClick
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            // Order matters: LoginFragmentClickClosure reads index 0 as the fragment, 1 as the
            // view and 2 as the join point.
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new LoginFragmentClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = singleClickAnnotation;
            // The first click looks the annotation up by reflection; later clicks use the cached
            // value.
            if (annotation == null) {
                annotation = LoginFragment.class.getDeclaredMethod("onViewClicked", View.class).getAnnotation(SingleClick.class);
                singleClickAnnotation = annotation;
            }
            // The aspect receives the annotation and decides whether to proceed into the closure,
            // which calls handleClick.
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static, and given the fragment explicitly, because it is called from the closure rather than
     * on an instance.
     */
    static final void handleClick(LoginFragment fragment, View view, JoinPoint point) {
        // Ids not listed fall to default and do nothing.
        switch (view.getId()) {

            case R.id.iv_close:
                fragment.popToBack();
                break;

            case R.id.btn_get_verify_code:
                // A code is requested only for a phone number that passes the field's validation,
                // and the value is trimmed before it is sent.
                if (fragment.etPhoneNumber.validate()) {
                    fragment.requestVerifyCode(fragment.etPhoneNumber.getEditValue().trim());
                }
                break;

            case R.id.btn_login:
                // In both modes the invite code is optional: an empty code skips its validation,
                // while a non-empty code must validate or no login starts.
                if (fragment.phoneLoginMode){
                    if (fragment.etPhoneNumber.validate() && fragment.etVerifyCode.validate()) {
                        if (fragment.inviteCodeEnabled){
                            String inviteCode=fragment.etInviteCode.getEditValue();
                            if (StringUtils.isEmpty(inviteCode)){
                                fragment.loginWithVerifyCode(fragment.etPhoneNumber.getEditValue().trim(),fragment.etVerifyCode.getEditValue().trim());
                            }else {
                                if (fragment.etInviteCode.validate()){
                                    fragment.loginWithVerifyCode(fragment.etPhoneNumber.getEditValue().trim(),fragment.etVerifyCode.getEditValue().trim());
                                }
                            }
                        }else {
                            fragment.loginWithVerifyCode(fragment.etPhoneNumber.getEditValue().trim(),fragment.etVerifyCode.getEditValue().trim());
                        }
                    }
                }else {
                    // Password mode validates the user name and password fields instead of the
                    // phone fields.
                    if (fragment.etUserName.validate() && fragment.etVerifyPwd.validate()) {
                        if (fragment.inviteCodeEnabled){
                            String inviteCode=fragment.etInviteCode.getEditValue();
                            if (StringUtils.isEmpty(inviteCode)){
                                fragment.loginWithPassword(fragment.etUserName.getEditValue().trim(),fragment.etVerifyPwd.getEditValue().trim());
                            }else {
                                if (fragment.etInviteCode.validate()){
                                    fragment.loginWithPassword(fragment.etUserName.getEditValue().trim(),fragment.etVerifyPwd.getEditValue().trim());
                                }

                            }
                        }else {
                            fragment.loginWithPassword(fragment.etUserName.getEditValue().trim(),fragment.etVerifyPwd.getEditValue().trim());
                        }
                    }
                }

                break;

            case R.id.pwd_showimg:
                // The flag is flipped first and then applied: true shows plain text with the show
                // icon, false masks the text again with the hide icon.
                fragment.passwordVisible = !fragment.passwordVisible;
                if (fragment.passwordVisible){
                    fragment.etVerifyPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    fragment.ivPwdShow.setImageResource(R.drawable.login_pwd_show);
                }else {
                    fragment.etVerifyPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    fragment.ivPwdShow.setImageResource(R.drawable.login_pwd_hide);
                }
                break;


            case R.id.tv_register:
                fragment.openNewPage(RegisterFragment.class);
                break;

            case R.id.tv_forget_password:
                fragment.openNewPage(RetrievePwdFragment.class);
                break;

            case R.id.tv_switch_lg:
               fragment.switchLoginMode();
                break;

            default:
                break;
        }
    }

    /**
     * Toggles between the two layouts by swapping field visibility and the switch label;
     * phoneLoginMode then decides which fields handleClick validates.
     */
    private void switchLoginMode() {
        if (phoneLoginMode){
            flCode.setVisibility(View.GONE);
            etPhoneNumber.setVisibility(View.GONE);
            etUserName.setVisibility(View.VISIBLE);
            flPwd.setVisibility(View.VISIBLE);
            tvSwitchLg.setText(ResUtils.getString(R.string.title_login_by_verify_code));
            phoneLoginMode=false;
        }else {
            flCode.setVisibility(View.VISIBLE);
            etPhoneNumber.setVisibility(View.VISIBLE);
            etUserName.setVisibility(View.GONE);
            flPwd.setVisibility(View.GONE);
            tvSwitchLg.setText(ResUtils.getString(R.string.title_login_by_verify_pwd));
            phoneLoginMode=true;
        }
    }

    /**
     * 获取登录验证码
     */
    private void requestVerifyCode(String phone) {
        // The result is observed on the main thread and tied to this fragment's lifecycle through
        // RxLife, and any error becomes a toast.
        HttpWrapper.getLoginCode(phone)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> onVerifyCodeSent(s), (OnError) info -> showErrorToast(info));
    }

    private void onVerifyCodeSent(String s) throws Exception {
        UILog.d("getVerifyCode s:"+s);
        // The countdown starts only on success, so a failed request does not start it.
        countDownHelper.start();
    }




    private static void showErrorToast(ErrorInfo info) {
        XToastUtils.error(info.getMsg());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void loginWithVerifyCode(String userName,String smsCode){
        // Fixed appKey and appName entries go with every login; this variant sends the code as
        // smsCode to Url.SMSLOGIN.
        Map<String,Object> jparams=new HashMap<>();
        jparams.put("appKey","MOBILE");
        jparams.put("appName","fishery");
        jparams.put("userName",userName);
        jparams.put("smsCode",smsCode);
        doLogin(Url.SMSLOGIN,jparams);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void loginWithPassword(String userName,String password){
        Map<String,Object> jparams=new HashMap<>();
        jparams.put("appKey","MOBILE");
        jparams.put("appName","fishery");
        jparams.put("userName",userName);
        // The password goes through PasswordJiami.encrypt before it is put in the map; this
        // variant posts to Url.LOGIN.
        jparams.put("password", PasswordJiami.encrypt(password));
        doLogin(Url.LOGIN,jparams);
    }

    private void doLogin(String url,Map<String,Object> params) {
        // The loading dialog stays up for the whole chain and is dismissed in onLoginSuccess or
        // onLoginFailed.
        showLoading(R.string.logining);
        // Each step below starts only when the previous one emits, and an error anywhere skips the
        // rest and reaches onLoginFailed.
        Observable.create(new ChangeUserLogoutOnSubscribe(this))
                .flatMap(new Function<String,ObservableSource<LoginResultEntity>>() {
                    public ObservableSource<LoginResultEntity> apply(String s){
                        // The empty string from the logout step is ignored; only url and params
                        // are used.
                        return HttpWrapper.login(url,params);
                    }
                })
                .flatMap(new Function<LoginResultEntity,ObservableSource<LoginResultEntity>>(){
                    @Override
                    public ObservableSource<LoginResultEntity> apply(LoginResultEntity loginResultEntity){
                        // The token is saved before the invite-code, user-info and push requests
                        // that follow.
                        TokenUtils.setToken(loginResultEntity.getToken());
                        return Observable.create(new ObservableOnSubscribe<LoginResultEntity>() {
                            @Override
                            public void subscribe(ObservableEmitter<LoginResultEntity> emitter){
                                // The invite code is sent only when the feature is on and the
                                // field is not empty; a failed send fails the whole login.
                                if (inviteCodeEnabled && !StringUtils.isEmpty(etInviteCode.getEditValue())){
                                    HttpWrapper.sendInviteCode(etInviteCode.getEditValue().trim()).subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String s){
                                            // Emits the login result kept from the outer step, not
                                            // the invite response s.
                                            emitter.onNext(loginResultEntity);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable e) {
                                            emitter.onError(e);
                                        }
                                    });
                                }else {
                                    emitter.onNext(loginResultEntity);
                                }
                            }
                        });

                    }
                })
                .flatMap(new Function<LoginResultEntity,ObservableSource<? extends UserInfoEntity>>(){
                    @Override
                    public ObservableSource<? extends UserInfoEntity> apply(LoginResultEntity loginResultEntity){
                        // The login result is dropped here, and the user info fetched now is what
                        // moves on.
                        return HttpWrapper.getUserInfo();
                    }
                })
                .flatMap(new Function<UserInfoEntity,ObservableSource<? extends UserInfoEntity>>(){
                    @Override
                    public ObservableSource<? extends UserInfoEntity> apply(UserInfoEntity userInfoEntity){
                        // Chat account creation and login run inside this emitter, so the chain
                        // waits for the asynchronous chat callback.
                        return Observable.create(new ObservableOnSubscribe<UserInfoEntity>() {
                            @Override
                            public void subscribe(ObservableEmitter<UserInfoEntity> emitter){
                                try {

                                        try {
                                            // A HyphenateException from account creation is only
                                            // printed, and the code goes on to the chat login.
                                            EMClient.getInstance().createAccount(userInfoEntity.getUserId(), "123456");
                                        } catch (HyphenateException e) {
                                            e.printStackTrace();
                                        }

                                    // The current chat user is set before the chat login starts.
                                    EaseIMHelper.getInstance().setCurrentUser(userInfoEntity.getUserId());
                                    EMClient.getInstance().login(userInfoEntity.getUserId(), "123456", new EMCallBack(){
                                        @Override
                                        public void onSuccess(){
                                            // After chat login, groups and conversations are
                                            // loaded and the push nickname is set to the full
                                            // name; a nickname failure is only logged.
                                            EMClient.getInstance().groupManager().loadAllGroups();
                                            EMClient.getInstance().chatManager().loadAllConversations();
                                            EMClient.getInstance().pushManager().asyncUpdatePushNickname(userInfoEntity.getFullName(), new EMCallBack() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onError(int code, String error) {
                                                    UILog.d("LOGIN updatePushNickname error code:" + code + " error message:" + error);
                                                }

                                                @Override
                                                public void onProgress(int progress, String status) {
                                                }
                                            });

                                            // The user info is emitted after profile loading is
                                            // started, which lets the chain continue.
                                            EaseIMHelper.getInstance().getUserProfileManager().loadCurrentUserInfo();
                                            emitter.onNext(userInfoEntity);
                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            UILog.d("LOGIN 登录聊天服务器失败！" + " s:" + s + "i:" + i);
                                            // Being already logged in counts as success; any other
                                            // code fails the chain with a CustomException that
                                            // holds the code as text.
                                            if (i == EMError.USER_ALREADY_LOGIN){
                                                emitter.onNext(userInfoEntity);
                                            }else{
                                                emitter.onError(new CustomException(String.valueOf(i),s));
                                            }

                                        }

                                        @Override
                                        public void onProgress(int progress, String status) {

                                        }
                                    });
                                }catch (Exception e){
                                    // Exceptions thrown while starting the chat login fail the
                                    // chain instead of escaping.
                                    emitter.onError(e);
                                }
                            }
                        });
                    }
                })
                .flatMap(userInfoEntity -> createPushObservable(userInfoEntity))
                .as(RxLife.asOnMain(this))
                .subscribe(userInfoEntity -> onLoginSuccess(userInfoEntity), (OnError) info -> onLoginFailed(info));

    }

    private ObservableSource<UserInfoEntity> createPushObservable(UserInfoEntity userInfoEntity) throws Exception {
        // Wraps the push-id registration so that the chain waits for it.
        return Observable.create(emitter -> registerJpushId(userInfoEntity,emitter));

    }

    private void registerJpushId(UserInfoEntity userInfoEntity,ObservableEmitter emitter) throws Exception {
        // Sends this device's JPush registration id; the call is tied to the fragment's lifecycle
        // but is not moved to the main thread.
        HttpWrapper.SendJpushId(JPushInterface.getRegistrationID(getContext()))
                .as(RxLife.as(this))
                .subscribe(s -> emitUserInfo(emitter, userInfoEntity, s), e -> emitError(emitter, e));


    }

    /**
     * The server response s is ignored, and the user info goes on unchanged.
     */
    private static void emitUserInfo(ObservableEmitter emitter, UserInfoEntity userInfoEntity, String s) throws Exception {
        emitter.onNext(userInfoEntity);
    }

    private static void emitError(ObservableEmitter emitter, Throwable e) throws Exception {
        emitter.onError(e);
    }

    private void onLoginSuccess(UserInfoEntity userInfoEntity) throws Exception {
        // The account is stored only after every step has succeeded; then the dialog closes and
        // MainActivity opens.
        AccountUtils.login(userInfoEntity);
        dismissLoading();
        ActivityUtils.startActivity(MainActivity.class);
    }


    private void onLoginFailed(ErrorInfo info) {
        dismissLoading();
        // Clears account data on any failure, including one that comes after the token was saved.
        AccountUtils.logout();
        XToastUtils.error(info.getMsg());
    }

    @Override
    public void onDestroyView() {
        // The helper is null if initView never ran.
        if (countDownHelper != null) {
            countDownHelper.recycle();
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    // 原样抛出切面中的受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable be thrown without being declared; the call
        // never returns, and the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Declares the Retrofit endpoints for the account lifecycle: startup initialisation, verification
 * codes, login, token checks, logout, phone and password changes, password reset and push-ID
 * registration. Each method POSTs a caller-built RequestBody to a relative path, which Retrofit
 * resolves against the base URL of the Retrofit instance that creates this interface. Each returns
 * an RxJava Observable of HttpResult wrapping the response type, and the request is sent only when
 * that Observable is subscribed.
 */
package com.solvivo.shopping.api;

import com.solvivo.shopping.bean.ChangePwdBean;
import com.solvivo.shopping.bean.LoginBean;
import com.solvivo.shopping.bean.QueryTokenValidBean;
import com.solvivo.shopping.bean.SplashBean;
import com.solvivo.shopping.http.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * queryAuthCode and updatePersonalPhone here use the same paths as the MshApi methods of the same
 * names, but they decode to ChangePwdBean and HttpResult<HttpResult> instead of AuthCodeBean and
 * Object. The reset flow takes two calls: queryCheckCorpUserName, then updateForgetPassword.
 */
public interface LoginApi {
    /**
     * 初始化导航
     */
    @POST("organization/queryInit")
    Observable<HttpResult<SplashBean>> init(@Body RequestBody body);


    /**
     * 获取验证码
     */
    @POST("organization/queryAuthCode")
    Observable<HttpResult<ChangePwdBean>> queryAuthCode(@Body RequestBody body);

    /**
     * 厂家登录
     */
    @POST("organization/queryLoginForBusiness")
    Observable<HttpResult<LoginBean>> login(@Body RequestBody body);

    /**
     * 校验token是否有效
     */
    @POST("organization/queryTokenValid")
    Observable<HttpResult<QueryTokenValidBean>> queryTokenValid(@Body RequestBody body);

    /**
     * APP厂家安全退出
     */
    @POST("organization/updateLogOutForApp")
    Observable<HttpResult<HttpResult>> updateLogOutForApp(@Body RequestBody body);

    /**
     * 修改厂家手机号
     */
    @POST("organization/updatePersonalPhone")
    Observable<HttpResult<HttpResult>> updatePersonalPhone(@Body RequestBody body);

    /**
     * APP厂家修改密码
     */
    @POST("organization/updateCorpPassword")
    Observable<HttpResult<Object>> updateCorpPassword(@Body RequestBody body);

    /**
     * APP厂家密码重置（验证用户名）
     */
    @POST("organization/queryCheckCorpUserName")
    Observable<HttpResult<ChangePwdBean>> queryCheckCorpUserName(@Body RequestBody body);

    /**
     * APP厂家密码重置
     */
    @POST("organization/updateForgetPassword")
    Observable<HttpResult<ChangePwdBean>> updateForgetPassword(@Body RequestBody body);

    /**
     * 设置推送ID
     */
    @POST("organization/insertPushId")
    Observable<HttpResult<HttpResult>> insertPushId(@Body RequestBody body);
}

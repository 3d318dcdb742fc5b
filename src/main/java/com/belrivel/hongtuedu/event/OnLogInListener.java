/*
 * Three no-argument callbacks marking the stages of a login.
 */
package com.belrivel.hongtuedu.event;

public interface OnLogInListener {

    //登录开始
    void logInStart();

    //登录完成
    void logInCompleted();

    //登录取消
    void logInCancel();
}

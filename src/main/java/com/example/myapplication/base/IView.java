package com.example.myapplication.base;

/**
 * View接口基类
 */
public interface IView {

    /**
     * 显示loading
     */
    void showLoading();

    /**
     * 隐藏loading
     */
    void hideLoading();
}

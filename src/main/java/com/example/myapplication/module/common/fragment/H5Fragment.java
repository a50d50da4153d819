/*
 * Hosts a WebView that loads the page named by the "url" argument and shows its loading progress
 * in a progress bar. handleArguments stores the URL, initView configures the WebView and installs
 * its clients and back-key handling, and onViewReady loads the page, so loading depends on
 * handleArguments having run first. Page titles go to the optional webListener, and the back key
 * steps through the WebView's history before it reaches the host.
 */
package com.example.myapplication.module.common.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.graphics.Bitmap;
import android.widget.ProgressBar;

import com.example.myapplication.base.BaseFragment;
import com.example.myapplication.databinding.FragmentH5Binding;

public class H5Fragment extends BaseFragment<FragmentH5Binding> {
    /**
     * Set from the "url" argument in handleArguments and loaded in onViewReady.
     */
    public String url;

    //标题监听
    public WebListener webListener;

    @Override
    public void initView(View viewRoot) {
        WebSettings settings = binding.webView.getSettings();
        //允许javascript执行
        settings.setJavaScriptEnabled(true);
        //允许js弹出窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许文件访问
        settings.setAllowFileAccess(true);
        // File access stays on, but pages loaded from file URLs may not read other files or
        // content from other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //将图片调整到适合webView的大小
        settings.setUseWideViewPort(true);
        //支持多窗口
        settings.setSupportMultipleWindows(true);
        //缩放至屏幕大小显示
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(false);//关闭web缓存
        // Every load goes to the network instead of the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // A fixed 100 percent keeps page text at its own size whatever the system font scale is.
        settings.setTextZoom(100);
        // Compatibility mode lets an HTTPS page load some HTTP content rather than blocking all of
        // it.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Guards against a null binding, so a callback that arrives late does not touch
                // views.
                if (binding == null)
                    return;
                ProgressBar progressBar = binding.progressBar;
                // At 40 the bar shows and reads 40; at 100 it is hidden, as onPageFinished also
                // does.
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                //定制自己的title
                if (null != webListener && view.getUrl()!=null && !view.getUrl().contains(title)) {
                    webListener.onTitleReceived(title);
                }
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (binding == null)
                    return;
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (binding == null)
                    return;
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

        });


        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press goes back one page; returning true
                // consumes the key, while false lets back reach the host once there is no history.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//表示按返回键
                    if (binding.webView.canGoBack()) { //如果WebView可以回退网页
                        binding.webView.goBack();      //回退网页
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void handleArguments(Bundle arguments) {
        // arguments must not be null; a missing "url" key leaves url null.
        url = arguments.getString("url");
    }

    @Override
    public void onViewReady() {
        binding.webView.loadUrl(url);
    }

    /**
     * Callback type for page titles that pass the filter in onReceivedTitle.
     */
    public static abstract class WebListener {
        public abstract void onTitleReceived(String title);
    }
}

/*
 * Makes privacy consent a one-time condition for reaching the game. onCreate reads the
 * PrivacyAccepted flag from PlayerPrefs: if it is set, AppActivity opens at once; otherwise a
 * dialog that cannot be cancelled shows the agreement in a WebView, and its buttons come back to
 * onClick. Accepting stores the flag and opens AppActivity, while refusing only finishes this
 * activity, so the dialog returns on the next launch.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PrivacyActivity2 extends Activity implements DialogInterface.OnClickListener {

    /**
     * When true the dialog renders htmlStr locally; privacyUrl is loaded only when it is false.
     */
    boolean useLocalHtml = true;
    String privacyUrl = "http://app.example/game/privacy.html";
    String privacyLink = "http://app.example/game/privacy.html";
    String userLink = "http://app.example/company/user.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (GetPrivacyAccept()) {
            EnterMainActivity();
        } else {
            ShowPrivacyDialog();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                finish();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                SetPrivacyAccept(true);
                EnterMainActivity();
                break;
        }
    }

    private void ShowPrivacyDialog() {
        WebView webView = new WebView(this);
        if (useLocalHtml)
            webView.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null);
        else {
            webView.loadUrl(privacyUrl);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link in the same view and returning true keeps navigation inside
                    // the dialog instead of handing it to another app.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    view.reload();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back presses and outside taps cannot dismiss the dialog, so the user must press Accept
        // or Refuse.
        builder.setCancelable(false);
        builder.setView(webView);
        builder.setTitle("用户协议和隐私政策");
        builder.setNegativeButton("拒绝", this);
        builder.setPositiveButton("同意", this);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void EnterMainActivity() {
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        // Finishing here keeps this activity off the back stack, so Back from AppActivity does not
        // return to it.
        finish();
    }

    private void SetPrivacyAccept(boolean value) {
        SharedPreferences preferences = getSharedPreferences("PlayerPrefs", Activity.MODE_PRIVATE);
        // apply() writes to disk in the background but updates the in-memory value at once, so
        // GetPrivacyAccept sees it right away.
        preferences.edit().putBoolean("PrivacyAccepted", value).apply();
    }

    private boolean GetPrivacyAccept() {
        SharedPreferences preferences = getSharedPreferences("PlayerPrefs", Activity.MODE_PRIVATE);
        // Defaults to false, so a first launch or cleared app data shows the dialog.
        return preferences.getBoolean("PrivacyAccepted", false);
    }


    /**
     * Field initializers run from top to bottom, so this text needs userLink and privacyLink
     * declared above it.
     */
    final String htmlStr = "欢迎使用本游戏，在使用本游戏前，请您充分阅读并理解" +
            "<a href=\"" + userLink + "\">《用户协议》</a>和<a href=\"" + privacyLink + "\">《隐私政策》</a>各条\n" +
            "款，了解我们对于个人信息的处理规则和权限申请的目的，特别提醒您注意前述协议中关于"
            + "\n我们免除自身责任，限制您的权力的相关条款及争议解决方式，司法管辖等内容。<br>"
            + "我们将严格遵守相关法律法规和隐私政策以保护您的个人隐私。为确保您的游戏体验，"
            + "我们会向您申请以下必要权限，您可选择同意或者拒绝，拒绝可能会导致无法进入本游戏。<br>"
            + "同时，我们会根据本游戏中相关功能的具体需要向您申请非必要的权限，您可选择同意或者拒"
            + "绝，拒绝可能会导致部分游戏体验异常。<br>"
            + "其中必要权限包括：设备权限(必要)：读取唯一设备标识 (AndroidID、mac)，生成帐号、"
            + "保存和恢复游戏数据，识别异常状态以及保障网络及运营安全。存储权限(必要)：访问您的存储空间"
            + "，以便使您可以下载并保存内容、图片存储及上传、个人设置信息缓存读写、系统及日志文件创建。\n";
}

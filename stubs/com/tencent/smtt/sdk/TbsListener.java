// Stand-in for the X5 engine's TbsListener (com.tencent.smtt), a renderer not served here.
package com.tencent.smtt.sdk;

public interface TbsListener {

    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int percent);
}

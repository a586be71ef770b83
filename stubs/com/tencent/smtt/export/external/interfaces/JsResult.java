// Stand-in for the X5 engine's JsResult (com.tencent.smtt), a renderer not served here.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {

    void confirm();
}

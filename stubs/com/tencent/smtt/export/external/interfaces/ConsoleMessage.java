// Stand-in for the X5 engine's ConsoleMessage (com.tencent.smtt), a renderer not served here.
package com.tencent.smtt.export.external.interfaces;

public interface ConsoleMessage {

    String message();
}

/*
 * Holds the one SDK adapter, created when the class loads and shared by every caller.
 */
package com.wellavan.sdk;

import com.wellavan.cache.AdapterFactory;

/**
 * 当前渠道的SDK
 */
public class SDKFactory {

    private static SDKBase sdk = new AdapterFactory();

    public static SDKBase GetSDK() {
        return sdk;
    }
}

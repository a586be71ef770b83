// Stand-in for the channel SDK's EUOrder (com.eu.sdk), which can't be had here: a bare type.
package com.eu.sdk;

public class EUOrder {
}

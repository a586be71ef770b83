// Stand-in for the channel SDK's ProductQueryResult (com.eu.sdk), which can't be had here: a bare type.
package com.eu.sdk;

public class ProductQueryResult {
}

package com.zalnonix.http;

/**
 * Held by RetrofitClient.setTokenGetListener; nothing calls into it.
 */
public interface TokenGetListener {
}

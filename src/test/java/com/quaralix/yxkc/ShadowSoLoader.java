package com.quaralix.yxkc;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host has no native-library folder for the app (Robolectric leaves nativeLibraryDir unset),
 * so SoLoader, which Fresco starts, has no library source to set up there.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
    }
}

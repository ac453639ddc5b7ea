package com.zalnonix.utils.asset;

import android.content.Context;

import com.zalnonix.utils.LogUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Description: assets 文件拷贝
 */
public class AssetUtils {

    /**
     * Copies the asset file assetName into the folder dir under the same name, replacing what is
     * there. A failure is only logged.
     */
    public static void putAssetsToSDCard(Context context, String assetName, String dir) {
        File target = new File(dir, assetName);
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
        } catch (Exception e) {
            LogUtils2.e("putAssetsToSDCard " + assetName + ": " + e.getMessage());
        }
    }
}

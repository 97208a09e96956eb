// Stand-in for the OkGo library's FileCallback: saves the reply in the app's download folder, reporting progress.
package com.lzy.okgo.callback;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.menhoo.menhoolibrary.util.UIUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    /** getExternalFilesDir(Download), or files/download when there is no external storage. */
    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        Context context = UIUtils.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        dir.mkdirs();
        // The file is named after the last URL path segment only. The library's FileCallback also
        // takes a target folder and file name, and can take the name from the reply headers.
        String name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        File file = new File(dir, TextUtils.isEmpty(name) ? "download" : name);
        ResponseBody body = response.body();
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0 && (int) (done * 100 / total) != lastPercent) {
                    lastPercent = (int) (done * 100 / total);
                    postProgress(false, (float) done / total);
                }
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}

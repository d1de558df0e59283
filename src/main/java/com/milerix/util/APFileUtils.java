/*
 * Downloads the resource at a URL into a local file path. DownloadFromUrl opens the connection
 * through the Dynatrace Callback wrapper, then copies the response body to the file in 1 KB chunks
 * until the end of the stream. Any IOException is rethrown unchanged to the caller.
 */
package com.milerix.util;

import com.dynatrace.android.callback.Callback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class APFileUtils {

    public void DownloadFromUrl(String DownloadUrl, String fileName) throws Exception {

        try {

            URL url = new URL(DownloadUrl);

            File file = new File(fileName);

            long startTime = System.currentTimeMillis();
            String messageLog = "download url:" + url;
            String messageLog0 = "downloaded file name:" + fileName;
        /* Open a connection to that URL. */
            URLConnection ucon = url.openConnection();
            Callback.openConnection(ucon);

		/*
         * Define InputStreams to read from the URLConnection.
		 */
            InputStream is = Callback.getInputStream(ucon);
            new BufferedInputStream(is);

		/*
         * Read bytes to the Buffer until there is nothing more to read(-1).
		 */
            int current = 0;
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            // read returns how many bytes it actually filled, so only that many are written; -1
            // marks the end of the stream.
            while ((current = is.read(buf)) != -1) {
                fos.write(buf, 0, current);
            }
            fos.close();
            is.close();

	        long endTime = System.currentTimeMillis();
            // Integer division by 1000 truncates, so a download taking 1999 ms reads as 1 sec.
            String messageLog1 = "download ready in"
                    + ((endTime - startTime) / 1000) + " sec";

        } catch (IOException e) {
            String messageLog2 = "Error: " + e;
            throw e;

        }

    }

}

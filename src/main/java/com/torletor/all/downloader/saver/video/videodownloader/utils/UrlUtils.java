package com.torletor.all.downloader.saver.video.videodownloader.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * State the screens share, and the rules that tell a video URL and where downloads go.
 */
public class UrlUtils {
    public static boolean ready = false;
    /** The address of the last page that finished loading, or of the last Go. */
    public static String lastUrl = "";
    public static boolean hasNewDownloads = false;
    public static boolean stateFlag = false;

    private static final String[] VIDEO_TYPES = {"mp4", "3gp", "webm", "mkv", "flv", "avi", "mov", "m4v", "wmv", "mpg", "mpeg"};

    /**
     * The video type named by the URL's file extension, query and fragment aside, or "novideo".
     */
    public static String classify(String url) {
        String path = url.split("[?#]", 2)[0].toLowerCase();
        for (String type : VIDEO_TYPES) {
            if (path.endsWith("." + type)) {
                return type;
            }
        }
        return "novideo";
    }

    /**
     * The file suffix for a video at this URL, with its dot; ".mp4" when the URL names no type.
     */
    public static String fileSuffix(String url) {
        String type = classify(url);
        return "." + (type.equals("novideo") ? "mp4" : type);
    }

    /**
     * The Content-Type header the URL answers with, or null when it sends none. The connection is
     * closed once the header is read.
     */
    public static String contentType(String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        String type = connection.getHeaderField("Content-Type");
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).disconnect();
        }
        return type;
    }

    /**
     * The download folder, created when missing, with a trailing separator. The same for every
     * context, also one already gone.
     */
    public static String getDownloadPath(Context context) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "VideoDownloader");
        folder.mkdirs();
        return folder.getAbsolutePath() + File.separator;
    }
}

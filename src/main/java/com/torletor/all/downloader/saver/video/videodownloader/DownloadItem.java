/*
 * Plain mutable record of one queued download, filled by the save dialog or by
 * DownloadManager.init from saved JSON and then updated by the manager's worker thread. Status is
 * 0 when queued; the worker sets 1 once a 200 response arrives, then 2 when the body is written,
 * or FAILED on any IOException.
 */
package com.torletor.all.downloader.saver.video.videodownloader;

/**
 * One queued download. Status: 0 queued or running, 1 size known, 2 done, FAILED when it could not
 * be fetched.
 */
public class DownloadItem {
    public static final int FAILED = -1;
    private String fileName;
    private String url;
    private int status;
    /**
     * Whole percent from 0 to 100, written only while the size is known.
     */
    private int progress;
    /**
     * Declared content length in bytes: -1 when the response gives none, 0 before any fetch.
     */
    private int size;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}

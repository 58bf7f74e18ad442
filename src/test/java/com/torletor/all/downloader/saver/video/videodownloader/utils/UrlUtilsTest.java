/*
 * Tests that classify and fileSuffix decide by the URL path's extension, ignoring case, query and
 * fragment.
 */
package com.torletor.all.downloader.saver.video.videodownloader.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlUtilsTest {

    @Test
    public void classifyAndSuffixFollowTheExtension() {
        assertEquals("mp4", UrlUtils.classify("http://cdn.example.com/v/clip.MP4?token=a.b#t=3"));
        assertEquals("novideo", UrlUtils.classify("https://example.com/watch?v=clip.mp4"));
        assertEquals("novideo", UrlUtils.classify("https://example.com/mp4"));
        assertEquals("novideo", UrlUtils.classify("https://example.com/page.html"));
        assertEquals(".3gp", UrlUtils.fileSuffix("http://example.com/x.3gp?y=1"));
        // A path with no extension falls back to ".mp4".
        assertEquals(".mp4", UrlUtils.fileSuffix("http://example.com/stream?id=4"));
    }
}

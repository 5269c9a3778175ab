/*
 * Opened for rows with id 5; runs DownloaderActivity unchanged.
 */
package com.melviza.downloaderapp;

public class dailymotion extends DownloaderActivity {
}

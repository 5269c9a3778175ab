/*
 * Opened for rows with id 2; runs DownloaderActivity unchanged.
 */
package com.melviza.downloaderapp;

public class instaapi extends DownloaderActivity {
}

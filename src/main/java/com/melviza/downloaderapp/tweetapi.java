/*
 * Opened for rows with id 3; runs DownloaderActivity unchanged.
 */
package com.melviza.downloaderapp;

public class tweetapi extends DownloaderActivity {
}

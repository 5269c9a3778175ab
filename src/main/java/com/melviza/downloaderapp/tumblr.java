/*
 * Opened for rows with id 6; runs DownloaderActivity unchanged.
 */
package com.melviza.downloaderapp;

public class tumblr extends DownloaderActivity {
}

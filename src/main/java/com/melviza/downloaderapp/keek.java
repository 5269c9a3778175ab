/*
 * Opened for rows with id 9; runs DownloaderActivity unchanged.
 */
package com.melviza.downloaderapp;

public class keek extends DownloaderActivity {
}

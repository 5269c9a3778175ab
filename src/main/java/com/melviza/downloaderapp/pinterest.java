/*
 * Opened for rows with id 4; runs DownloaderActivity unchanged.
 */
package com.melviza.downloaderapp;

public class pinterest extends DownloaderActivity {
}

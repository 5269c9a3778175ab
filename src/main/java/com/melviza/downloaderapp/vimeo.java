/*
 * Opened for rows with id 7; runs DownloaderActivity unchanged.
 */
package com.melviza.downloaderapp;

public class vimeo extends DownloaderActivity {
}

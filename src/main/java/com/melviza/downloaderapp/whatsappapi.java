/*
 * Opened for rows with id 1; runs DownloaderActivity unchanged.
 */
package com.melviza.downloaderapp;

public class whatsappapi extends DownloaderActivity {
}

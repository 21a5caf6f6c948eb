/*
 * Public mutable fields for one video; a new instance holds zeros and nulls.
 */
package com.melrivex.zgsc.chat;

import android.net.Uri;

public class VideoEntity {
    public int videoId;
    public String title;
    public String path;
    public int duration;
    public int size;
    public Uri uri;
}

/*
 * Static pass-through helpers for the framework's ContentInfo.Builder and JobInfo.Builder. One
 * creates a ContentInfo builder from a clip and source, and the rest apply one setting to a
 * builder the caller keeps.
 */
package com.example.jazireh.Class;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public abstract class BuilderHelper {

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        // Always passes true, so a job set here is requested as expedited and this class offers no
        // way to clear it.
        builder.setExpedited(true);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}

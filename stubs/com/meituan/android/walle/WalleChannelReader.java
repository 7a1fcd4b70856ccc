// Stand-in for Walle's WalleChannelReader, which reads the channel name that Walle's packaging
// tool writes into a signed package. Nothing in this build writes a channel into the package, so
// no channel is ever found and the caller's default stands.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /** The package's channel, or null where it carries none. */
    public static String getChannel(Context context) {
        return getChannel(context, null);
    }

    /** The package's channel, or defaultChannel where it carries none. */
    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}

package com.dratatia.testcharactermod;

import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part in tests: the media framework knows every data source as a 125 s track. */
public final class AppHost {
    public static final int TRACK_MS = 125000;

    private AppHost() {
    }

    public static void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
    }
}

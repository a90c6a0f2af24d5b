package com.dratatia.testcharactermod.common.core.ui.screens.listeners;

import com.dratatia.testcharactermod.gameplay2.MusicPlayerActivity;

import lib.promote.core.listeners.BannerLogListener;

/**
 * Banner events on the whitebeard player, logged under Banner_Inter; the activity argument is not stored.
 */
public class MusicBannerListener extends BannerLogListener {
    public MusicBannerListener(MusicPlayerActivity activity) {
    }
}

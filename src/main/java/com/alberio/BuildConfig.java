package com.alberio;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

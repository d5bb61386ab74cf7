package com.garlerix.screen.record;

public final class BuildConfig {
}

package com.melrivex.zgsc;

public final class BuildConfig {
}

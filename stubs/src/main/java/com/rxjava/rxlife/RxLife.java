package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.ObservableConverter;

/**
 * Stand-in for rxlife's RxLife (library not served here): converters for {@code Observable.as(...)}
 * that tie a subscription to a lifecycle owner. {@code a} is "as" (deliver on the emitting thread),
 * {@code b} is "asOnMain" (deliver on the main thread); both dispose when the owner is destroyed.
 */
public final class RxLife {

    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> a(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner, false);
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> b(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner, true);
    }

}

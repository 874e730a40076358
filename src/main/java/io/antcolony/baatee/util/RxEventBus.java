package io.antcolony.baatee.util;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A simple event bus built on a PublishSubject: subscribers get only the events posted after they
 * subscribe.
 */
@Singleton
public class RxEventBus {

    private final PublishSubject<Object> mBusSubject;

    @Inject
    public RxEventBus() {
        mBusSubject = PublishSubject.create();
    }
}

package io.antcolony.baatee.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * A custom {@link javax.inject.Qualifier} annotation used to differentiate an
 * {@link android.app.Application} context from an {@link android.app.Activity} context.
 */
@Qualifier @Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}

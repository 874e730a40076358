package io.antcolony.baatee.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A custom {@link Scope} annotation to persist objects across configuration changes.
 */
@Scope @Retention(RetentionPolicy.RUNTIME)
public @interface ConfigPersistent {
}

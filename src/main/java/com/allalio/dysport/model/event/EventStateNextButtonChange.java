/*
 * Event carrying whether the next button should be enabled; create() returns an immutable instance
 * that is compared by that flag.
 */
package com.allalio.dysport.model.event;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EventStateNextButtonChange {

    public static EventStateNextButtonChange create(boolean isEnable) {
        return new AutoValue_EventStateNextButtonChange(isEnable);
    }

    public abstract boolean isEnable();
}

/*
 * Immutable wrapper around one int, passed to create as size and read back through getValue.
 */
package com.allalio.dysport.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MesuringRule {

  public static MesuringRule create(int size) {
    return new AutoValue_MesuringRule(size);
  }

  public abstract int getValue();
}

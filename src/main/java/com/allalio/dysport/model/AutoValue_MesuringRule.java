/*
 * Immutable value holding a single int, with equality and hashing based only on that int, so any
 * two MesuringRule objects with the same getValue are equal.
 */
package com.allalio.dysport.model;

final class AutoValue_MesuringRule extends MesuringRule {

  private final int value;

  AutoValue_MesuringRule(
      int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "MesuringRule{"
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MesuringRule) {
      MesuringRule that = (MesuringRule) o;
      return (this.value == that.getValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1 times 1000003, XOR value; for value 5 that is 1000003 ^ 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= value;
    return h$;
  }

}

/*
 * Immutable value holding one enable flag for EventStateNextButtonChange; equality and hash depend
 * only on that flag, so any two instances with the same flag are equal.
 */
package com.allalio.dysport.model.event;

final class AutoValue_EventStateNextButtonChange extends EventStateNextButtonChange {

  private final boolean enable;

  AutoValue_EventStateNextButtonChange(
      boolean enable) {
    this.enable = enable;
  }

  @Override
  public boolean isEnable() {
    return enable;
  }

  @Override
  public String toString() {
    return "EventStateNextButtonChange{"
        + "enable=" + enable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventStateNextButtonChange) {
      EventStateNextButtonChange that = (EventStateNextButtonChange) o;
      return (this.enable == that.isEnable());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= enable ? 1231 : 1237;
    return h$;
  }

}

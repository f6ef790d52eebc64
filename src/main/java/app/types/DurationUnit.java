package app.types;

public enum DurationUnit {
	DAY,
	HOUR,
	MINUTE,
	SECOND,
	CENTISECOND,
	MILLISECOND;

	// Returns a fresh array on each call.
	public static DurationUnit[] all() {
    // Constants are listed in declaration order, largest unit first, matching values().
    return new DurationUnit[] {
        DAY,
        HOUR,
        MINUTE,
        SECOND,
        CENTISECOND,
        MILLISECOND};
  }
}

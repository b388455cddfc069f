package util

/** A selection held by its key: each new IdentifiedValue is a new value for the observers, even with the same key. */
class IdentifiedValue<T>(val key: T)

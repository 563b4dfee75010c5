package app.lazy

/** Marks a lazy value that its initializer has not produced yet. */
internal object UninitializedValue

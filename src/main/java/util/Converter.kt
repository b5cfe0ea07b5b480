package util

/**
 * Marker for types that turn a value into an [R].
 */
interface Converter<R>

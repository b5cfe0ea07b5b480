/*
 * Extends Converter with the same type parameter and adds no members.
 */
package util

interface ResultConverter<R> : Converter<R> {
}

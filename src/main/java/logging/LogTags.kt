/*
 * Builds log tags with the WM- prefix, shortened to fit the Android length limit.
 */
package logging

object LogTags {
    private const val PREFIX = "WM-"

    // Android log tags are limited to 23 characters, prefix included.
    private const val MAX_TAG_LENGTH = 23

    @JvmStatic
    fun tagWithPrefix(tag: String): String {
        val room = MAX_TAG_LENGTH - PREFIX.length
        // room is 20: a 22-character tag becomes WM- plus its first 20 characters (23 in all), and
        // a shorter tag is kept whole.
        return PREFIX + if (tag.length >= room) tag.substring(0, room) else tag
    }
}

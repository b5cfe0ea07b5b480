/*
 * Holds one log tag, which Java sees as ConstraintTrackingTag.TAG.
 */
@file:JvmName("ConstraintTrackingTag")

package worker

import logging.LogTags

@JvmField
val TAG: String = LogTags.tagWithPrefix("ConstraintTrkngWrkr")

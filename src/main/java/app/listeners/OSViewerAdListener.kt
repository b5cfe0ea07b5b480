/*
 * AdListener bound to OSViewerActivity's shimmerLayout, which is read afresh when the banner
 * loads.
 */
package app.listeners

import software.solvefen.phone.update.activities.OSViewerActivity

class OSViewerAdListener(activity: OSViewerActivity) : AdListener({ activity.shimmerLayout })

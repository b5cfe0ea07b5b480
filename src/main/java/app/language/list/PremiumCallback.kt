/*
 * Opens details for a saved row position when the premium dialog is confirmed.
 */
package app.language.list

import callbacks.ConfirmCallback

class PremiumCallback internal constructor(
    private val adapter: ResultAdapter,
    private val position: Int
) : ConfirmCallback {
    override fun onConfirm() {
        adapter.openInfo(position)
    }
}

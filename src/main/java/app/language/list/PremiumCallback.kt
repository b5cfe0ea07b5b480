package app.language.list

import app.premium.OnConfirmListener

/**
 * Keeps the clicked position so the row opens only after the premium prompt confirms.
 */
class PremiumCallback internal constructor(
    private val adapter: ResultAdapter,
    private val position: Int
) : OnConfirmListener {
    override fun onConfirmed() {
        adapter.openInfo(position)
    }
}

/*
 * On confirmation, opens the adapter's app information for a stored row position.
 */
package app.language.list

import callbacks.ConfirmCallback

class UpdateAppCallback(val adapter: UpdateAppsAdapter, val position: Int) :
    ConfirmCallback {
    override fun onConfirm() {
        adapter.openAppInfo(position)
    }
}

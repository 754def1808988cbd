package app.teltevan.ui.manage

import app.teltevan.core.analytics.Analytics
import app.teltevan.ui.base.BaseBusFragment
import org.greenrobot.eventbus.EventBus

/** The history screen's names for its base's members. */
internal fun BaseBusFragment.analytics(): Analytics = Analytics()

internal fun BaseBusFragment.eventBus(): EventBus = bus

internal fun BaseBusFragment.showProgress(stringId: Int, show: Boolean) = showProgressDialog(stringId, show)

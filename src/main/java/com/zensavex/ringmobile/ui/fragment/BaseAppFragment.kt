package com.zensavex.ringmobile.ui.fragment

import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.action.TitleBarFragment

/** The charts' fragments under this name: a TitleBarFragment of any AppActivity. */
abstract class BaseAppFragment : TitleBarFragment<AppActivity>()

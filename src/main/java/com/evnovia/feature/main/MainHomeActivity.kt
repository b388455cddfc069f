package com.evnovia.feature.main

import android.os.Bundle
import app.binding.ActivityMainHomeBinding
import app.social.SocialFragment
import app.ui.BaseBindingActivity
import com.evnovia.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import makehome.MakeHomeListener
import myfeed.MyFragment

/**
 * Home screen: the bottom navigation swaps making, the feed and my page in the container. It is
 * its own Hilt component holder, so the injected fragments it hosts find their component.
 */
class MainHomeActivity : BaseBindingActivity(R.layout.activity_main_home), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navigation = (binding as ActivityMainHomeBinding).navigation
        navigation.inflateMenu(R.menu.main_home_navigation)
        // Each tab's fragment is made once and kept (detached while another tab shows), so its
        // view model, and the picks it holds, outlive a tab change.
        navigation.setOnItemSelectedListener { item ->
            val tag = item.itemId.toString()
            val transaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.findFragmentById(R.id.container)?.let { transaction.detach(it) }
            supportFragmentManager.findFragmentByTag(tag)?.let { transaction.attach(it) } ?: transaction.add(R.id.container, when (item.itemId) {
                R.id.home_feed -> SocialFragment()
                R.id.home_my -> MyFragment.newInstance()
                else -> MakeHomeListener()
            }, tag)
            transaction.commit()
            true
        }
        // The restored fragment stays after recreation; only a fresh start selects making.
        if (savedInstanceState == null) {
            navigation.selectedItemId = R.id.home_make
        }
    }
}

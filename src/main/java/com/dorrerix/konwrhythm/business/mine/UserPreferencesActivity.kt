/*
 * Shows a preferences screen where the user picks instruments and an occupation and can toggle a
 * recommendation switch. The lists and selections come from a view model through LiveData
 * observers, and taps are passed back to it. Pressing confirm saves through the view model and
 * closes the screen. When the screen was opened from login, saving also opens the main screen, and
 * the back arrow is hidden.
 */
package com.dorrerix.konwrhythm.business.mine

import zi.Analytics
import android.content.Intent
import android.os.Bundle
import android.util.AndroidRuntimeException
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import com.dorrerix.konwrhythm.view.InstrumentLayoutNested
import com.dorrerix.konwrhythm.record.view.TopBar
import config.FeatureConfig
import storage.KeyValueStore
import viewmodel.UserPreferencesViewModel
import com.dorrerix.base.utils.visible

class UserPreferencesActivity : BaseActivity(R.layout.user_preferences_act) {

    private val viewModel: UserPreferencesViewModel by viewModels()

    /**
     * Each observer is tied to this activity's lifecycle. It looks the layout up by id on every
     * emission, so a new list rebuilds the items and a new selection only refreshes the highlight.
     */
    private fun observeViewModel() {
        viewModel.instrumentList()
            .observe(this) {
                findViewById<InstrumentLayoutNested>(R.id.instrument_layout)
                    .addInstrumentList(it, { data -> viewModel.toggleInstrument(data, true, 4) }, false, { data -> viewModel.onInstrumentLongClick(data) })
            }

        viewModel.selectedInstruments()
            .observe(this) {
                findViewById<InstrumentLayoutNested>(R.id.instrument_layout)
                    .updateSelection(it)
            }

        viewModel.occupationList()
            .observe(this) {
                (findViewById<InstrumentLayoutNested>(R.id.occupation_chooser_layout))
                    .addInstrumentList(it, { data -> viewModel.selectOccupation(data) })
            }

        viewModel.selectedOccupation()
            .observe(this) {
                (findViewById<InstrumentLayoutNested>(R.id.occupation_chooser_layout))
                    .selectItem(it)
            }
    }

    /**
     * The switch and title setup here runs before the observers are attached in onCreate.
     */
    private fun setupViews() {
        findViewById<TopBar>(R.id.top_bar).setTitle("偏好设置")
        val isFromLogin = intent.getBooleanExtra(EXTRA_FROM_LOGIN, false)
        // Hiding the back arrow when arriving from login leaves confirm as the way forward.
        if (isFromLogin) {
            findViewById<TopBar>(R.id.top_bar).setLeft(visibility = false)
        }
        // The safe call makes this a no-op if the chooser has no view with that id.
        findViewById<InstrumentLayoutNested>(R.id.occupation_chooser_layout)
            .findViewById<View>(R.id.title_view)?.visibility = View.GONE

        // The event's Path value records whether the page was reached from login or from the
        // profile section.
        Analytics.onEvent(this@UserPreferencesActivity, "Select_instrument_page", mapOf("Path" to if (isFromLogin)"first_download" else "my_instrument"))

        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            // The lambda runs as the save callback, so navigation waits for savePreferences to
            // call it.
            viewModel.savePreferences {
                if (intent.getBooleanExtra(EXTRA_FROM_LOGIN, false)) {
                    val mainIntent = Intent(this@UserPreferencesActivity, MainActivity::class.java)
                    // If a plain start throws AndroidRuntimeException, it retries once with
                    // FLAG_ACTIVITY_NEW_TASK.
                    try {
                        startActivity(mainIntent)
                    } catch (e: AndroidRuntimeException) {
                        startActivity(mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
                finish()
            }
        }

        // The switch is shown when either flag is true, and it starts checked if no value has been
        // stored yet.
        if (FeatureConfig.isRecommendVisible() || FeatureConfig.isRecommendAvailable()) {
            (findViewById<TextView>(R.id.tvRecommend)).visible()
            (findViewById<SwitchCompat>(R.id.recommendSwitch)).visible()

            findViewById<SwitchCompat>(R.id.recommendSwitch).isChecked =
                KeyValueStore.get("RecommendOpen", true)
        }

        // The listener is set even while the switch is hidden. Each toggle is stored at once,
        // without waiting for confirm.
        findViewById<SwitchCompat>(R.id.recommendSwitch).setOnCheckedChangeListener { view, isChecked ->
            KeyValueStore.putBoolean("RecommendOpen", isChecked)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is fixed before super.onCreate, and the status bar is styled afterwards.
        with(ActivityExt) { setPortraitOrientation() }
        super.onCreate(savedInstanceState)
        with(ImmersionBar.with(this)) {
            statusBarColor(R.color.bgColor)
            titleBarMarginTop(findViewById<TopBar>(R.id.top_bar))
            init()
        }
        setupViews()
        observeViewModel()
    }

    companion object {
        const val EXTRA_FROM_LOGIN = "extra_from_login"
    }
}

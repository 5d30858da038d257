/*
 * Shows a full-screen dialog for editing one score's settings: a marker switch, a bpm seek bar,
 * and two horizontal pickers for tempo note and tempo count. Each control writes through
 * ScoreSettingUtil.save, keyed by scoreId, and then calls one of the callbacks passed to show.
 * Marker changes call refresh, while bpm and count changes call changeMetronome. The two pickers
 * share tempoCountAdapter, and picking a note swaps the count list. initSetting reads the stored
 * values after the listeners are attached, and each picker stays hidden until it has scrolled to
 * its stored entry.
 */
package com.dorrerix.konwrhythm.pdf.setting

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.switchmaterial.SwitchMaterial
import com.dorrerix.base.ui.FullScreenDialog
import com.dorrerix.base.utils.getLeftOnScreen
import com.dorrerix.base.utils.getScreenW
import com.dorrerix.base.utils.inVisible
import app.util.setMargins
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.base.utils.visible
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.entity.ScoreSettingEntity
import com.dorrerix.konwrhythm.utils.ScoreSettingUtil

import timber.log.Timber

class ScoreSettingDialog(context: Context) :
    FullScreenDialog(context, Color.parseColor("#111324")) {

    /**
     * Shared by setTempoCount and the count picker, so its dataList is replaced whenever the note
     * changes and the count callback always indexes the current list.
     */
    private val tempoCountAdapter: TempoAdapter by lazy { TempoAdapter() }

    /**
     * Null until initTempoCount runs; changeTempoNote reaches the count picker through this field.
     */
    private var tempoCountLayoutManager: PickerLayoutManager? = null

    /**
     * Replaced on every call to show; it is a no-op until then.
     */
    private var changeMetronome: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.score_setting_dialog)
    }

    fun show(
        view: View,
        scoreId: String,
        refresh: () -> Unit,
        changeMetronome: () -> Unit,
    ) {
        // Runs first so onCreate has set the layout before any findViewById call below.
        super.show()
        this.changeMetronome = changeMetronome
        findViewById<ConstraintLayout>(R.id.root_view).setSafeOnClickListener {
            dismiss()
        }
        // Align the arrow with the horizontal center of the anchor view
        OneShotPreDrawListener.add(findViewById<ImageView>(R.id.ivArrow)) {
            val left = view.getLeftOnScreen()
            val center = left + (view.width / 2)
            Timber.d("ScoreSettingDialogLog $left $center ${center + findViewById<ImageView>(R.id.ivArrow).width / 2}")
            // The right margin is the screen width minus the arrow's right edge when centred; for
            // example, screen 1080, anchor left 100 and width 200 give centre 200, and an arrow of
            // width 40 gives a margin of 1080 - 220 = 860.
            findViewById<ImageView>(R.id.ivArrow).setMargins(
                right = getScreenW(context) - (center + findViewById<ImageView>(R.id.ivArrow).width / 2)
            )
        }
        findViewById<SwitchMaterial>(R.id.switchBtn).setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Each toggle saves the new flag before refresh runs.
                ScoreSettingUtil.save(scoreId) { it.showMarker = isChecked }
                refresh()
            }
        })
        findViewById<SeekBar>(R.id.seek_bar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Timber.d("onProgressChanged $progress")
                // Updates only the label; bpm is saved once, when tracking stops, so
                // changeMetronome runs once per drag.
                findViewById<TextView>(R.id.tvSpeed).text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Timber.d("onProgressChanged onStart")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Timber.d("onProgressChanged onStop ${seekBar?.progress}")
                seekBar?.let {
                    ScoreSettingUtil.save(scoreId) { it.bpm = seekBar.progress }
                    changeMetronome()
                }
            }
        })
        initSetting(scoreId)
        // A click handler that does nothing, so taps on ivBg are consumed there instead of
        // reaching views behind it.
        findViewById<ImageFilterView>(R.id.ivBg).setOnClickListener { }
    }


    private fun initSetting(scoreId: String) {
        val setting = ScoreSettingUtil.get(scoreId)
        // The listeners are already attached, so setting these values can fire them; the progress
        // change also fills tvSpeed with the stored bpm.
        findViewById<SwitchMaterial>(R.id.switchBtn).isChecked = setting.showMarker
        findViewById<SeekBar>(R.id.seek_bar).progress = setting.bpm
        initTempoNote(scoreId, setting)
        initTempoCount(scoreId, setting)
    }

    private fun initTempoNote(scoreId: String, setting: ScoreSettingEntity) {
        // Picker position i maps to tempoList[i], in the key order of tempoMap.
        val tempoList = ScoreSettingUtil.tempoMap.keys.toList()
        // Loads the counts for the stored note before the count picker is built.
        setTempoCount(setting.tempo.note)

        val layoutManager = PickerLayoutManager(context, RecyclerView.HORIZONTAL, false)
        layoutManager.callback = {
            val note = tempoList[it]
            changeTempoNote(scoreId, note)
        }
        val rvTempoNote = findViewById<RecyclerView>(R.id.rvTempoNote)
        rvTempoNote.layoutManager = layoutManager
        val adapter = TempoAdapter().apply {
            setData(tempoList)
        }
        rvTempoNote.adapter = adapter
        // Kept hidden until the posted block has scrolled to the stored note; indexOf yields -1
        // when that note is not a key.
        rvTempoNote.inVisible()
        rvTempoNote.post {
            val index = tempoList.indexOf(setting.tempo.note)
            layoutManager.scrollToPosition(index)
            rvTempoNote.visible()
        }
        OneShotPreDrawListener.add(rvTempoNote) {
            // Pads each side by half the spare width; for a width of 1000 and an item width of 200
            // the padding is 400, so an item just after the left padding spans 400 to 600 and sits
            // centred.
            val width =
                ((rvTempoNote.width.toFloat() - rvTempoNote.context.resources.getDimension(com.dorrerix.konwrhythm.R.dimen.tempo_item_width)) / 2).toInt()
            findViewById<RecyclerView>(R.id.rvTempoNote).setPadding(width, 0, width, 0)
        }
    }


    /**
     * Updates the count list first, then saves the note, and posts the count picker's
     * invokeCallback to run after the new list is set.
     */
    private fun changeTempoNote(scoreId: String, tempoNote: Int) {
        Timber.d("changeTempoNote $tempoNote")
        setTempoCount(tempoNote)
        ScoreSettingUtil.save(scoreId) { it.tempo.note = tempoNote }
        findViewById<RecyclerView>(R.id.rvTempoCount).post {
            tempoCountLayoutManager?.invokeCallback()
        }
    }

    /**
     * Saves the count, then restarts the metronome through changeMetronome.
     */
    private fun changeTempoCount(scoreId: String, tempoCount: Int) {
        Timber.d("changeTempoCount $tempoCount")
        ScoreSettingUtil.save(scoreId) { it.tempo.count = tempoCount }
        changeMetronome()
    }

    private fun setTempoCount(tempoNote: Int) {
        // A note with no entry in tempoMap leaves the count list as it was.
        ScoreSettingUtil.tempoMap.get(tempoNote)?.let { tempoCountAdapter.setData(it) }
    }

    private fun initTempoCount(scoreId: String, setting: ScoreSettingEntity) {
        val layoutManager =
            PickerLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
                callback = {
                    val tempoCount = tempoCountAdapter.dataList[it]
                    changeTempoCount(scoreId, tempoCount)
                }
                // Stored so that changeTempoNote can call invokeCallback on this picker later.
                this@ScoreSettingDialog.tempoCountLayoutManager = this
            }
        val rvTempoCount = findViewById<RecyclerView>(R.id.rvTempoCount)

        rvTempoCount.layoutManager = tempoCountLayoutManager
        rvTempoCount.adapter = tempoCountAdapter
        rvTempoCount.inVisible()
        rvTempoCount.post {
            // Looks up the stored count in the list loaded for the stored note at initTempoNote.
            val index = tempoCountAdapter.dataList.indexOf(setting.tempo.count)
            tempoCountLayoutManager?.scrollToPosition(index)
            rvTempoCount.visible()
        }
        OneShotPreDrawListener.add(rvTempoCount) {
            val width =
                ((rvTempoCount.width.toFloat() - rvTempoCount.context.resources.getDimension(com.dorrerix.konwrhythm.R.dimen.tempo_item_width)) / 2).toInt()
            findViewById<RecyclerView>(R.id.rvTempoCount).setPadding(width, 0, width, 0)
        }
    }

}

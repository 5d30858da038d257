/*
 * Shows a screen where the user picks instruments and a level from 0 to 10, and saves the choice
 * through InstrumentViewModel. onCreate sets up the views first and then the observers. The picker
 * writes into the view model's level LiveData, and the level observer writes it back to the
 * picker. When opened with the login extra, the top bar's left item is reset, and confirming also
 * starts MainActivity.
 */
package com.dorrerix.konwrhythm.mine

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.mine.viewmodel.InstrumentViewModel
import com.dorrerix.konwrhythm.ui.InstrumentLayoutNested
import com.dorrerix.konwrhythm.utils.UMengEvent

class InstrumentActivity: BaseActivity(R.layout.activity_instrument) {

    companion object{

        /**
         * 是否来自登陆
         */
        const val EXTRA_FROM_LOGIN = "extra_from_login"
    }

    private val mViewModel by viewModels<InstrumentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserver()
    }

    private fun initView(){
        // The extra is false when it is absent, so a normal entry leaves the top bar alone and
        // reports the "my_instrument" path.
        val fromLogin = intent.getBooleanExtra(EXTRA_FROM_LOGIN, false)
        if (fromLogin) {
            topBar?.setLeft(null, null, false, null)
        }

        UMengEvent("Select_instrument_page", if (fromLogin) {
            mapOf("Path" to "first_download")
        } else {
            mapOf("Path" to "my_instrument")
        })

        val pickerView = findViewById<NumberPickerView>(R.id.level_picker)
        // Eleven labels map one to one to picker values 0–10. Value 0 gets its own label, and for
        // example value 3 shows "3级".
        val levelArray = Array(11){
            if (it == 0) {
                "不确定"
            } else {
                "$it" + "级"
            }
        }
        pickerView.displayedValues = levelArray
        pickerView.maxValue = 10
        pickerView.minValue = 0
        // Each scroll stores the new index in level, whose observer then sets the same value on
        // the picker.
        pickerView.setOnValueChangedListener(NumberPickerView.OnValueChangeListener { _, _, newVal -> mViewModel.level.value = newVal })
        pickerView.setWrapSelectorWheel(true)

        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            val picker = findViewById<NumberPickerView>(R.id.level_picker)
            // The picker's current value is passed to save. The block given to save finishes the
            // screen, first starting MainActivity when the screen came from login.
            mViewModel.save(picker.value){
                if (intent.getBooleanExtra(EXTRA_FROM_LOGIN, false)) {
                    // 来自登录时，直接进入首页
                    startActivity(Intent(this, MainActivity::class.java))
                }
                finish()
            }
        }
    }

    private fun initObserver(){
        // The list goes to the layout. Clicks go to clickInstrument with true, and the last
        // callback passes the clicked view to addMusicInstrument.
        mViewModel.musicInstrumentList.observe(this) { list ->
            findViewById<InstrumentLayoutNested>(R.id.instrument_layout).addInstrumentList(list, { mViewModel.clickInstrument(it, true) }, true){ clickView ->
                    mViewModel.addMusicInstrument(clickView)
            }
        }

        mViewModel.selectInstrumentList.observe(this) { list ->
            findViewById<InstrumentLayoutNested>(R.id.instrument_layout).select(list)
        }

        mViewModel.level.observe(this) { level ->
            findViewById<NumberPickerView>(R.id.level_picker).value = level
        }
    }

}

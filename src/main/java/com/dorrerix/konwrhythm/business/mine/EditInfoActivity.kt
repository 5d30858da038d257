/*
 * Lets the current user edit avatar, name, motto and gender, then saves them through
 * EditInfoViewModel. The activity holds one UserEntity taken from UserManager when it is created.
 * Every listener writes straight into that object, and the save button hands it to the view model,
 * which finishes the activity in its callback. onCreate calls initView before bindUserInfo, so the
 * text watchers are already attached when the stored name and motto are filled in.
 */
package com.dorrerix.konwrhythm.business.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.launchSafely
import com.dorrerix.base.utils.widget.CircleImageView
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.business.mine.view.GenderSelectView
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import com.dorrerix.konwrhythm.record.view.TopBar
import jj.UserManager
import coil.Coil
import oi.Gender
import logging.Logger
import coil.request.ImageRequest
import wi.upload
import wj.ImagePicker
import zg.EditInfoViewModel
import java.io.File

/**
 * describe：编辑资料
 */
class EditInfoActivity : BaseActivity(R.layout.activity_mine_edit_info) {

    private val viewModel by viewModels<EditInfoViewModel>()

    /**
     * Read once when the activity is constructed; edits change this instance, and the listeners
     * below dereference it with !!, so the screen expects a current user to exist.
     */
    private var user: UserEntity? = UserManager.currentUser()

    /**
     * Fills the form from user and does nothing when user is null. Setting the texts fires the
     * watchers from initView, which sets the delete icon, the save button and the motto counter to
     * match the loaded values.
     */
    private fun bindUserInfo() {
        user?.let {
            findViewById<CircleImageView>(R.id.ivAvatar).let { imageView ->
                Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context)
                    .data(it.avatar)
                    .target(imageView)
                    .build())
            }
            updateGenderSelection(it.genderType)
            findViewById<EditText>(R.id.etName).setText(it.name, TextView.BufferType.EDITABLE)
            findViewById<EditText>(R.id.etMotto).setText(it.motto, TextView.BufferType.EDITABLE)
        }
    }

    private fun initView() {
        findViewById<TopBar>(R.id.top_bar)?.apply {
            setTitle("修改资料")
        }

        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            findViewById<EditText>(R.id.etName).setText("")
        }

        findViewById<CircleImageView>(R.id.ivAvatar).setOnClickListener {
            // Picks an image, uploads its file, shows the returned URL in the avatar view and
            // stores that URL on user. A logging onError handler is passed for failures in this
            // sequence.
            lifecycleScope.launchSafely(onError = { Logger.log("avatar upload failed: ${it.message}") }) {
                val file = File(ImagePicker.selectImage(this@EditInfoActivity, true))
                val uploadResult = file.upload()
                findViewById<CircleImageView>(R.id.ivAvatar).let { imageView ->
                    Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context)
                        .data(uploadResult.url)
                        .target(imageView)
                        .build())
                }
                user!!.avatar = uploadResult.url
                Logger.log("uploadResult :${uploadResult.url} ${uploadResult.message}")
            }
        }

        findViewById<EditText>(R.id.etName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<ImageView>(R.id.iv_delete).let {
                    // An empty name hides the clear icon and disables save, so clearing through
                    // iv_delete also blocks saving; typing "a" shows the icon and enables save
                    // again.
                    if (s.isNullOrEmpty()) {
                        it.visibility = View.GONE
                        findViewById<TextView>(R.id.btnSave).isEnabled = false
                    } else {
                        it.visibility = View.VISIBLE
                        findViewById<TextView>(R.id.btnSave).isEnabled = true
                    }
                }
                // Each change copies the whole current text into user.name, so the entity follows
                // the field.
                user!!.name = "$s"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<EditText>(R.id.etMotto).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 30; for example, 12 characters display as
                // 12/30.
                findViewById<TextView>(R.id.tv_motto_count).text = (s?.length).toString() + "/30"
                user!!.motto = "$s"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Each selector is told which gender it stands for before the click handlers below mark
        // the selection and write Gender.value into user.gender.
        findViewById<GenderSelectView>(R.id.maleSelectView).gender = Gender.MALE
        findViewById<GenderSelectView>(R.id.femaleSelectView).gender = Gender.FEMALE

        findViewById<GenderSelectView>(R.id.maleSelectView).setOnClickListener {
            updateGenderSelection(Gender.MALE)
            user!!.gender = Gender.MALE.value
        }

        findViewById<GenderSelectView>(R.id.femaleSelectView).setOnClickListener {
            updateGenderSelection(Gender.FEMALE)
            user!!.gender = Gender.FEMALE.value
        }

        findViewById<TextView>(R.id.btnSave).setOnClickListener {
            saveUser(user!!)
        }
    }

    private fun updateGenderSelection(gender: Gender) {
        // Exactly one selector ends up selected, and any gender other than MALE or FEMALE falls to
        // else and shows male as selected.
        when (gender) {
            Gender.MALE -> {
                findViewById<GenderSelectView>(R.id.maleSelectView).setSelect(true)
                findViewById<GenderSelectView>(R.id.femaleSelectView).setSelect(false)
            }
            Gender.FEMALE -> {
                findViewById<GenderSelectView>(R.id.maleSelectView).setSelect(false)
                findViewById<GenderSelectView>(R.id.femaleSelectView).setSelect(true)
            }
            else -> {
                findViewById<GenderSelectView>(R.id.maleSelectView).setSelect(true)
                findViewById<GenderSelectView>(R.id.femaleSelectView).setSelect(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ActivityExt) { setPortraitOrientation() }

        initView()

        bindUserInfo()
    }

    /**
     * Passes the edited entity to the view model; finish runs inside the callback, so the screen
     * stays open until save invokes it.
     */
    private fun saveUser(user: UserEntity) {
        viewModel.save(user) {
            finish()
        }
    }

}

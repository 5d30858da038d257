/*
 * Turns Bluetooth adapter state broadcasts into a boolean callback: true when the adapter reports
 * on, false when it reports off. Other actions and the intermediate turning-on and turning-off
 * states are ignored, so the callback only hears finished transitions. Each of these is also
 * written to two logs.
 */
package com.dorrerix.musicai.device.midi.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import diagnostics.LogUtils

import logging.Logger

class BluetoothStateBroadcastReceive constructor(val callBack: (Boolean) -> Unit) :
    BroadcastReceiver() {
    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // A missing extra reads as 0, which matches neither state and so falls to the
                // empty branch.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    BluetoothAdapter.STATE_ON -> {
                        LogUtils.write("BluetoothStateBroadcastReceive BluetoothAdapter.STATE_ON")
                        callBack.invoke(true)
                        Logger.log("MidiController 蓝牙打开")
                    }

                    BluetoothAdapter.STATE_OFF -> {
                        LogUtils.write("BluetoothStateBroadcastReceive BluetoothAdapter.STATE_OFF")
                        callBack.invoke(false)
                        Logger.log("MidiController 蓝牙关闭")
                    }

                    else -> {
                    }

                }
            }
        }

    }
}

/*
 * Shows one switch bound to the SW_MAGNETIC boolean preference, which reads as true when unset,
 * and a back icon that finishes the screen.
 */
package com.view.android.test.compass2.manhinh

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.view.android.test.compass2.R
import com.view.android.test.compass2.databinding.ActivitySettingBinding

import mylibsutil.util.SharePrefUtils

/**
 * The SW_MAGNETIC switch (default on), which MainActivity reads for the magnetic field label.
 */
class SettingActivity : BaseActivity() {
    private lateinit var mBinding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        // The stored value is loaded before the listener is attached, so setting the initial state
        // never triggers a write back to preferences.
        mBinding.swMagnetic.isChecked = SharePrefUtils.getBoolean("SW_MAGNETIC", true)
        mBinding.swMagnetic.setOnCheckedChangeListener { _, isChecked ->
            SharePrefUtils.putBoolean("SW_MAGNETIC", isChecked)
        }
        mBinding.ivBack.setOnClickListener { finish() }
    }
}

/*
 * Onboarding screen that collects gender, weight, wake-up and bed times into one in-memory User
 * before handing off to the hydration plan. Units start from the device locale, and weight is
 * always stored in kilograms: the dialog converts from pounds and the label converts back for
 * display. Choosing a time saves the whole user to the injected ProfileManager at once; gender and
 * weight are saved only when register is tapped. Injection runs in onCreate before any listener is
 * set, since every save path uses the manager.
 */
package com.ab.drinkwaterapp.ui.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.adapters.WeightPickerAdapter
import com.ab.drinkwaterapp.ui.gidration_plan.GenerationPlan1
import com.ab.drinkwaterapp.ui.main.NotificationsAndDialogs
import com.ab.drinkwaterapp.utils.Const
import com.ab.drinkwaterapp.utils.UnitLocale
import com.ab.drinkwaterapp.utils.Utils
import com.super_rabbit.wheel_picker.OnValueChangeListener
import com.super_rabbit.wheel_picker.WheelPicker
import kotlinx.android.synthetic.main.activity_setup.*
import javax.inject.Inject

class SetupActivity : BaseActivity() {

    /**
     * Filled in by the dagger call in onCreate; it stays uninitialised if no component is
     * available.
     */
    @Inject
    lateinit var mProfileManager: ProfileManager

    /**
     * Edited by every listener on this screen, then written to the manager as a whole.
     */
    var user = User()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setup)

        dagger { component: AppComponent -> component.inject(this) }

        this.hideStatusBar()

        // Sizes are given in dp and converted to pixels for the current screen density.
        tabs.let {
            it.tabStyleDelegate
                .setDividerWidth(0)
                .setBackgroundColor(Color.parseColor("#ffffff"))
                .setTextColor(Color.parseColor("#ffffff"), Color.parseColor("#434866"))
                .setShouldExpand(true)
                .setTabTextSize(Utils.convertDpToPixel(14f, this).toInt())
                .setFrameColor(Color.parseColor("#D9DADF"))
                .setDividerColor(Color.parseColor("#D9DADF"))
                .setNotDrawIcon(true)
                .setIndicatorColor(Color.parseColor("#1777e7"))
                .setCornerRadio(Utils.convertDpToPixel(40f, this).toInt())
                .setIndicatorHeight(Utils.convertDpToPixel(80f, this).toInt())
        }
        // The title order sets the gender mapping in onPageSelected: position 0 is female,
        // position 1 male.
        tabs.bindTitles(arrayOf(getString(R.string.female), getString(R.string.male)))

        // Unit type 1 is metric (kg), 2 is imperial (lbs)
        if (UnitLocale.getDefault() == Const.IMPERIAL) {
            user.volumeUnitType = Const.IMPERIAL; user.weightUnitType = Const.IMPERIAL
        } else {
            user.volumeUnitType = Const.METRIC; user.weightUnitType = Const.METRIC
        }
        // The stored kg value is shown as is for metric and converted to pounds for imperial.
        if (user.weightUnitType == Const.METRIC) {
            weight_value.setText("${user.weight} ${resources.getString(R.string.kg)}")
        } else if (user.weightUnitType == Const.IMPERIAL) {
            weight_value.setText("${Utils.kgToLbs(user.weight)} ${resources.getString(R.string.lbs)}")
        }

        weight_value.setOnClickListener {
            showChangeWeightDialog()
        }

        wakeup.setOnClickListener {
            // Opens at 08:00 in 24-hour mode; %02d pads each part, so 7 and 5 become "07:05".
            TimePickerDialog(
                this,
                { view, hour, minute ->
                    user.wakeupHour = String.format("%02d", hour)
                    user.wakeupMin = String.format("%02d", minute)
                    mProfileManager.user = user
                    wakeup.setText("${user.wakeupHour}:${user.wakeupMin}")
                },
                8,
                0,
                true
            ).show()
        }

        bedtime.setOnClickListener {
            // Same flow as the wake-up picker, opening at 22:00.
            TimePickerDialog(
                this,
                { view, hour, minute ->
                    user.bedtimeHour = String.format("%02d", hour)
                    user.bedtimeMin = String.format("%02d", minute)
                    mProfileManager.user = user
                    bedtime.setText("${user.bedtimeHour}:${user.bedtimeMin}")
                },
                22,
                0,
                true
            ).show()
        }

        tabs.let {
            // Only page selection matters; the gender stays in memory until register saves it.
            it.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Page 0 is the first title, female.
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        user.gender = Const.FEMALE
                    } else user.gender = Const.MALE
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }


        // Saves the user, calls runAlert with 60 and the manager, then swaps in the first plan
        // fragment without a back-stack entry.
        register.setOnClickListener {
            mProfileManager.user = user
            NotificationsAndDialogs.runAlert(
                this,
                60,
                mProfileManager
            )

            addFragment(GenerationPlan1(), false)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showChangeWeightDialog() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this, R.style.DialogTheme2)
        val view = layoutInflater.inflate(R.layout.dialog_change_weight, null)
        builder.setView(view)

        val btnOk: Button = view.findViewById(com.ch.drinkapp.R.id.ok_btn)
        val btnCancel: ImageButton = view.findViewById(R.id.cancel)

        val weightPicker: WheelPicker = view.findViewById(R.id.weight_picker)
        val unitPicker: WheelPicker = view.findViewById(R.id.unit_picker)

        unitPicker.setAdapter(WeightPickerAdapter())

        // The ranges match at roughly 2.2 lbs per kg: 10–400 kg and 22–880 lbs.
        if (user.weightUnitType == Const.METRIC) {
            unitPicker.scrollToValue("kg")
            weightPicker.setMin(10)
            weightPicker.setMax(400)
            weightPicker.scrollToValue(user.weight.toString())
        } else if (user.weightUnitType == Const.IMPERIAL) {
            unitPicker.scrollToValue("lbs")
            weightPicker.setMin(22)
            weightPicker.setMax(880)
            weightPicker.scrollToValue("${Utils.kgToLbs(user.weight)}")
        }

        unitPicker.setOnValueChangeListener(object : OnValueChangeListener {
            override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                // On a unit switch, the current number is read in the old unit and converted.
                // Bounds are set before scrolling, so the target falls inside the new range.
                if (newVal == "kg") {
                    weightPicker.setMin(10)
                    weightPicker.setMax(400)
                    weightPicker.scrollToValue("${Utils.lbsToKg(weightPicker.getCurrentItem().toInt())}")
                    weightPicker.invalidate()
                } else {
                    weightPicker.setMin(22)
                    weightPicker.setMax(880)
                    weightPicker.scrollToValue("${Utils.kgToLbs(weightPicker.getCurrentItem().toInt())}")
                    weightPicker.invalidate()
                }
            }
        })

        val dialog: AlertDialog = builder.create()

        btnOk.setOnClickListener {
            // The unit picker decides both the stored unit type and whether the picked number
            // needs converting to kg.
            if (unitPicker.getCurrentItem() == "kg") {
                user.weightUnitType = Const.METRIC
            } else user.weightUnitType = Const.IMPERIAL

            if (user.weightUnitType == Const.METRIC) {
                user.weight = weightPicker.getCurrentItem().toInt()
            } else {
                user.weight = Utils.lbsToKg(weightPicker.getCurrentItem().toInt())
            }

            if (user.weightUnitType == Const.METRIC) {
                weight_value.setText("${user.weight} ${resources.getString(R.string.kg)}")
            } else if (user.weightUnitType == Const.IMPERIAL) {
                weight_value.setText("${Utils.kgToLbs(user.weight)} ${resources.getString(R.string.lbs)}")
            }
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * Swaps the container's fragment; when kept on the back stack, the fragment's tag names the
     * entry.
     */
    fun addFragment(fragment: Fragment, addToBackStack: Boolean) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.tag)
        }
        fragmentTransaction.commit()
    }


}

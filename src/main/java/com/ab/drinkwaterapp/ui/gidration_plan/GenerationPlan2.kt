/*
 * Shows the user's daily drink norma, stored in millilitres, both as a total and as the amount per
 * portion over 17 portions, converted to fluid ounces through Utils when the user's unit is
 * IMPERIAL. A dialog lets the user pick a new total on a seek bar or recompute it from weight and
 * gender. The dialog's OK button converts the pick back to millilitres, writes the user back to
 * ProfileManager and redraws the same three texts. The OK button on the screen itself finishes the
 * task's activities and opens MainActivity.
 */
package com.ab.drinkwaterapp.ui.gidration_plan

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.Const
import com.ab.drinkwaterapp.utils.Utils
import javax.inject.Inject

class GenerationPlan2 : BaseFragment() {

    @Inject
    lateinit var mProfileManager: ProfileManager


    override fun injectDependencies(component: AppComponent?) {
        component!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super, so it replaces the false that BaseFragment sets from its zero
        // menuResId.
        setHasOptionsMenu(true)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_generation_plan2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // METRIC shows millilitres and IMPERIAL fluid ounces; any other value leaves the texts from
        // the layout.
        if (mProfileManager.user!!.volumeUnitType == Const.METRIC) {
            requireView().findViewById<AppCompatTextView>(R.id.plan_units).text =
                resources.getString(R.string.ml)
            requireView().findViewById<AppCompatTextView>(R.id.plan2).text =
                mProfileManager.user!!.totalDrinkNorma.toString()
            // The portion text is the total divided by 17, formatted with two decimals in the
            // default locale and filled into R.string.times with the count "17"; 2170 ml gives
            // 127.65.
            requireView().findViewById<AppCompatTextView>(R.id.planDetail).text =
                getString(
                    R.string.times, "17",
                    String.format("%.2f", mProfileManager.user!!.totalDrinkNorma / 17f) + " " + resources.getString(
                        R.string.ml
                    )
                )


        } else if (mProfileManager.user!!.volumeUnitType == Const.IMPERIAL) {
            requireView().findViewById<AppCompatTextView>(R.id.plan2).text =
                Utils.mlTofl(mProfileManager.user!!.totalDrinkNorma.toDouble()).toString()
            requireView().findViewById<AppCompatTextView>(R.id.plan_units).text =
                resources.getString(R.string.fl)
            requireView().findViewById<AppCompatTextView>(R.id.planDetail).text =
                getString(
                    R.string.times, "17",
                    String.format(
                        "%.2f",
                        (Utils.mlTofl(mProfileManager.user!!.totalDrinkNorma.toDouble()) / 17).toFloat()
                    ) + " " + resources.getString(
                        R.string.fl
                    )
                )
        }


        // Tapping the weight value opens the goal dialog; it does not edit the weight.
        requireView().findViewById<AppCompatTextView>(R.id.weight_value).setOnClickListener {
            showChangeGoalDialog()
        }

        requireView().findViewById<AppCompatButton>(R.id.ok_btn).setOnClickListener {
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity, and MainActivity is then started as the next screen.
            requireActivity().finishAffinity()
            val intent = Intent(activity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    private fun showChangeGoalDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val root = layoutInflater.inflate(R.layout.dialog_change_goal_layout, null)
        builder.setView(root)

        val ok = root.findViewById<View>(com.ch.drinkapp.R.id.ok_btn) as Button
        val seekBar = root.findViewById<View>(R.id.seekbar) as SeekBar
        val value = root.findViewById<View>(com.ch.drinkapp.R.id.plan2) as TextView
        val unit = root.findViewById<View>(com.ch.drinkapp.R.id.plan_units) as TextView
        val refresh = root.findViewById<View>(R.id.refresh) as TextView

        // Holds the total in the unit being shown; the refresh handler below reassigns it, which
        // is why it is a var captured by the listener.
        var currentVolume = 0.0
        if (mProfileManager.user!!.volumeUnitType == Const.METRIC) {
            currentVolume = mProfileManager.user!!.totalDrinkNorma.toDouble()
            value.text = mProfileManager.user!!.totalDrinkNorma.toString()
            unit.text = resources.getString(R.string.ml)
            // SeekBar.min exists only from API 26, so on older versions the bar starts at 0 and
            // only max limits the range.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                seekBar.min = 800
            }
            // Metric picks run from 800 to 4500 ml.
            seekBar.max = 4500
        } else {
            currentVolume = Utils.mlTofl(mProfileManager.user!!.totalDrinkNorma.toDouble())
            value.text = Utils.mlTofl(mProfileManager.user!!.totalDrinkNorma.toDouble()).toString()
            unit.text = resources.getString(R.string.fl)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                seekBar.min = 27
            }
            // Imperial picks run from 27 to 152 fl, in whole units only.
            seekBar.max = 152
        }

        // Truncates to a whole unit; SeekBar clamps a value outside min..max to the nearest bound.
        seekBar.progress = currentVolume.toInt()
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Both branches show the raw progress; they differ only in the unit label.
                if (mProfileManager.user!!.volumeUnitType == Const.METRIC) {
                    value.text = (progress).toString()
                    unit.text = resources.getString(R.string.ml)
                } else {
                    value.text = (progress).toString()
                    unit.text = resources.getString(R.string.fl)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // Recomputes the recommended norma from the user's weight and gender
        refresh.setOnClickListener {
            // 2000 ml is the fallback when gender is neither FEMALE nor MALE.
            var norma = 2000
            // The gender branches need a non-null user and weight, which they assert with !!.
            if (mProfileManager.user?.gender == Const.FEMALE) {
                // FEMALE uses 31 ml per weight unit and MALE 35; a weight of 70 gives 2170 or
                // 2450 ml.
                norma = mProfileManager.user?.weight!! * 31
            } else if (mProfileManager.user?.gender == Const.MALE) {
                norma = mProfileManager.user?.weight!! * 35
            }
            // The computed norma is in millilitres, so the imperial branch converts it before
            // showing it and moving the bar; the metric text is a Double and reads like 2170.0.
            if (mProfileManager.user!!.volumeUnitType == Const.METRIC) {
                currentVolume = norma.toDouble()
                value.text = (currentVolume).toString()
                unit.text = resources.getString(R.string.ml)
            } else {
                currentVolume = Utils.mlTofl(norma.toDouble())
                value.text = (Utils.mlTofl(norma.toDouble())).toString()
                unit.text = resources.getString(R.string.fl)
            }
            // OK reads the bar and not currentVolume, so moving the bar here is what gets a
            // recomputed total saved.
            seekBar.progress = currentVolume.toInt()
        }

        val dialog = builder.create()

        ok.setOnClickListener {
            // The new total is written to the stored user, or to an empty one from createEmptyUser
            // when none is stored.
            val user = mProfileManager.user ?: User().createEmptyUser()

            // The bar holds millilitres for METRIC and fluid ounces otherwise; fluid ounces are
            // converted with flToMl and truncated to Int, so the stored norma stays in
            // millilitres.
            if (mProfileManager.user!!.volumeUnitType == Const.METRIC) {
                user.totalDrinkNorma = seekBar.progress
            } else {
                user.totalDrinkNorma =
                    (Utils.flToMl(seekBar.progress.toDouble()).toInt())
            }

            // Assigns the changed user back to ProfileManager before the screen texts are redrawn
            // from it.
            mProfileManager.user = user

            // Repeats the rendering from onViewCreated, so the screen shows the new total at once.
            if (mProfileManager.user!!.volumeUnitType == Const.METRIC) {
                requireView().findViewById<AppCompatTextView>(R.id.plan_units).text =
                    resources.getString(R.string.ml)
                requireView().findViewById<AppCompatTextView>(R.id.plan2).text =
                    mProfileManager.user!!.totalDrinkNorma.toString()
                requireView().findViewById<AppCompatTextView>(R.id.planDetail).text =
                    getString(
                        R.string.times, "17",
                        String.format(
                            "%.2f",
                            mProfileManager.user!!.totalDrinkNorma / 17f
                        ) + " " + resources.getString(
                            R.string.ml
                        )
                    )
            } else if (mProfileManager.user!!.volumeUnitType == Const.IMPERIAL) {
                requireView().findViewById<AppCompatTextView>(R.id.plan2).text =
                    Utils.mlTofl(mProfileManager.user!!.totalDrinkNorma.toDouble())
                        .toString()
                requireView().findViewById<AppCompatTextView>(R.id.plan_units).text =
                    resources.getString(R.string.fl)
                requireView().findViewById<AppCompatTextView>(R.id.planDetail).text =
                    getString(
                        R.string.times, "17",
                        String.format(
                            "%.2f",
                            (Utils.mlTofl(mProfileManager.user!!.totalDrinkNorma.toDouble()) / 17).toFloat()
                        ) + " " + resources.getString(
                            R.string.fl
                        )
                    )
            }

            // Dismissed only after the save and the redraw, so the screen is already current when
            // the dialog goes away.
            dialog.dismiss()
        }

        dialog.show()
    }
}

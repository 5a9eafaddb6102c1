/*
 * Shows and edits the drinking profile held by the injected ProfileManager, and launches outside
 * screens for language, legal PDFs, email, store and social links. Each editable row opens a
 * dialog or time picker that reads the current User (or a fresh empty one), changes some fields,
 * assigns it back to mProfileManager.user and then calls init() to redraw every value label.
 * init() is the only place that turns the stored User into text, converting kg to lbs and ml to fl
 * when the imperial unit is chosen. Unit, weight, goal and gender edits also post OnHomeRefresh
 * and OnHistoryRefresh through BusHelper, and weight and gender edits additionally call
 * createNormaDrink(). mProfileManager is lateinit, so injection has to have run before
 * onViewCreated reads it.
 */
package com.ab.drinkwaterapp.ui.main

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.activity.LanguageActivity
import com.ab.drinkwaterapp.ui.activity.PdfActivity
import com.ab.drinkwaterapp.ui.adapters.WeightPickerAdapter
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Const
import com.ab.drinkwaterapp.utils.Utils
import com.ab.drinkwaterapp.utils.visible
import com.ab.drinkwaterapp.utils.view.SwitchButton
import com.super_rabbit.wheel_picker.OnValueChangeListener
import com.super_rabbit.wheel_picker.WheelPicker
import com.zeugmasolutions.localehelper.LocaleHelper

import javax.inject.Inject

/**
 * Settings screen fragment; all profile reads and writes go through mProfileManager, and the views
 * are looked up again by id each time rather than cached.
 */
class SettingsFragment : BaseFragment() {

    /**
     * Filled by the Dagger component in injectDependencies; accessing it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mProfileManager: ProfileManager

    override fun injectDependencies(component: AppComponent?) {
        // The !! turns a missing component into a NullPointerException here instead of a later
        // lateinit failure.
        component!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The settings screen contributes no toolbar menu items.
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are filled from the profile first, so every row shows current values before any
        // listener can fire.
        init()
        view.findViewById<RelativeLayout>(R.id.notification_schedule).setOnClickListener {
            showScheduleDialog()
        }
        view.findViewById<RelativeLayout>(R.id.unit_view).setOnClickListener {
            showChangeUnitDialog()
        }
        view.findViewById<RelativeLayout>(R.id.goal_view).setOnClickListener {
            showChangeGoalDialog()
        }
        view.findViewById<RelativeLayout>(R.id.weight_view).setOnClickListener {
            showChangeWeightDialog()
        }
        view.findViewById<RelativeLayout>(R.id.gender_view).setOnClickListener {
            showChangeGenderDialog()
        }

        // Shows the locale LocaleHelper currently applies, in that locale's own display name form.
        view.findViewById<AppCompatTextView>(R.id.language_value).text =
            LocaleHelper.getLocale(requireActivity()).displayName


        view.findViewById<RelativeLayout>(R.id.set_lang).setOnClickListener {
            val intent = Intent(requireActivity(), LanguageActivity::class.java)
            requireActivity().startActivity(intent)
        }
        view.findViewById<AppCompatTextView>(R.id.feedback).setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps, and the subject is
            // prefilled from a string resource.
            val emailIntent = Intent(
                Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", requireActivity().resources.getString(R.string.email_for_feedback),
                    null
                )
            )
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                requireActivity().resources.getString(R.string.subject_email_bug)
            )
            requireActivity().startActivity(
                Intent.createChooser(
                    emailIntent,
                    requireActivity().resources.getString(R.string.send_feedback)
                )
            )
        }

        view.findViewById<AppCompatTextView>(R.id.suggest_translation).setOnClickListener {
            // Same address as the feedback row, but both the subject and the chooser title use the
            // suggest_translation string.
            val emailIntent = Intent(
                Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", requireActivity().resources.getString(R.string.email_for_feedback),
                    null
                )
            )
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                requireActivity().resources.getString(R.string.suggest_translation)
            )
            requireActivity().startActivity(
                Intent.createChooser(
                    emailIntent,
                    requireActivity().resources.getString(R.string.suggest_translation)
                )
            )
        }
        view.findViewById<RelativeLayout>(R.id.wake_view).setOnClickListener {
            // The callback pads hour and minute to two digits, so 7:05 is stored as "07" and "05",
            // which keeps the label built in init() in HH:mm form.
            val timePickerDialog = TimePickerDialog(activity, { _, h, min ->
                val sHour = String.format("%02d", h)
                val sMin = String.format("%02d", min)
                // With no saved profile an empty user is created here and becomes the saved one
                // once assigned back.
                val user = mProfileManager.user ?: User().createEmptyUser()
                user.wakeupHour = sHour
                user.wakeupMin = sMin
                mProfileManager.user = user
                init()

            },
                if (mProfileManager.user?.wakeupHour.isNullOrEmpty()) 8 else
                    mProfileManager.user?.wakeupHour?.toInt() ?: 8,
                if (mProfileManager.user?.wakeupMin.isNullOrEmpty()) 0 else
                    mProfileManager.user?.wakeupMin?.toInt() ?: 0, true
            )
            timePickerDialog.show()

        }

        view.findViewById<RelativeLayout>(R.id.bedtime_view).setOnClickListener {
            // Same flow as the wake picker, writing the bedtime fields; the default start time is
            // 23:00.
            val timePickerDialog = TimePickerDialog(activity, { _, h, min ->
                val sHour = String.format("%02d", h)
                val sMin = String.format("%02d", min)
                val user = mProfileManager.user ?: User().createEmptyUser()
                user.bedtimeHour = sHour
                user.bedtimeMin = sMin
                mProfileManager.user = user
                init()
            }, if (mProfileManager.user?.bedtimeHour.isNullOrEmpty())
                23 else mProfileManager.user?.bedtimeHour?.toInt() ?: 23,
                if (mProfileManager.user?.bedtimeMin.isNullOrEmpty())
                    0 else mProfileManager.user?.bedtimeMin?.toInt() ?: 0, true
            )
            timePickerDialog.show()

        }
        // Toggling the switch writes notificationEnable to the profile at once, with no confirm
        // step and no init() redraw.
        view.findViewById<SwitchButton>(R.id.notification_enable)
            .setOnCheckedChangeListener { _, isChecked ->
                val user = mProfileManager.user ?: User().createEmptyUser()
                user.notificationEnable = isChecked
                mProfileManager.user = user
            }


        view.findViewById<AppCompatTextView>(R.id.share).setOnClickListener {
            // Building and showing the share dialog is left to NotificationsAndDialogs, given this
            // context and inflater.
            NotificationsAndDialogs.showShareDialog(
                requireContext(),
                layoutInflater
            )
        }

        view.findViewById<AppCompatTextView>(R.id.rate_us).setOnClickListener {
            val appPackageName: String = requireContext().packageName
            try {
                requireContext().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: android.content.ActivityNotFoundException) {
                requireContext().startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

        view.findViewById<AppCompatTextView>(R.id.term).setOnClickListener {
            val intent = Intent(requireActivity(), PdfActivity::class.java)
            // PdfActivity receives the file name under the key "pdf_link"; the policy row below
            // differs only in the file name.
            intent.putExtra("pdf_link", "terms.pdf")
            startActivity(intent)
        }

        view.findViewById<AppCompatTextView>(R.id.policy).setOnClickListener {
            val intent = Intent(requireActivity(), PdfActivity::class.java)
            intent.putExtra("pdf_link", "policy.pdf")
            startActivity(intent)
        }
        view.findViewById<AppCompatTextView>(R.id.insta).setOnClickListener {
            val uri = Uri.parse(resources.getString(R.string.social_insta))
            val instagramIntent = Intent(Intent.ACTION_VIEW, uri)

            // Pinning the intent to the Instagram package opens the profile in that app; when it
            // is not installed the catch below opens the same URI with any viewer.
            instagramIntent.setPackage("com.instagram.android")

            try {
                startActivity(instagramIntent)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(resources.getString(R.string.social_insta))
                    )
                )
            }
        }
        // Facebook and Twitter links open with a plain ACTION_VIEW and no package restriction.
        view.findViewById<AppCompatTextView>(R.id.fb).setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(resources.getString(R.string.social_fb))
                )
            )
        }
        view.findViewById<AppCompatTextView>(R.id.twitter).setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(resources.getString(R.string.social_tw))
                )
            )
        }
    }

    /**
     * Redraws every value label from the profile; called once on view creation and again after
     * each edit so the screen always reflects what was just saved.
     */
    private fun init() {
        val user = mProfileManager.user ?: User().createEmptyUser()

        // The goal is kept in ml; in imperial volume mode it is converted with Utils.mlTofl only
        // for display, and any type other than METRIC is shown in fl.
        requireView().findViewById<AppCompatTextView>(R.id.intake_goal_value).text = if (
            user.volumeUnitType == Const.METRIC
        ) (user.totalDrinkNorma.toString() + " " + resources.getString(R.string.ml))
        else Utils.mlTofl(user.totalDrinkNorma).toString() + " " + resources.getString(R.string.fl)

        // Built in two steps: weight unit plus ", " then volume unit. Metric weight with imperial
        // volume gives the kg and fl strings, e.g. "kg, fl"; an unknown weight type leaves the
        // weight part out.
        var unitSummary = ""
        unitSummary = if (user.weightUnitType == Const.METRIC)
            resources.getString(R.string.kg) + ", "
        else if (user.weightUnitType == Const.IMPERIAL) resources.getString(R.string.lbs) + ", " else unitSummary
        unitSummary = if (user.volumeUnitType == Const.METRIC)
            unitSummary + resources.getString(R.string.ml)
        else if (user.volumeUnitType == Const.IMPERIAL) unitSummary + resources.getString(R.string.fl) else unitSummary

        requireView().findViewById<AppCompatTextView>(R.id.unit_value).text = unitSummary

        // Weight is kept in kg and converted with Utils.kgToLbs only for display when the weight
        // type is not METRIC.
        requireView().findViewById<AppCompatTextView>(R.id.weight_value).text =
            if (user.weightUnitType == Const.METRIC) (user.weight.toString() + " " + resources.getString(R.string.kg))
            else Utils.kgToLbs(user.weight).toString() + " " + resources.getString(R.string.lbs)

        // Hour and minute are joined as stored; the pickers save them zero-padded, so the label
        // reads like "07:05".
        requireView().findViewById<AppCompatTextView>(R.id.wake_value).text =
            user.wakeupHour + ":" + user.wakeupMin

        requireView().findViewById<AppCompatTextView>(R.id.bedtime_value).text =
            user.bedtimeHour + ":" + user.bedtimeMin
        // Any gender value other than Const.FEMALE is labelled male.
        requireView().findViewById<TextView>(R.id.gender_value).text =
            if (user.gender == Const.FEMALE) resources.getString(R.string.female)
            else resources.getString(R.string.male)

        requireView().findViewById<SwitchButton>(R.id.notification_enable).isChecked =
            user.notificationEnable
        // The five preset intervals use their own strings; any other value, such as a custom 20,
        // fills the min format string with "20".
        when (user.notificationType) {
            15 -> {
                requireView().findViewById<AppCompatTextView>(R.id.notif_value).text =
                    resources.getString(R.string.min15)
            }
            30 -> {
                requireView().findViewById<AppCompatTextView>(R.id.notif_value).text =
                    resources.getString(R.string.min30)
            }
            45 -> {
                requireView().findViewById<AppCompatTextView>(R.id.notif_value).text =
                    resources.getString(R.string.min45)
            }
            60 -> {
                requireView().findViewById<AppCompatTextView>(R.id.notif_value).text =
                    resources.getString(R.string.min60)
            }
            90 -> {
                requireView().findViewById<AppCompatTextView>(R.id.notif_value).text =
                    resources.getString(R.string.min90)
            }
            else -> {
                requireView().findViewById<AppCompatTextView>(R.id.notif_value).text =
                    resources.getString(R.string.min, user.notificationType.toString())
            }
        }
        // getPackageInfo throws NameNotFoundException when the package is not found; it is only
        // printed, leaving the version label unchanged.
        try {
            val pInfo =
                requireContext().packageManager.getPackageInfo(requireActivity().packageName, 0)
            val version = pInfo.versionName
            requireView().findViewById<AppCompatTextView>(R.id.version).text =
                requireActivity().resources.getString(R.string.version, version, 7)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Interval dialog: preselects the saved interval, lets the user pick a preset or a typed
     * number of minutes, then reschedules and saves on OK.
     */
    private fun showScheduleDialog() {
        val user: User = mProfileManager.user ?: User().createEmptyUser()
        val builder = AlertDialog.Builder(requireContext(), R.style.DialogTheme2)
        val dialogView: View =
            layoutInflater.inflate(R.layout.dialog_change_notification, null)
        builder.setView(dialogView)
        val title: TextView = dialogView.findViewById(R.id.plan1)
        val okBtn: Button = dialogView.findViewById(R.id.ok_btn)
        val cancel: Button = dialogView.findViewById(R.id.cancel)
        val rbGroup: RadioGroup = dialogView.findViewById(R.id.rb_group)
        val edtMin: EditText = dialogView.findViewById(R.id.edt_min)

        // A preset interval checks its radio button; any other value is copied into the custom
        // field instead, with no radio checked.
        when (user.notificationType) {
            15 -> {
                rbGroup.check(R.id.min15)
            }
            30 -> {
                rbGroup.check(R.id.min30)
            }
            45 -> {
                rbGroup.check(R.id.min45)
            }
            60 -> {
                rbGroup.check(R.id.min60)
            }
            90 -> {
                rbGroup.check(R.id.min90)
            }
            else -> {
                edtMin.setText(user.notificationType.toString())
            }
        }

        val dialog = builder.create()

        // Long press on the title reveals the field for a custom interval
        title.setOnLongClickListener {
            edtMin.visible()
            true
        }

        // The radio choice is applied first; with nothing checked the interval keeps its previous
        // value.
        okBtn.setOnClickListener {
            when (rbGroup.checkedRadioButtonId) {
                R.id.min15 -> {
                    user.notificationType = 15
                }
                R.id.min30 -> {
                    user.notificationType = 30
                }
                R.id.min45 -> {
                    user.notificationType = 45
                }
                R.id.min60 -> {
                    user.notificationType = 60
                }
                R.id.min90 -> {
                    user.notificationType = 90
                }
            }
            // A non-empty custom field overrides the radio choice, but only while it is visible,
            // so text prefilled into a hidden field is ignored.
            if (edtMin.visibility == View.VISIBLE && !edtMin.text.isNullOrEmpty()) {
                user.notificationType = edtMin.text.toString().toInt()
            }
            // The alert is rescheduled with the chosen interval before the user is assigned back,
            // then the dialog closes and the labels redraw.
            NotificationsAndDialogs.runAlert(requireContext(), user.notificationType, mProfileManager)
            mProfileManager.user = user
            dialog.dismiss()
            init()
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Unit dialog: two radio groups, weight kg/lbs and volume ml/fl, preselected from the profile
     * and saved together on OK.
     */
    private fun showChangeUnitDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.DialogTheme2)
        val dialogView: View =
            layoutInflater.inflate(R.layout.dialog_change_unit_layout, null)
        builder.setView(dialogView)
        val okBtn: Button = dialogView.findViewById(R.id.ok_btn)
        val cancel: Button = dialogView.findViewById(R.id.cancel)
        val rbWeightGroup: RadioGroup = dialogView.findViewById(R.id.weight_group)
        val rbVolumeGroup: RadioGroup = dialogView.findViewById(R.id.volume_group)
        val user: User = mProfileManager.user ?: User().createEmptyUser()

        // Types other than METRIC and IMPERIAL leave the group unchecked.
        if (user.weightUnitType == Const.METRIC) {
            rbWeightGroup.check(R.id.rb_kg)
        } else if (user.weightUnitType == Const.IMPERIAL) {
            rbWeightGroup.check(R.id.rb_lbs)
        }
        if (user.volumeUnitType == Const.METRIC) {
            rbVolumeGroup.check(R.id.rb_ml)
        } else if (user.volumeUnitType == Const.IMPERIAL) {
            rbVolumeGroup.check(R.id.rb_fl)
        }
        val dialog = builder.create()
        okBtn.setOnClickListener {
            // Anything other than kg or ml being checked, including nothing, is saved as IMPERIAL.
            user.weightUnitType = if (rbWeightGroup.checkedRadioButtonId == R.id.rb_kg) Const.METRIC else Const.IMPERIAL
            user.volumeUnitType = if (rbVolumeGroup.checkedRadioButtonId == R.id.rb_ml) Const.METRIC else Const.IMPERIAL
            mProfileManager.user = user
            init()
            // Units affect how other screens show amounts, so their refresh events are posted
            // after saving.
            BusHelper.post(BusHelper.OnHomeRefresh())
            BusHelper.post(BusHelper.OnHistoryRefresh())
            dialog.dismiss()
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Weight dialog: a value wheel plus a kg/lbs wheel; the value wheel shows the chosen unit,
     * while the saved weight is always in kg.
     */
    private fun showChangeWeightDialog() {
        val user: User = mProfileManager.user ?: User().createEmptyUser()
        val builder = AlertDialog.Builder(requireActivity(), R.style.DialogTheme2)
        val dialogView: View =
            layoutInflater.inflate(R.layout.dialog_change_weight, null)
        builder.setView(dialogView)
        val okBtn: Button = dialogView.findViewById(R.id.ok_btn)
        val cancel: ImageButton = dialogView.findViewById(R.id.cancel)
        val weightPicker: WheelPicker = dialogView.findViewById(R.id.weight_picker)
        val unitPicker: WheelPicker = dialogView.findViewById(R.id.unit_picker)
        unitPicker.setAdapter(WeightPickerAdapter())
        // Ranges are 10–400 kg or 22–880 lbs; the stored kg weight is converted before scrolling
        // when lbs is shown.
        if (user.weightUnitType == Const.METRIC) {
            unitPicker.scrollToValue("kg")
            weightPicker.setMin(10)
            weightPicker.setMax(400)
            weightPicker.scrollToValue(user.weight.toString())
        } else if (user.weightUnitType == Const.IMPERIAL) {
            unitPicker.scrollToValue("lbs")
            weightPicker.setMin(22)
            weightPicker.setMax(880)
            weightPicker.scrollToValue(Utils.kgToLbs(user.weight).toString())
        }
        // Switching unit changes the range and converts the current wheel value, so the same
        // weight stays selected in the new unit; invalidate forces a redraw.
        unitPicker.setOnValueChangeListener(object : OnValueChangeListener {
            override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                if (newVal == "kg") {
                    weightPicker.setMin(10)
                    weightPicker.setMax(400)
                    weightPicker.scrollToValue(Utils.lbsToKg(weightPicker.getCurrentItem().toInt()).toString())
                    weightPicker.invalidate()
                } else {
                    weightPicker.setMin(22)
                    weightPicker.setMax(880)
                    weightPicker.scrollToValue(Utils.kgToLbs(weightPicker.getCurrentItem().toInt()).toString())
                    weightPicker.invalidate()
                }
            }
        })
        val dialog = builder.create()
        // The unit wheel decides both the saved weight unit and how the value wheel is read.
        okBtn.setOnClickListener {
            if (unitPicker.getCurrentItem() == "kg") {
                user.weightUnitType = Const.METRIC
            } else {
                user.weightUnitType = Const.IMPERIAL
            }

            // An lbs reading is converted with Utils.lbsToKg, so user.weight stays in kg whatever
            // unit is displayed.
            if (user.weightUnitType == Const.METRIC) {
                user.weight = weightPicker.getCurrentItem().toInt()
            } else user.weight = Utils.lbsToKg(weightPicker.getCurrentItem().toInt())

            mProfileManager.user = user
            // createNormaDrink runs after the new weight is assigned, so it sees the updated
            // profile.
            mProfileManager.createNormaDrink()
            init()
            BusHelper.post(BusHelper.OnHomeRefresh())
            BusHelper.post(BusHelper.OnHistoryRefresh())
            dialog.dismiss()
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Goal dialog: a seek bar in ml or fl by the volume unit, a refresh link that proposes a goal
     * from weight and gender, and OK that saves the bar value back in ml.
     */
    private fun showChangeGoalDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.DialogTheme2)
        val dialogView: View =
            layoutInflater.inflate(R.layout.dialog_change_goal_layout, null)
        builder.setView(dialogView)
        val okBtn: Button = dialogView.findViewById(R.id.ok_btn)
        val seekBar: SeekBar = dialogView.findViewById(R.id.seekbar)
        val valueText: TextView = dialogView.findViewById(R.id.plan2)
        val unitText: TextView = dialogView.findViewById(R.id.plan_units)
        val refreshText: TextView = dialogView.findViewById(R.id.refresh)
        // Holds the bar position in display units, ml or fl; it only carries a value into seekBar
        // and is not read on OK.
        var progress: Double = 0.0
        val user: User = mProfileManager.user ?: User().createEmptyUser()
        if (user.volumeUnitType == Const.METRIC) {
            progress = user.totalDrinkNorma.toDouble()
            valueText.text = user.totalDrinkNorma.toString()
            unitText.text = resources.getString(R.string.ml)
            // SeekBar.min exists only from API 26, so older devices get a lower bound of 0; the
            // upper bounds are 4500 ml or 152 fl.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                seekBar.min = 800
            }
            seekBar.max = 4500
        } else {
            progress = (Utils.mlTofl(user.totalDrinkNorma.toDouble()))
            valueText.text = (Utils.mlTofl(user.totalDrinkNorma)).toString()
            unitText.text = resources.getString(R.string.fl)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                seekBar.min = 27
            }
            seekBar.max = 152
        }
        // Set after the range so the saved goal is clamped into it; the fractional fl part is
        // dropped by toInt().
        seekBar.setProgress(progress.toInt())
        // Only mirrors the bar value into the number label; the unit text follows the profile's
        // volume unit, which cannot change while the dialog is open.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, value: Int, fromUser: Boolean) {
                if (user.volumeUnitType == Const.METRIC) {
                    valueText.text = value.toString()
                    unitText.text = resources.getString(R.string.ml)

                } else {
                    valueText.text = value.toString()
                    unitText.text = resources.getString(R.string.fl)
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {

            }

        })
        // Suggestion is weight in kg times 31 for female, times 35 for male, else 2000 ml; a 70 kg
        // male gets 70 * 35 = 2450 ml, shown in fl when imperial.
        refreshText.setOnClickListener {
            var suggestedGoal = if (user.gender == Const.FEMALE) {
                (user.weight * 31)
            } else if (user.gender == Const.MALE) {
                (user.weight * 35)
            } else 2000
            if (user.volumeUnitType == Const.METRIC) {
                progress = (suggestedGoal).toDouble()
                valueText.text = suggestedGoal.toDouble().toString()
                unitText.text = resources.getString(R.string.ml)
            } else {
                progress = (Utils.mlTofl(suggestedGoal.toDouble()))
                valueText.text = (Utils.mlTofl(suggestedGoal.toDouble())).toString()
                unitText.text = resources.getString(R.string.fl)
            }
            // Moving the bar also fires onProgressChanged, which rewrites the label with the
            // whole-number bar value.
            seekBar.progress = progress.toInt()
        }
        val dialog = builder.create()
        // Metric saves the bar value as ml directly; imperial converts the fl position back with
        // Utils.flToMl and truncates to Int.
        okBtn.setOnClickListener {
            if (user.volumeUnitType == Const.METRIC) user.totalDrinkNorma =
                seekBar.progress
            else user.totalDrinkNorma = Utils.flToMl(seekBar.progress.toDouble()).toInt()
            mProfileManager.user = user
            init()
            BusHelper.post(BusHelper.OnHomeRefresh())
            BusHelper.post(BusHelper.OnHistoryRefresh())
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Gender dialog: two radio buttons preselected from the profile; OK saves the choice and
     * recomputes through createNormaDrink.
     */
    private fun showChangeGenderDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.DialogTheme2)
        val dialogView: View =
            layoutInflater.inflate(R.layout.dialog_change_gender, null)
        builder.setView(dialogView)
        val okBtn: Button = dialogView.findViewById(R.id.ok_btn)
        val cancel: Button = dialogView.findViewById(R.id.cancel)
        val rbFemale: RadioButton = dialogView.findViewById(R.id.rb_female)
        val rbMale: RadioButton = dialogView.findViewById(R.id.rb_male)
        val user: User = mProfileManager.user ?: User().createEmptyUser()

        // Any value other than FEMALE, including unset, preselects male.
        if (user.gender == Const.FEMALE) {
            rbFemale.isChecked = true
        } else {
            rbMale.isChecked = true
        }

        val dialog = builder.create()
        okBtn.setOnClickListener {
            // The saved value is only ever FEMALE or MALE, whichever button is checked at OK.
            user.gender = if (rbFemale.isChecked) Const.FEMALE else Const.MALE
            mProfileManager.user = user
            // Runs after the new gender is assigned, before the labels redraw and refresh events
            // go out.
            mProfileManager.createNormaDrink()
            init()
            BusHelper.post(BusHelper.OnHomeRefresh())
            BusHelper.post(BusHelper.OnHistoryRefresh())
            dialog.dismiss()
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}

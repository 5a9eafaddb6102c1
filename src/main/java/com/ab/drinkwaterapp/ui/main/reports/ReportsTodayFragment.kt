/*
 * Shows today's water-intake report (amount drunk, completion percentage, the default capacity,
 * the next alert time and a list of today's drinks) and lets the user delete or edit a listed
 * drink. onCreateView inflates the layout, then onViewCreated calls init, which loads the user
 * profile and calls getDrink to query DBManager for today's total and entries. The list adapter
 * calls back into showPopupMenu. Delete, or the OK button of the edit dialog, writes through
 * DBManager and then calls init again to redraw every figure. The user and totalDrink fields are
 * shared by all these steps.
 */
package com.ab.drinkwaterapp.ui.main.reports

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.DBManager
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.Drink
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.adapters.HistoryListRecyclerAdapter
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Const
import com.ab.drinkwaterapp.utils.Utils
import java.util.Calendar
import javax.inject.Inject

/**
 * Implements OnClickDrink so that the adapter built in getDrink can pass row clicks back through
 * showPopupMenu.
 */
class ReportsTodayFragment : BaseFragment(), HistoryListRecyclerAdapter.OnClickDrink {
    /**
     * Replaced on every init. Its volumeUnitType chooses ml or fl for every label, and its
     * totalDrinkNorma is the divisor of the completion percentage.
     */
    var user: User = User()
    /**
     * Today's summed intake in ml, overwritten by each getDrink call.
     */
    var totalDrink = 0

    @Inject
    lateinit var mDBManager: DBManager

    @Inject
    lateinit var mProfileManager: ProfileManager

    /**
     * Fills the lateinit managers. A null component throws at the !!, and init must not run before
     * this because it reads both managers.
     */
    override fun injectDependencies(component: AppComponent?) {
        component!!.inject(this)
    }

    val calendar: Calendar = Calendar.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // init reaches this view through view!!, so it throws if called before this or after the
        // view is destroyed.
        return inflater.inflate(R.layout.fragment_reports_today, container, false)
    }

    /**
     * The single refresh path: runs on view creation and after each delete or edit, rebuilding the
     * user, totals and list from storage.
     */
    fun init() {
        // Falls back to an empty user when the profile manager has none.
        user = mProfileManager.user?: User().createEmptyUser()
        getDrink()
        // Uses the same unit test as the intake label, so both figures read in ml or both in fl.
        view!!.findViewById<AppCompatTextView>(R.id.total).text = if (user.volumeUnitType == Const.METRIC) {
            user.capacity_default.toString() + " " + resources.getString(R.string.ml)
        } else {

            Utils.mlTofl(user.capacity_default).toString() + " " + resources.getString(R.string.fl)
        }

        view!!.findViewById<AppCompatTextView>(R.id.time).text = user.nextAlert
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        // Registered in onCreate and unregistered in onDestroy, so the subscription spans the
        // fragment's lifetime, not its view's.
        BusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusHelper.unregister(this)
    }

    @SuppressLint("SetTextI18n")
    private fun getDrink() {
        // A fresh Calendar each call, so the query uses the date at refresh time. Calendar.MONTH
        // is zero-based (January is 0), and DBManager receives that numbering.
        val calendar = Calendar.getInstance()
        totalDrink = mDBManager.getTotal(
            calendar[Calendar.DAY_OF_MONTH],
            calendar[Calendar.MONTH],
            calendar[Calendar.YEAR]
        )

        view!!.findViewById<AppCompatTextView>(R.id.intake_value).text = if (user.volumeUnitType == Const.METRIC) {
            totalDrink.toString() + " " + resources.getString(R.string.ml)
        } else {
            Utils.mlTofl(totalDrink).toString() + " " + resources.getString(R.string.fl)
        }

        // Example: 1500 ml against a norma of 2000 gives 150000 / 2000 = 75.0, shown as "75%".
        // toInt drops the fraction, and values above 100 are not capped.
        val percent = (totalDrink * 100).toFloat() / user.totalDrinkNorma
        view!!.findViewById<AppCompatTextView>(R.id.completion_value).text = "${percent.toInt()}%"

        // A new adapter on each refresh, given this fragment as its click callback and the unit
        // type for row formatting.
        val historyListRecyclerAdapter = HistoryListRecyclerAdapter(this, user.volumeUnitType)

        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = historyListRecyclerAdapter
        // Queried with the same day, month and year as the total, so the list and the sum describe
        // the same day.
        historyListRecyclerAdapter.setList(
            mDBManager.getTotalList(
                calendar[Calendar.DAY_OF_MONTH],
                calendar[Calendar.MONTH],
                calendar[Calendar.YEAR]
            )
        )
    }

    override fun showPopupMenu(anchor: View, drink: Drink) {
        val popupMenu = PopupMenu(requireContext(), anchor)
        popupMenu.inflate(R.menu.drink_menu)
        // Returns true for any item, marking the click as handled. Delete removes the stored
        // drink, then init redraws the total, percentage and list.
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_delete -> {
                    mDBManager.deleteDrink(drink.id)
                    init()
                }
            }
            when (item.itemId) {
                R.id.action_edit -> {
                    // Editing writes nothing until OK is pressed in the dialog.
                    showEditIntakeDialog(drink)
                }
            }
            true
        }
        popupMenu.show()
    }

    private fun showEditIntakeDialog(drink: Drink) {
        val builder = AlertDialog.Builder(requireContext(), R.style.DialogTheme2)
        val dialogView = layoutInflater.inflate(R.layout.dialog_edit_drink, null)
        builder.setView(dialogView)
        val okBtn = dialogView.findViewById<Button>(com.ch.drinkapp.R.id.ok_btn)
        val cancelBtn = dialogView.findViewById<Button>(R.id.cancel)
        val timeText = dialogView.findViewById<TextView>(com.ch.drinkapp.R.id.intake_value)
        val quarterCup = dialogView.findViewById<RadioButton>(R.id.rb_1)
        val halfCup = dialogView.findViewById<RadioButton>(R.id.rb_2)
        val threeQuartersCup = dialogView.findViewById<RadioButton>(R.id.rb_3)
        val fullCup = dialogView.findViewById<RadioButton>(R.id.rb_4)
        val capacityGroup = dialogView.findViewById<RadioGroup>(R.id.capacity_group)
        // These start from the stored drink and change only through the time picker, so pressing
        // OK without picking keeps the original time.
        var hour = drink.hour
        var min = drink.min
        var hourStr = String.format("%02d", drink.hour)
        var minStr = String.format("%02d", drink.min)
        timeText.text = "$hourStr:$minStr"
        // The offered volumes are one to four quarters of the drink's cup size
        when (drink.capacity) {
            // Integer division, e.g. a type_cup of 250 gives 62, 124, 186 and 250. A capacity
            // matching none of these leaves no option checked. A null type_cup throws at the !!.
            drink.type_cup!! / 4 * 1 -> capacityGroup.check(R.id.rb_1)
            drink.type_cup!! / 4 * 2 -> capacityGroup.check(R.id.rb_2)
            drink.type_cup!! / 4 * 3 -> capacityGroup.check(R.id.rb_3)
            drink.type_cup!! -> capacityGroup.check(R.id.rb_4)
        }
        // The option labels show the same quarter values, passed through Utils.mlTofl for
        // non-metric users.
        if (user.volumeUnitType == Const.METRIC) {
            quarterCup.text = resources.getString(R.string.value_ml, (drink.type_cup!! / 4 * 1).toString())
            halfCup.text = resources.getString(R.string.value_ml, (drink.type_cup!! / 4 * 2).toString())
            threeQuartersCup.text = resources.getString(R.string.value_ml, (drink.type_cup!! / 4 * 3).toString())
            fullCup.text = resources.getString(R.string.value_ml, drink.type_cup!!.toString())
        } else {
            quarterCup.text =
                resources.getString(R.string.value_fl, Utils.mlTofl(drink.type_cup!! / 4 * 1).toString())
            halfCup.text = resources.getString(
                R.string.value_fl,
                Utils.mlTofl(drink.type_cup!! / 4 * 2).toString()
            )
            threeQuartersCup.text = resources.getString(
                R.string.value_fl,
                Utils.mlTofl(drink.type_cup!! / 4 * 3).toString()
            )
            fullCup.text =
                resources.getString(R.string.value_fl, Utils.mlTofl(drink.type_cup!!).toString())
        }
        timeText.setOnClickListener {
            val hourPickerListener =
                TimePickerDialog.OnTimeSetListener { _, selectedHour, selectedMinute ->
                    hour = selectedHour
                    min = selectedMinute
                    hourStr = String.format("%02d", selectedHour)
                    minStr = String.format("%02d", selectedMinute)
                    timeText.text = "$hourStr:$minStr"
                }
            // Opens in 24-hour mode at the drink's stored time each time, not at a time picked
            // earlier in this dialog.
            TimePickerDialog(activity, hourPickerListener, drink.hour!!, drink.min!!, true).show()
        }
        val dialog = builder.create()
        // newCapacity stays 0 when no option is checked. After editDrink writes, init redraws the
        // report.
        okBtn.setOnClickListener {
            dialog.dismiss()
            var newCapacity = 0
            when (capacityGroup.checkedRadioButtonId) {
                R.id.rb_1 -> newCapacity = drink.type_cup!! / 4 * 1
                R.id.rb_2 -> newCapacity = drink.type_cup!! / 4 * 2
                R.id.rb_3 -> newCapacity = drink.type_cup!! / 4 * 3
                R.id.rb_4 -> newCapacity = drink.type_cup!!
            }
            mDBManager.editDrink(drink.id, hour, min, newCapacity)
            init()
        }
        // Cancel only dismisses, so any picked time or volume is dropped unsaved.
        cancelBtn.setOnClickListener { v -> dialog.dismiss() }
        dialog.show()
    }
}

/*
 * Lets the user type a custom cup size and adds it to the stored profile as a new cup.
 * onViewCreated loads the user and sets the unit label to the ml or fl string. It also wires the
 * Done key and the OK button to save, which runs only when the field is not empty. A text watcher
 * rewrites leading characters while the user types, and onResume brings up the keyboard on the
 * field. save builds a water Cup from the entered number, stores the updated user through the
 * profile manager, posts home and history refresh events and then leaves the screen.
 */
package com.ab.drinkwaterapp.ui.main

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.Cup
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Const
import com.ab.drinkwaterapp.utils.ignore
import com.ab.drinkwaterapp.utils.Utils

import java.util.UUID

import javax.inject.Inject

class CustomizeFragment : BaseFragment() {
    @Inject
    lateinit var mProfileManager: ProfileManager
    /**
     * Replaced in onViewCreated by the stored user, or by an empty user when none is stored; save
     * appends the new cup to this object and writes it back.
     */
    var user: User = User()

    override fun injectDependencies(component: AppComponent?) {
        component!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customize_cup_layout, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The view can be absent if the fragment resumes without one, so the keyboard is requested
        // only when the edit field exists.
        if (view?.findViewById<View>(R.id.edt) != null) {
            val imm = requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_FORCED opens the keyboard as soon as the screen resumes, and the focus request
            // makes typed text go into the size field.
            imm.toggleSoftInputFromWindow(
                requireView().findViewById<AppCompatEditText>(R.id.edt).getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED,
                0
            )
            requireView().findViewById<AppCompatEditText>(R.id.edt).requestFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user = mProfileManager.user ?: User().createEmptyUser()
        // If the unit type is neither METRIC nor IMPERIAL, the label keeps whatever text the
        // layout gives it.
        if (user.volumeUnitType == Const.METRIC) {
            requireView().findViewById<AppCompatTextView>(R.id.unit).text =
                resources.getString(R.string.ml)
        } else if (user.volumeUnitType == Const.IMPERIAL) {
            requireView().findViewById<AppCompatTextView>(R.id.unit).text =
                resources.getString(R.string.fl)
        }
        requireView().findViewById<AppCompatTextView>(R.id.title).setOnClickListener {
            requireActivity().onBackPressed()
        }
        requireView().findViewById<AppCompatEditText>(R.id.edt).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if(!requireView().findViewById<AppCompatEditText>(R.id.edt).text.isNullOrEmpty()){
                    save()
                }
            }
            // Returning false leaves the Done action unconsumed, so the keyboard's default
            // handling still runs after save.
            false
        }
        requireView().findViewById<AppCompatButton>(R.id.ok_btn).setOnClickListener {
            if(!requireView().findViewById<AppCompatEditText>(R.id.edt).text.isNullOrEmpty()){
                save()
            }
        }
        requireView().findViewById<AppCompatEditText>(R.id.edt).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ignore()
            }

            // Turns a leading "." into "0." and clears input that starts with a bare "0"
            override fun afterTextChanged(s: Editable?) {
                // The caret position is read before any rewrite so that it can be moved by the
                // change in length afterwards.
                var sel: Int =
                    requireView().findViewById<AppCompatEditText>(R.id.edt).getSelectionEnd()
                var text: String =
                    requireView().findViewById<AppCompatEditText>(R.id.edt).text.toString()
                try {
                    // setText calls every attached watcher, so this watcher detaches itself first
                    // to avoid running on its own edit; both the normal path and the catch path
                    // attach it again.
                    requireView().findViewById<AppCompatEditText>(R.id.edt).removeTextChangedListener(this)
                    text = requireView().findViewById<AppCompatEditText>(R.id.edt).text.toString()
                    if(text!="") {
                        if (text.startsWith(".")) {
                            requireView().findViewById<AppCompatEditText>(R.id.edt).setText("0.")
                        }
                        // This test uses the text from before any rewrite, so a "." that just
                        // became "0." is not cleared. A lone "0" is cleared too, so a value below
                        // one can only be entered by starting with ".".
                        if (text.startsWith("0") && !text.startsWith("0.")) {
                            requireView().findViewById<AppCompatEditText>(R.id.edt).setText("")
                        }
                        // Example: typing "." gives "0.", so diff = 2 - 1 = 1 and the caret moves
                        // from 1 to 2; typing "05" clears the field, so diff = 0 - 2 = -2 and the
                        // caret moves from 2 to 0.
                        val diff: Int = requireView().findViewById<AppCompatEditText>(R.id.edt).text.toString().length - text.length
                        requireView().findViewById<AppCompatEditText>(R.id.edt).setSelection(sel + diff)
                    }
                    requireView().findViewById<AppCompatEditText>(R.id.edt).addTextChangedListener(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                    requireView().findViewById<AppCompatEditText>(R.id.edt).addTextChangedListener(this)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                ignore()
            }

        })
    }

    /**
     * Called only when the field is non-empty; the entered number is always read in the unit shown
     * on screen.
     */
    fun save() {
        val cup = Cup()
        cup.id = UUID.randomUUID().toString()
        cup.type_cup = Const.Companion.TYPECUP.CAPCUSTOM.type
        if (user.volumeUnitType == Const.METRIC) {
            // Parsed as a double and truncated, so "250.7" stores a capacity of 250.
            cup.capacity = requireView().findViewById<AppCompatEditText>(R.id.edt).text.toString().toDouble().toInt()
        } else {
            // Imperial input is converted with Utils.flToMl before truncation, so the stored
            // capacity is always in the metric unit.
            cup.capacity = Utils.flToMl(requireView().findViewById<AppCompatEditText>(R.id.edt).text.toString().toDouble()).toInt()
        }
        cup.type_drink = Const.Companion.TYPEDRINK.WATER.typeDrink
        var cups = user.cups
        // A null or empty list is replaced with a new ArrayList before the cup is added.
        if (cups == null || cups.isEmpty()) cups = ArrayList()
        cups.add(cup)
        user.cups = cups
        // Assigning the user back to the profile manager is the step that stores the added cup.
        mProfileManager.user = user
        BusHelper.post(BusHelper.OnHomeRefresh())
        BusHelper.post(BusHelper.OnHistoryRefresh())
        // The keyboard is hidden before leaving, because onResume forced it open.
        val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().findViewById<AppCompatEditText>(R.id.edt).getWindowToken(), 0)
        requireActivity().onBackPressed()
    }
}

/*
 * Lists the cups the user can choose as the default serving: four built-in water cups followed by
 * the user's own cups, shown through CupsRecyclerAdapter, which calls back into onSelect or
 * onDelete. Selecting writes the cup's capacity into the stored profile as capacity_default and
 * posts OnHomeRefresh on the bus. Deleting first asks for confirmation in a dialog, then edits the
 * stored profile and rebuilds the list with init. Before each change the user is reloaded from
 * ProfileManager, and it is saved back afterwards. The adapter is only created in onViewCreated,
 * so init cannot run before the view exists.
 */
package com.ab.drinkwaterapp.ui.main

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.data.managers.ProfileManager
import com.ab.drinkwaterapp.data.model.Cup
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.activity.SwitchCupActivity
import com.ab.drinkwaterapp.ui.adapters.CupsRecyclerAdapter
import com.ab.drinkwaterapp.ui.base.BaseFragment
import com.ab.drinkwaterapp.utils.BusHelper
import com.ab.drinkwaterapp.utils.Const

import java.util.UUID

import javax.inject.Inject

class SwitchCupFragment : BaseFragment(), CupsRecyclerAdapter.OnClickDrink {

    /**
     * Created in onViewCreated with the user's volume unit type, so it is unset before the view
     * exists; init and the delete handler both depend on it.
     */
    lateinit var adapter: CupsRecyclerAdapter

    @Inject
    lateinit var mProfileManager: ProfileManager

    /**
     * Working copy of the profile, replaced from ProfileManager when the view is created and
     * before each edit; createEmptyUser is the fallback when no profile is stored.
     */
    var user: User = User()

    // Built-in water cups first, followed by the user's custom cups
    private fun init() {
        // The built-in cups get a fresh random id on every call, so their ids change each time the
        // list is rebuilt; the capacity constant fills both the second and the fourth constructor
        // argument.
        val cups = arrayListOf<Cup>()
        cups.add(
            Cup(
                UUID.randomUUID().toString(),
                Const.Companion.TYPECUP.CAP50.type,
                Const.Companion.TYPEDRINK.WATER.typeDrink,
                Const.Companion.TYPECUP.CAP50.type, false
            )
        )

        cups.add(
            Cup(
                UUID.randomUUID().toString(),
                Const.Companion.TYPECUP.CAP100.type,
                Const.Companion.TYPEDRINK.WATER.typeDrink,
                Const.Companion.TYPECUP.CAP100.type, false
            )
        )
        cups.add(
            Cup(
                UUID.randomUUID().toString(),
                Const.Companion.TYPECUP.CAP200.type,
                Const.Companion.TYPEDRINK.WATER.typeDrink,
                Const.Companion.TYPECUP.CAP200.type, false
            )
        )
        cups.add(
            Cup(
                UUID.randomUUID().toString(),
                Const.Companion.TYPECUP.CAP300.type,
                Const.Companion.TYPEDRINK.WATER.typeDrink ,
                Const.Companion.TYPECUP.CAP300.type , false
            )
        )
        // user.cups must be non-null here or the !! throws.
        cups.addAll(user.cups!!)
        // The current default capacity is handed to the adapter together with the rebuilt list.
        adapter.setList(cups, user.capacity_default)
    }

    override fun injectDependencies(appComponent: AppComponent?) {
        // Fills mProfileManager; a null component makes the !! throw.
        appComponent!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_switch_cup_layout, container, false)
    }


    override fun onDelete(cup: Cup) {
        // Reuses the dialog_save_drink layout, replacing its title, message and OK label with the
        // delete strings.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.DialogTheme2)
        val dialog: AlertDialog
        val dialogLayout: View = layoutInflater.inflate(R.layout.dialog_save_drink, null)
        builder.setView(dialogLayout)
        val cancel = dialogLayout.findViewById<Button>(R.id.cancel)
        val ok = dialogLayout.findViewById<Button>(com.ch.drinkapp.R.id.ok_btn)
        val title = dialogLayout.findViewById<TextView>(R.id.plan1)
        val text = dialogLayout.findViewById<TextView>(R.id.text)
        title.text = resources.getString(R.string.delete_cup)
        text.text = resources.getString(R.string.delete_cup_text)
        ok.text = resources.getString(R.string.delete)
        dialog = builder.create()
        dialog.show()
        ok.setOnClickListener {
            dialog.dismiss()
            user = mProfileManager.user ?: User().createEmptyUser()
            // The loop stops at the first capacity match, because continuing to iterate a list
            // after changing it would throw ConcurrentModificationException.
            for (userCup in user.cups!!) {
                if (cup.capacity == userCup.capacity) {
                    user.cups!!.remove(cup)
                    break
                }
            }
            // Fall back to the smallest cup when the default one was deleted
            if (user.capacity_default == cup.capacity) {
                user.capacity_default = Const.Companion.TYPECUP.CAP50.type
            }
            // The changed profile is saved before init, which rebuilds the list from the same user
            // field.
            mProfileManager.user = user
            init()
        }
        cancel.setOnClickListener { dialog.dismiss() }
    }

    override fun onSelect(cup: Cup) {
        // Selection only persists the new default and notifies the home screen through the bus;
        // the list here is not rebuilt, and a null capacity makes the !! throw.
        user = mProfileManager.user ?: User().createEmptyUser()
        user.capacity_default = cup.capacity!!
        mProfileManager.user = user
        BusHelper.post(BusHelper.OnHomeRefresh())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user = mProfileManager.user ?: User().createEmptyUser()
        adapter = CupsRecyclerAdapter(this, user.volumeUnitType)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        init()
        // Tapping the title closes the whole activity, and the custom button needs the host to be
        // SwitchCupActivity or the cast throws.
        requireView().findViewById<AppCompatTextView>(R.id.title).setOnClickListener { requireActivity().finish() }
        requireView().findViewById<AppCompatButton>(R.id.custom_btn).setOnClickListener {
            (activity as SwitchCupActivity).addFragment(CustomizeFragment(), true)
        }
    }


}

/*
 * Supplies the shared plumbing that screens built on it rely on: onCreate first hands the
 * arguments to handleArguments, then passes the App's AppComponent to injectDependencies, so
 * injected fields of a subclass are set before its onCreateView runs. Result callbacks are kept in
 * a map keyed by request code and looked up again when onActivityResult arrives. The other helpers
 * show toasts, hide the keyboard, resolve colours and swap fragments in R.id.container, and most
 * of them return quietly, or yield 0, when the fragment has no activity.
 */
package com.ab.drinkwaterapp.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ab.drinkwaterapp.App
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.dagger.AppComponent
import com.ab.drinkwaterapp.utils.interfaces.Callback2
import java.util.HashMap

/**
 * Class is a base for the project's fragments.
 * Holds methods that are common over the application.
 */
abstract class BaseFragment : Fragment() {

    @SuppressLint("UseSparseArrays")
    private val mResultCallbacks = HashMap<Int, Callback2<Int, Intent>>()

    /**
     * Fixed at 0 here, so onCreate turns the options menu off and onCreateOptionsMenu inflates
     * nothing unless a subclass turns the menu on by itself.
     */
    @get:MenuRes
    val menuResId: Int
        get() = 0

    fun handleArguments(args: Bundle?) {}

    /**
     * Called from onCreate only when the application object is App; the default does nothing.
     */
    open fun injectDependencies(component: AppComponent?) {

    }

    fun closeKeyboard() {
        // Without an activity or a focused view there is no window token to hide the keyboard
        // from.
        if (activity == null || activity!!.currentFocus == null) return
        val inputManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
    }

    fun getColor(@ColorRes colorResId: Int): Int {
        return if (activity == null) 0 else ContextCompat.getColor(activity!!, colorResId)
    }

    fun invalidateMenu() {
        if (activity != null) {
            requireActivity().invalidateOptionsMenu()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callback = mResultCallbacks[requestCode]
        if (callback != null) {
            // A registered request code consumes the result, and the superclass is not told about
            // it.
            callback.action(resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleArguments(arguments)
        if (activity != null) {
            val app =
                requireActivity().application
            if (app is App) {
                injectDependencies(app.appComponent)
            }
        }
        // Runs after injection; a subclass that calls setHasOptionsMenu after super replaces this
        // value.
        setHasOptionsMenu(menuResId != 0)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        if (menuResId != 0) {
            inflater.inflate(menuResId, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    abstract override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showErrorMessage(errorMessage: String) {
        toast(errorMessage)
    }

    fun showInfoMessage(infoMessage: String) {
        toast(infoMessage)
    }

    fun startActivityForResult(
        intent: Intent,
        requestCode: Int,
        callback: Callback2<Int, Intent>
    ) {
        mResultCallbacks[requestCode] = callback
        startActivityForResult(intent, requestCode)
    }

    fun toast(@StringRes text: Int) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    fun showErrorMessage(@StringRes errorMessageResId: Int) {
        showErrorMessage(getString(errorMessageResId))
    }

    fun showInfoMessage(@StringRes infoMessageResId: Int) {
        showInfoMessage(getString(infoMessageResId))
    }

    fun toast(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    fun addFragment(fragment: Fragment, toBackStack: Boolean) {
        // replace removes whatever fragment is in R.id.container, and the back-stack entry is
        // named after the new fragment's tag. commitAllowingStateLoss lets the swap go through
        // even after the state has been saved, but then the swap may not survive a state restore.
        if (fragmentManager != null) {
            val fragmentTransaction =
                parentFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.container, fragment)
            if (toBackStack) fragmentTransaction.addToBackStack(fragment.tag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }
}

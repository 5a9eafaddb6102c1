/*
 * Hosts SwitchCupFragment in an activity with the status bar hidden and keeps a User that
 * fragments read and replace through getUser and setUser. onCreate injects dependencies before
 * installing the first fragment without a back-stack entry. Later fragments swap in through
 * addFragment, and with addToBackStack set, Back restores the previous fragment.
 */
package com.ab.drinkwaterapp.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.ui.main.SwitchCupFragment

class SwitchCupActivity : BaseActivity() {


    /**
     * Starts as a default User() and lives only in this activity instance until a fragment calls
     * setUser.
     */
    private var user: User = User()

    fun setUser(user: User) {
        this.user = user
    }

    @Suppress("VIRTUAL_MEMBER_HIDDEN") // android-all, compiled against here, has a hidden Context.getUser()
    fun getUser(): User {
        return user
    }

    fun addFragment(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().let {
            it.replace(R.id.fragment_container, fragment)
            if (addToBackStack) it.addToBackStack(fragment.tag)
            it.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_switch)
        dagger { component ->
            component.inject(this)
        }
        hideStatusBar()
        addFragment(SwitchCupFragment(), false)
    }
}

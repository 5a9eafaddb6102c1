package com.ab.drinkwaterapp.data.managers

import android.content.Context
import android.content.SharedPreferences

import com.ab.drinkwaterapp.data.model.User
import com.ab.drinkwaterapp.utils.Const
import com.ab.drinkwaterapp.utils.JsonUtils
import com.ab.drinkwaterapp.utils.interfaces.listenable.ListenableEntityPlain

class ProfileManager(private val mContext: Context, private val mPrefs: SharedPreferences) : ListenableEntityPlain() {
    private var mUser: User? =
    User()

    object Pref {
        internal val TOKEN = "token"
        internal val PROFILE = "profile"
    }
    var user: User?
        get() = mUser
        set(value) {
            mUser = value
            // Every assignment saves the whole user as JSON and then notifies listeners. apply()
            // writes to disk in the background.
            mPrefs.edit().putString(Pref.PROFILE, JsonUtils.toJson(mUser)).apply()
            notifyListeners()
        }
    private val personalPrefsName: String?
        get() = "PersonalPrefs"

    init {
        load()
    }


    private fun load() {
        mUser = JsonUtils.parse(mPrefs.getString(Pref.PROFILE, ""), User::class.java)
    }

    fun clearAll() {
        mPrefs.edit().remove(Pref.TOKEN).apply()
        mPrefs.edit().remove(Pref.PROFILE).apply()
        mUser = null
    }


    /**
     * Sets the daily target from weight: FEMALE uses 31 per kg (60 → 1860), MALE uses 35 per kg
     * (60 → 2100), and any other gender keeps 2000. Throws if user is null.
     */
    fun createNormaDrink() {

        var normaDrink = 2000
        if (user!!.gender == Const.FEMALE){
           normaDrink = user!!.weight*31
        }
        if (user!!.gender == Const.MALE){
            normaDrink = user!!.weight*35
        }
        // Stored again through the setter, so the new goal is saved and listeners are notified.
        user!!.totalDrinkNorma = normaDrink
        user = user
    }

    fun getUserStorage(): SharedPreferences? {
        // With no user there is no per-user storage. The file name stays the same when the profile
        // changes.
        return if (mUser == null) {
            null
        } else mContext.getSharedPreferences(
            personalPrefsName,
            Context.MODE_PRIVATE
        )
    }


}

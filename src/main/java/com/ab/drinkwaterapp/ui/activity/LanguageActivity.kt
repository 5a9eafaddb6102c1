/*
 * Lists the supported languages, Chinese then English, and applies the one the user taps through
 * the base activity's locale delegate. A mutableMapOf keeps insertion order, so its values give
 * that list order. The toolbar leaves the screen by reopening the main screen on its settings tab.
 */
package com.ab.drinkwaterapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ab.drinkwaterapp.MainActivity
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.ui.adapters.LanguageRecyclerAdapter
import com.zeugmasolutions.localehelper.LocaleHelper
import kotlinx.android.synthetic.main.activity_language.*
import java.util.Locale

class LanguageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)

        // CLEAR_TOP brings an existing main activity forward, and the extra asks it to show
        // settings.
        toolbar.setOnClickListener {
            finish()
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("settings_tab", true)
            startActivity(intent)
        }

        val languages: MutableMap<Int, Locale> = mutableMapOf(
            1 to Locale.CHINA,
            2 to Locale.ENGLISH,
        )
        // The adapter also gets the currently stored locale; each tap goes to updateLocale.
        val adapter = LanguageRecyclerAdapter(object : LanguageRecyclerAdapter.OnClick {
            override fun saveLang(v: View, locale: Locale) {
                updateLocale(locale)
            }
        }, LocaleHelper.getLocale(this))
        adapter.setList(languages.values.toMutableList() as ArrayList<Locale>)
        recycler_view.adapter = adapter
        recycler_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }
}

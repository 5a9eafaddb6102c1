/*
 * Lists the languages the user can pick, each written in its own language, and marks the one
 * matching locale with an icon and darker text. setList replaces the list and redraws it. A tap on
 * a row hands the tapped view and that row's Locale to OnClick.saveLang.
 */
package com.ab.drinkwaterapp.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.utils.visibleOrGone
import java.util.Locale

class LanguageRecyclerAdapter(
    var onClick: OnClick,
    var locale: Locale
) : RecyclerView.Adapter<LanguageRecyclerAdapter.ViewHolder>() {

    var listItems = arrayListOf<Locale>()
    private fun getItem(position: Int): Locale {
        return listItems[position]
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    fun setList(listItems: ArrayList<Locale>) {
        this.listItems = listItems
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A locale named in itself reads in its own language; for example, German shows as
        // "Deutsch".
        holder.textLang.text = getItem(position).getDisplayName(getItem(position))
        // Only the language code is compared, so locales that differ just in country or variant
        // are all marked as current.
        holder.icon.visibility = if (locale.language == getItem(position).language) View.VISIBLE else View.GONE
        holder.textLang.setTextColor(if (locale.language == getItem(position).language) ContextCompat.getColor(holder.itemView.context, R.color.textDarkGray) else ContextCompat.getColor(holder.itemView.context, R.color.textGray))
        holder.itemView.setOnClickListener {
            onClick.saveLang(it, getItem(position))
        }
        // The divider is hidden on the last row only, so no line sits below the final language.
        visibleOrGone(holder.divider, position < getItemCount() -1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.lang_row, parent,
                false
            )
        )
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val textLang: TextView = itemView.findViewById(R.id.text)
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val divider: View = itemView.findViewById(R.id.divider)
    }

    interface OnClick {
        fun saveLang(view: View, lang : Locale)
    }
}

/*
 * Lists drinks as rows, each showing the time of the drink and the amount added in millilitres or
 * fluid ounces, depending on unit. setList replaces the whole list and redraws every row. Binding
 * formats each row and wires its menu icon to OnClickDrink.showPopupMenu.
 */
package com.ab.drinkwaterapp.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ab.drinkwaterapp.R
import com.ab.drinkwaterapp.data.model.Drink
import com.ab.drinkwaterapp.utils.Const
import com.ab.drinkwaterapp.utils.Utils

class HistoryListRecyclerAdapter(private var onClick: OnClickDrink, var unit : Int) :
    RecyclerView.Adapter<HistoryListRecyclerAdapter.ViewHolder>() {

    private val TYPE_ITEM = 1
    private var listItems = arrayListOf<Drink>()

    private fun getItem(position: Int): Drink {
        return listItems[position]
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    fun setList(listItems: ArrayList<Drink>) {
        this.listItems = listItems
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Hour and minute are zero-padded to two digits, so hour 7 and minute 5 show as "07:05".
        val hour = String.format("%02d", getItem(position).hour)
        val minute = String.format("%02d", getItem(position).min)
        holder.time.text = "$hour:$minute"
        // Metric shows the stored millilitres as they are. Any other unit converts them with
        // Utils.mlTofl and needs a non-null capacity, throwing otherwise.
        holder.total.text = if (unit == Const.METRIC) "+ ${getItem(position).capacity} ${holder.itemView.context.resources.getString(R.string.ml)}" else
            "+ ${Utils.mlTofl(getItem(position).capacity!!)} ${holder.itemView.context.resources.getString(R.string.fl)}"

        holder.more.setOnClickListener {
            // The listener receives the tapped icon view itself, together with this row's drink.
            onClick.showPopupMenu(it, getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.history_row, parent,
                false
            )
        )
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val more: ImageView = itemView.findViewById(R.id.more)
        val time: TextView = itemView.findViewById(R.id.time)
        val total: TextView = itemView.findViewById(R.id.total)
    }

    interface OnClickDrink {
        fun showPopupMenu(view: View, drink: Drink)
    }
}

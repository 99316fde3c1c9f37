/*
 * Fills a dropdown with the names of CustomListObj items. It inflates view_drop_down_menu only
 * when no view is recycled and keeps the label in a holder stored in the view's tag.
 */
package com.belrator.madibaemployee.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.belrator.madibaemployee.R
import com.belrator.madibaemployee.retrofit.model.CustomListObj

class CustomDropDownAdapter(val context: Context, var listItemsTxt: ArrayList<CustomListObj>) : BaseAdapter() {

    val mInflater: LayoutInflater = LayoutInflater.from(context)
    override fun getCount(): Int {
        return listItemsTxt.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ItemRowHolder
        var resolvedConverView = convertView
        if (resolvedConverView == null) {
            resolvedConverView = mInflater.inflate(R.layout.view_drop_down_menu, parent, false)
            holder = ItemRowHolder(resolvedConverView)
            resolvedConverView?.tag = holder
        } else {
            // A recycled view is assumed to carry the holder set above.
            holder = resolvedConverView.tag as ItemRowHolder
        }

        // The params exist only because the row was inflated against parent, so parent must be
        // non-null on first inflation. The height is set to 60 pixels on every call, reused views
        // included.
        val params: ViewGroup.LayoutParams = resolvedConverView!!.layoutParams
        params.height = 60
        resolvedConverView.layoutParams = params

        val label = listItemsTxt[position].name
        holder.label.text = label
        return resolvedConverView
    }

    class ItemRowHolder(row: View?) {
        val label: TextView


        init {
            label = row!!.findViewById(R.id.txt)
        }
    }
}

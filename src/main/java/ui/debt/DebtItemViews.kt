/*
 * Each property finds its view in the debt row by id on every read. Nothing is cached, so code
 * that reads one property many times repeats the lookup each time.
 */
package ui.debt

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.nfg.wpushkinsky.R

// Views of a debt row (layout item_debt), found by id.
val View.tvDebtName: TextView get() = findViewById(R.id.tvDebtName)
val View.tvTimeValue: TextView get() = findViewById(R.id.tvTimeValue)
val View.tvGymValue: TextView get() = findViewById(R.id.tvGymValue)
val View.tvPriceWithoutDiscount: TextView get() = findViewById(R.id.tvPriceWithoutDiscount)
val View.tvPrice: TextView get() = findViewById(R.id.tvPrice)
val View.ivSelected: ImageView get() = findViewById(R.id.ivSelected)

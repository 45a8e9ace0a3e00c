/*
 * Gives a row view typed access to its child views by id. Every read calls findViewById on the
 * receiver again and keeps nothing, so read a view into a local when it is used often.
 */
package app.membership5

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.nfg.wpushkinsky.R

// Views of a price-list row (layout item_membership_buy), found by id.
val View.name: TextView get() = findViewById(R.id.name)
val View.time: TextView get() = findViewById(R.id.time)
val View.age: TextView get() = findViewById(R.id.age)
val View.imageView5: ImageView get() = findViewById(R.id.imageView5)
val View.tvTag: TextView get() = findViewById(R.id.tvTag)
val View.photo: ImageView get() = findViewById(R.id.photo)
val View.form: TextView get() = findViewById(R.id.form)
val View.price: TextView get() = findViewById(R.id.price)
/**
 * textView3, llPartial and payPartial are typed only as View, so callers can set their visibility
 * or clicks but need a cast for anything more.
 */
val View.textView3: View get() = findViewById(R.id.textView3)
val View.llPartial: View get() = findViewById(R.id.llPartial)
val View.pricePartial: TextView get() = findViewById(R.id.pricePartial)
val View.payPartial: View get() = findViewById(R.id.payPartial)

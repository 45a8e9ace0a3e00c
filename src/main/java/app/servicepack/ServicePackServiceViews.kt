package app.servicepack

import android.view.View
import android.widget.TextView
import com.nfg.wpushkinsky.R

// Views of a service row of a service pack (layout item_service_pack_service), found by id.
val View.dataContainer: View get() = findViewById(R.id.dataContainer)
val View.separatorBottom: View get() = findViewById(R.id.separatorBottom)
val View.title: TextView get() = findViewById(R.id.title)
val View.tvValue: TextView get() = findViewById(R.id.tvValue)

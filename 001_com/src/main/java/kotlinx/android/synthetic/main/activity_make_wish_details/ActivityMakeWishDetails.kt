// Kotlin Android Extensions would generate these view accessors for layout activity_make_wish_details.
package kotlinx.android.synthetic.main.activity_make_wish_details

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasalia.basecommonlib.widget.BaseActionBar
import com.lanberix.developerlibrary.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Activity.action_bar: BaseActionBar get() = findViewById(R.id.action_bar)
val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.tv_total: TextView get() = findViewById(R.id.tv_total)
val Activity.tv_hint: TextView get() = findViewById(R.id.tv_hint)
val Activity.tv_makewish: TextView get() = findViewById(R.id.tv_makewish)
val Activity.srl: SmartRefreshLayout get() = findViewById(R.id.srl)
val Activity.rv_make_with: RecyclerView get() = findViewById(R.id.rv_make_with)

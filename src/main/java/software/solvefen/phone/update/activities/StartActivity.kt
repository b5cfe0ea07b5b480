package software.solvefen.phone.update.activities

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.facebook.shimmer.ShimmerFrameLayout
import app.listeners.ActivityDialogClickListener
import app.listeners.StartFreeClickListener
import software.solvefen.phone.update.R

/**
 * Two tap targets: shimmer_frame_free is handled by StartFreeClickListener with 1, and lt_sub_start by
 * ActivityDialogClickListener with DEFAULT_STATE (0).
 */
class StartActivity : AppCompatActivity() {

    companion object{
        const val DEFAULT_STATE = 0
    }
    /** Initialize Objects States And Variables */
    private lateinit var shimmer_frame_free: ShimmerFrameLayout
    private lateinit var lt_sub_start: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        shimmer_frame_free = findViewById(R.id.shimmer_frame_free)
        lt_sub_start = findViewById(R.id.lt_sub_start)

        /** Click Listeners Start */
        shimmer_frame_free.setOnClickListener(StartFreeClickListener(this, 1))



        lt_sub_start.setOnClickListener(ActivityDialogClickListener(this, DEFAULT_STATE))

        /** Click Listeners End */


    }

}

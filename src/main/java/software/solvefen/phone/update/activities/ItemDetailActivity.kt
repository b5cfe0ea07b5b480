/*
 * Shows the item detail layout; onCreate only inflates it and binds no views or data.
 */
package software.solvefen.phone.update.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import software.solvefen.phone.update.R

class ItemDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_item_detail)


    }
}

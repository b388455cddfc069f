/*
 * Collects a nickname through a data-bound view model and reacts to its one-time events: success
 * shows a toast, starts an optional follow-up screen and closes; a false result shows the
 * duplicate-nickname message; errors show a generic message. createIntent stores the follow-up
 * screen under the key the delegate reads.
 */
package com.evnovia.tour.feature.nickname

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.evnovia.R
import app.binding.ActivityNicknameBinding
import app.extra.ExtraDelegate
import app.ui.SingleEventObserver
import app.util.empty
import com.evnovia.tour.feature.main.BaseActivity

class NicknameActivity : BaseActivity<ActivityNicknameBinding>(R.layout.activity_nickname) {

    // Optional screen to open once the nickname has been saved
    private val nextIntent by ExtraDelegate<Intent?>("nextIntent")
    private val viewModel by viewModels<NicknameViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        viewModel.updateResult.observe(this, SingleEventObserver { success ->
            if (success as Boolean) {
                showToast(getString(R.string.nickname_update_success))
                // Started before finish, so the follow-up screen takes this one's place in the
                // back stack.
                nextIntent?.let { startActivity(it) }
                finish()
            } else {
                showToast(getString(R.string.duplicate_nickname))
            }
        })
        viewModel.error.observe(this, SingleEventObserver {
            showToast(getString(R.string.unknown_error))
        })

        binding.nicknameInput.requestFocus()
        showKeyboard()
        binding.setViewModel(viewModel)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like back.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            // A blank title leaves only the up arrow showing.
            setTitle(String.empty())
        }
    }

    companion object {
        fun createIntent(context: Context, nextIntent: Intent? = null): Intent =
                Intent(context, NicknameActivity::class.java).apply {
                    // Omitting the extra makes nextIntent null on the receiving side.
                    nextIntent?.let { putExtra("nextIntent", it) }
                }
    }
}

/*
 * Shows a MyFriendFragment in a generic container layout for the user id carried by the launching
 * intent. start builds that intent with the current database user as the default id, and onCreate
 * falls back to the same id when the extra is absent.
 */
package com.lantalix.wonderfulprinter.ui.followandfan.myfollows

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase

class MyFriendActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // Only on first creation: after a restore, the fragment manager re-adds the existing
        // fragment, and replacing again would make a new one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fg_container,
                    MyFriendFragment.newInstance(
                        intent.getIntExtra(
                            "USERID",
                            PrinterDatabase.peekInstance().userId
                        )
                    )
                )
                .commit()
        }
    }

    companion object {

        fun start(
            context: Context,
            userId: Int = PrinterDatabase.peekInstance().userId,
        ) {
            val intent = Intent(context, MyFriendActivity::class.java)
            intent.putExtra("USERID", userId)
            context.startActivity(intent)
        }

    }
}

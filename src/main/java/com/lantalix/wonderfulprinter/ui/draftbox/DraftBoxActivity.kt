/*
 * Hosts the draft box screen by placing a DraftBoxFragment in its container. The companion's start
 * functions either open it plainly or record analytics events and pass a print type and extra info
 * as intent extras. The fragment reads PRINT_FUN_TYPE from this activity's intent to choose
 * between a tabbed, editable view and a single-type view.
 */
package com.lantalix.wonderfulprinter.ui.draftbox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic

class DraftBoxActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and replacing again would rebuild it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, DraftBoxFragment())
                .commit()
        }
    }

    companion object {

        // Reports the draft box entry event for the given print type
        private fun tcagent(activity: Activity, printType: String, extraInfo: String) {
            // Maps the print type string to an event name. Type "1" splits on extraInfo: exactly
            // "0" selects one name, and any other value selects the other.
            val action = when (printType) {
                "1" -> {
                    if (extraInfo == "0") {
                        "N_玩纸条_草稿箱竖打"
                    } else {
                        "N_玩纸条_草稿箱横打"
                    }
                }

                "2" -> {
                    "T_便利贴_清单_草稿箱"
                }

                "4" -> {
                    "T_便利贴_便利贴_草稿箱"
                }

                "18" -> {
                    "T_便利贴_日历_草稿箱"
                }

                "11" -> {
                    "T_便利贴_课程表_草稿箱"
                }

                "8" -> {
                    "B_打横幅_草稿箱"
                }

                "23" -> {
                    "T_便利贴_退换货卡_草稿箱"
                }

                "13" -> {
                    "St_打标签_草稿箱"
                }

                else -> {
                    ""
                }
            }
            trackEventBasic(activity, action)
            // These five types also fire one shared event on top of the type-specific one.
            if (printType == "4" || printType == "2" || printType == "11" || printType == "18" || printType == "23") {
                trackEventBasic(activity, "T_便利贴_草稿箱")
            }
        }

        /**
         * Opens without PRINT_FUN_TYPE, so the fragment reads -1 and shows all tabs with the edit
         * button.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DraftBoxActivity::class.java))
        }

        /**
         * Events are recorded before the launch. printType.toInt() throws NumberFormatException if
         * printType is not a decimal integer, after tcagent has already run.
         */
        fun start(activity: Activity, printType: String, extraInfo: String="") {
            tcagent(activity, printType, extraInfo)
            activity.startActivity(Intent(activity, DraftBoxActivity::class.java).apply {
                putExtra("PRINT_FUN_TYPE", printType.toInt())
                putExtra("EXTRA_INFO", extraInfo)
            })
        }
    }

}

// Stand-in for appcompat-v7's AppCompatActivity (served only as an AAR with 25 AAR dependencies).
package android.support.v7.app

import android.app.Activity

open class AppCompatActivity : Activity()

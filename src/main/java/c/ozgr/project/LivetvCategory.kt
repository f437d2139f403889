/*
 * Downloads a JSON document from the URL held in a string resource, reads the array under
 * Keys.KEY_SHEET into one MyDataModel per element and puts them in the listView through whatever
 * adapter() returns. The download and parsing run on a background thread. The adapter is then set
 * on the UI thread. Subclasses reuse this whole path and change only sheetUrl or adapter().
 */
package c.ozgr.project

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast

import c.ozgr.project.adapter.MyArrayAdapter
import c.ozgr.project.model.MyDataModel
import c.ozgr.project.util.InternetConnection
import c.ozgr.project.util.Keys

import org.json.JSONObject
import java.net.URL

/**
 * Lists the rows of a sheet; Vodm3u and Testbolumu show their own sheets the same way.
 */
open class LivetvCategory : AppCompatActivity() {
    /**
     * A resource id, not the URL itself; onCreate turns it into text with getString.
     */
    open val sheetUrl = R.string.livetv_url

    /**
     * Called once, on the UI thread, with all parsed rows.
     */
    open fun adapter(rows: List<MyDataModel>): ArrayAdapter<MyDataModel> = MyArrayAdapter(this, rows)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)

        // Offline, the screen keeps an empty list with no adapter and starts no download.
        if (!InternetConnection.checkConnection(applicationContext)) {
            Toast.makeText(this, R.string.no_connection, Toast.LENGTH_SHORT).show()
            return
        }
        val url = getString(sheetUrl)
        Thread {
            val sheet = JSONObject(URL(url).readText()).getJSONArray(Keys.KEY_SHEET)
            val rows = (0 until sheet.length()).map { i ->
                val row = sheet.getJSONObject(i)
                MyDataModel().apply {
                    // optString does not throw on a missing key, so a row lacking a column still
                    // becomes a model.
                    name = row.optString(Keys.KEY_NAME)
                    country = row.optString(Keys.KEY_COUNTRY)
                    image = row.optString(Keys.KEY_IMAGE)
                    c = row.optString(Keys.KEY_C)
                    d = row.optString(Keys.KEY_D)
                    e = row.optString(Keys.KEY_E)
                }
            }
            // Views may only be touched on the UI thread, hence the hand-off after parsing.
            runOnUiThread { findViewById<ListView>(R.id.listView)!!.adapter = adapter(rows) }
        }.start()
    }
}

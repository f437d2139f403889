/*
 * Shows the sheet from R.string.test_url, rendered through MyTestAdapter instead of
 * MyArrayAdapter.
 */
package c.ozgr.project

import c.ozgr.project.adapter.MyTestAdapter
import c.ozgr.project.model.MyDataModel

class Testbolumu : LivetvCategory() {
    override val sheetUrl = R.string.test_url

    override fun adapter(rows: List<MyDataModel>) = MyTestAdapter(this, rows)
}

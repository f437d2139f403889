/*
 * Shows the sheet from R.string.vod_url with the inherited MyArrayAdapter.
 */
package c.ozgr.project

class Vodm3u : LivetvCategory() {
    override val sheetUrl = R.string.vod_url
}

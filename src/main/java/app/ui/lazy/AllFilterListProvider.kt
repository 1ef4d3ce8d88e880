/*
 * Each call builds a new mutable list holding only "全部".
 */
package app.ui.lazy

/** 仅含"全部"一项的列表 */
object AllFilterListProvider : () -> ArrayList<String> {
    override fun invoke(): ArrayList<String> = arrayListOf<String>().apply {
        add("全部")
    }
}

package app.base

open class SimpleFragment : BaseFragment() {

    /**
     * Unlike the inherited title, this starts as null rather than empty.
     */
    var screenTitle: String? = null

}

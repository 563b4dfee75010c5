/*
 * The four load-more states, matching DefaultLoadMoreView's four state views.
 */
package loadmore

enum class LoadMoreStatus {
    Complete, Loading, Fail, End
}

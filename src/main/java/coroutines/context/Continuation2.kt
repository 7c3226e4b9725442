package coroutines.context

import kotlin.coroutines.CoroutineContext

/**
 * 中断したsuspend関数の実行を再開するための継続。
 */
public interface Continuation2<in T> {

    /**
     * この継続のコンテキストを返します。
     */
    public val context: CoroutineContext

    /**
     * 結果の値を使用してこの継続を再開します。
     */
    public fun resumeWith(result: Any?)
}

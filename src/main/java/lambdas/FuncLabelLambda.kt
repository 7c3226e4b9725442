package lambdas

import com.dortalor.sdk.ik_sdk.startup.FuncUtils

/**
 * The lazy text of a FuncUtils log line: kind 7 gives formatFuncLabel, any other kind
 * formatFuncKey, both "tag:result".
 */
class FuncLabelLambda(
    private val tag: String,
    private val kind: Int,
    private val function: Function0<*>,
) : () -> Any? {
    override fun invoke(): Any? =
        if (kind == 7) FuncUtils.formatFuncLabel(tag, function) else FuncUtils.formatFuncKey(tag, function)
}

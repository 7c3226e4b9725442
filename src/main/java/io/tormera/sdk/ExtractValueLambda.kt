/*
 * Maps an Item to its product's price, which may be null.
 */
package io.tormera.sdk

import app.ads4.Item

internal class ExtractValueLambda : (Item) -> Double? {

    override operator fun invoke(it: Item): Double? = it.product.price
}

// Stand-in for the maker's billing library com.example.iaplibrary (not served): answers unpaid.
package com.example.iaplibrary

import android.app.Activity
import android.util.Log

data class ProductModel(val productId: String)

object IapConnector {
    val allProductModel: List<ProductModel> = listOf(ProductModel("remove_ad"))

    /** No billing service here: no purchase completes and nothing is granted. */
    fun buyIap(activity: Activity, productId: String) {
        Log.i("IapConnector", "buyIap($productId): no billing service, not purchased")
    }
}

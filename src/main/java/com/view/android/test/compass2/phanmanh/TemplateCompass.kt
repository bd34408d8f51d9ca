/*
 * Holds one nullable template file name and nothing else.
 */
package com.view.android.test.compass2.phanmanh

class TemplateCompass {
    var fileTemplate: String? = null
}

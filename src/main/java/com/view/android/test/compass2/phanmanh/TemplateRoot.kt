/*
 * Groups a folder name with optional template and thumbnail name lists.
 */
package com.view.android.test.compass2.phanmanh

class TemplateRoot(
    var folder: String,
    var templates: List<TemplateCompass>?,
    var listThumb: ArrayList<String>?,
    var listThumbPointer: ArrayList<String>?
)

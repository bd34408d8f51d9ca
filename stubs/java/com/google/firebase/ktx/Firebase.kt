// Stand-in for Firebase Remote Config (not served): values come from a local file.
package com.google.firebase.ktx

object Firebase

/*
 * Mutable holder for an id, a name, a code and twelve text fields; id starts at -1 and the strings
 * start empty.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model

class LiveInfo {
    var id: Long = -1
    var name: String = ""
    var code: String = ""
    /**
     * Each textN field accepts null when written, but its getter returns an empty string instead,
     * so readers never get null back.
     */
    var text1: String? = ""
        get() = field ?: ""
    var text2: String? = ""
        get() = field ?: ""
    var text3: String? = ""
        get() = field ?: ""
    var text4: String? = ""
        get() = field ?: ""
    var text5: String? = ""
        get() = field ?: ""
    var text6: String? = ""
        get() = field ?: ""
    var text7: String? = ""
        get() = field ?: ""
    var text8: String? = ""
        get() = field ?: ""
    var text9: String? = ""
        get() = field ?: ""
    var text10: String? = ""
        get() = field ?: ""
    var text11: String? = ""
        get() = field ?: ""
    var text12: String? = ""
        get() = field ?: ""
}

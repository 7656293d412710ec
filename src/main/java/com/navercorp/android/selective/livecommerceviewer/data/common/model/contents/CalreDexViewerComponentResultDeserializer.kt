/*
 * Gson adapter that reads componentType from a component object, maps it to a ContentsType and
 * parses the same object into that type's content class. Null or unparseable input yields a result
 * with both fields null instead of an exception.
 */
package com.navercorp.android.selective.livecommerceviewer.data.common.model.contents

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.naver.zentemex.logger.Logger2
import java.lang.reflect.Type

/**
 * componentType 값에 맞는 컨텐츠 클래스로 component 를 역직렬화한다.
 * 실패하거나 입력이 null 이면 빈 결과를 돌려준다.
 */
class CalreDexViewerComponentResultDeserializer :
    JsonDeserializer<CalreDexViewerComponentResult> {

    companion object {
        private val TAG = CalreDexViewerComponentResultDeserializer::class.java.simpleName
    }

    /**
     * CalreDexViewerComponentResult를 만드는 로직
     */
    private fun makeCalreDexViewerRecommendResult(element: JsonElement?): CalreDexViewerComponentResult {
        val result: Lazy<CalreDexViewerComponentResult> =
            lazy { CalreDexViewerComponentResult(null, null) }
        return element?.let {
            // This return exits the method directly. A non-object element, a missing componentType
            // or a Gson error is logged and falls back to the empty result.
            return runCatching {
                val typeName = it.asJsonObject.get("componentType").asString
                val type = ContentsType.fromName(typeName)
                // Uses a fresh default Gson, not the passed context. Content that is not a
                // ContentItemProvider leaves component null but keeps type.
                CalreDexViewerComponentResult(
                    type,
                    Gson().fromJson(it, type?.contentClass) as? ContentItemProvider
                )
            }.getOrElse { error ->
                Logger2.error(
                    TAG,
                    "$TAG > makeCalreDexViewerRecommendResult > message:${error.message}",
                    error
                )
                result.value
            }
        } ?: result.value
    }


    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): CalreDexViewerComponentResult {
        return makeCalreDexViewerRecommendResult(json)
    }

}

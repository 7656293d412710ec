package com.naver.zentemex

import com.naver.zentemex.utils.ellipsize

/**
 * 한번 정의되면 속성을 바꿀 수 없는 기본 미디어 클래스
 * 미디어에서 변하지 않는 data가 필요한 경우 이 클래스를 상속 받아서 구현을 구현한다.
 */
open class MediaItem(
    val id: String,
    val url: String = id, // url 이 없으면 id 기반으로 생성한다.
    val data: Any = id, // data 가 없으면 id 기반으로 생성한다.
    val extras: MutableMap<String, Any> = mutableMapOf(),
    val title: String? = null,
    val description: String?=null,
    val coverUrl:String?=null,
) {
    companion object {
        @JvmField
        val EMPTY = MediaItem("")
    }

    @JvmOverloads
    fun copy(
        id: String = this.id,
        url: String = this.url,
        data: Any = this.data,
        extras: MutableMap<String, Any> = this.extras.toMutableMap(),
        title: String? = this.title,
        description: String? = this.description,
        coverUrl: String? = this.coverUrl
    ): MediaItem = MediaItem(id, url, data, extras, title, description, coverUrl)

    override fun toString(): String {
        // Id and url are shortened to 10 and 50 characters so the log line stays short.
        return "${javaClass.simpleName}@${Integer.toHexString(hashCode())}(id='${id.ellipsize(10)}', url='${url.ellipsize(50)}', data class=${data.javaClass.name}, extras size=${extras.size}, title='$title'description='$description'coverUrl='$coverUrl')"
    }
}

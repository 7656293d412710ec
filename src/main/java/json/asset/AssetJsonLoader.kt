/*
 * Reads JSON files from the app's assets and turns them into objects with Gson, either a whole
 * file as one object or each element of a named array as one list item.
 */
package json.asset

import android.content.Context
import com.google.gson.Gson
import com.naver.zentemex.logger.Logger2
import org.json.JSONObject

object AssetJsonLoader {

    private val TAG = this::class.java.simpleName

    fun <T> loadJsonList(
        jsonFile: String,
        classOfT: Class<T>,
        name: String = "list",
        context: Context
    ): List<T> {

        // A missing file, bad JSON or missing array is logged and yields an empty list; Gson
        // errors while converting elements are not caught here.
        return try {

            JSONObject(context.assets.open(jsonFile).use { it.readBytes() }.decodeToString())
                .getJSONArray(name)

        } catch (e: Throwable) {

            Logger2.error(TAG, "getJsonListObjectData > error:${e.message}", e)
            return emptyList()
        }.let { jsonList->

            val result = mutableListOf<T>()

            for (i in 0 until jsonList.length()) {

                // Each array element is turned back into a JSON string and parsed separately into
                // classOfT.
                result.add(Gson().fromJson(jsonList[i].toString(), classOfT))
            }

            result
        }
    }

    fun <T> loadJsonObject(jsonFile: String, classOfT: Class<T>, context: Context): T {

        val jsonData = context.assets.open(jsonFile).use { it.readBytes() }.decodeToString()

        return Gson().fromJson(jsonData, classOfT)
    }

    fun <T> loadJsonObjectWithContext(context: Context, jsonFile: String, classOfT: Class<T>): T {

        val jsonData = context.assets.open(jsonFile).use { it.readBytes() }.decodeToString()

        return Gson().fromJson(jsonData, classOfT)
    }
}

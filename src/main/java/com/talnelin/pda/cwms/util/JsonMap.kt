/*
 * Parses JSON text with Gson and flattens only its top level into a HashMap, keeping nested
 * objects and arrays as JSON text.
 */
package com.talnelin.pda.cwms.util

import com.google.gson.JsonParser

/**
 * 把 JSON 对象转成 Map
 */
object JsonMap {

    /**
     * 顶层的键值：数字为 Double，字符串为 String，布尔为 Boolean，对象和数组保留为 JSON 文本，null 不放入
     */
    @JvmStatic
    fun getMap(json: String): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val element = JsonParser.parseString(json)
        // Valid JSON that is not an object, such as an array or a bare number, gives an empty map.
        if (!element.isJsonObject) return map
        for ((key, value) in element.asJsonObject.entrySet()) {
            when {
                value.isJsonNull -> {}
                value.isJsonPrimitive -> {
                    val primitive = value.asJsonPrimitive
                    map[key] = when {
                        // Every number becomes a Double, so 3 comes back as 3.0.
                        primitive.isNumber -> primitive.asDouble
                        primitive.isBoolean -> primitive.asBoolean
                        else -> primitive.asString
                    }
                }
                else -> map[key] = value.toString()
            }
        }
        return map
    }
}

// Part of the LiteRT-LM stand-in (no counterpart in the real library): the format of the stand-in's
// model file, which replaces the model weights.
//
//   LITERTLM-STANDIN 1                       first line, else the file is not a model
//   # comment                                comments and blank lines are skipped
//   <text> => <answer>                       when <text> occurs in the user's message (any case)
//   <text> => tool <name> <json> => <answer> runs tool <name> with the JSON arguments, then answers
//   * => <answer>                            matches every message
//
// The first matching rule wins. In an answer, "\n" is a line break, {result} is the tool's whole result
// as JSON and {key} is one entry of a result that is a map.
package com.google.ai.edge.litertlm

import org.json.JSONObject

internal class ModelRule(
    private val match: String,
    val toolName: String?,
    val toolArgs: String?,
    val answer: String,
) {
    fun matches(message: String) = match == "*" || message.contains(match, ignoreCase = true)

    /** The answer with the tool's [result] put in its placeholders. */
    fun fill(result: Any?): String {
        val map = result as? Map<*, *>
        val json = if (map != null) JSONObject(map).toString() else result.toString()
        return Regex("""\{(\w+)\}""").replace(answer) { m ->
            val key = m.groupValues[1]
            when {
                key == "result" -> json
                map != null && map.containsKey(key) -> map[key].toString()
                else -> m.value
            }
        }
    }
}

internal object ModelRules {
    const val HEADER = "LITERTLM-STANDIN 1"

    fun parse(text: String): List<ModelRule> {
        val lines = text.lines()
        require(lines.firstOrNull()?.trim() == HEADER) { "Not a model file (expected \"$HEADER\")." }
        return lines.drop(1).map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.map { line ->
            val parts = line.split(" => ").map { it.trim() }
            require(parts.size >= 2) { "Bad rule: $line" }
            val call = parts[1].takeIf { parts.size == 3 && it.startsWith("tool ") }
            val answer = parts.last().replace("\\n", "\n")
            if (call == null) ModelRule(parts[0], null, null, answer) else {
                val name = call.removePrefix("tool ").substringBefore(' ')
                val args = call.removePrefix("tool ").substringAfter(' ', "{}")
                ModelRule(parts[0], name, args, answer)
            }
        }
    }
}

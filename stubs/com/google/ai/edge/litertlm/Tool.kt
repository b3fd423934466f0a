// Stand-in for the tool API of LiteRT-LM (com.google.ai.edge.litertlm:litertlm-android 0.19, Tool.kt):
// the real library is Java 21 bytecode with native code and cannot run here. Only the members the app
// calls: @Tool, @ToolParam, ToolSet, ToolProvider and tool(ToolSet). Like the real one, a tool is a
// non-suspend function of a ToolSet called by reflection (KFunction.callBy) with the JSON arguments of
// the model's tool call, matched to the parameters by name.
package com.google.ai.edge.litertlm

import org.json.JSONObject
import kotlin.reflect.KFunction
import kotlin.reflect.full.functions

/** Marks a function of a [ToolSet] as a tool the model may call. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Tool(val description: String)

/** Describes one parameter of a [Tool] to the model. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ToolParam(val description: String)

/** A class whose [Tool] functions are offered to the model; turn it into a provider with [tool]. */
interface ToolSet

/** The tools of one [ToolSet], by name, as a [Conversation] takes them. */
abstract class ToolProvider {
    internal abstract fun provideTools(): Map<String, (JSONObject) -> Any?>
}

/** Returns the [ToolProvider] of [toolSet]: each `@Tool` function under its own name. */
fun tool(toolSet: ToolSet): ToolProvider = object : ToolProvider() {
    override fun provideTools(): Map<String, (JSONObject) -> Any?> =
        toolSet::class.functions
            .filter { f -> f.annotations.any { it is Tool } }
            .associate { f -> f.name to { args: JSONObject -> callTool(toolSet, f, args) } }
}

private fun callTool(instance: Any, f: KFunction<*>, args: JSONObject): Any? {
    val values = f.parameters.mapNotNull { p ->
        when {
            p.index == 0 -> p to instance
            p.name != null && args.has(p.name!!) -> p to when (p.type.classifier) {
                Int::class -> args.getInt(p.name!!)
                Long::class -> args.getLong(p.name!!)
                Double::class -> args.getDouble(p.name!!)
                Float::class -> args.getDouble(p.name!!).toFloat()
                Boolean::class -> args.getBoolean(p.name!!)
                else -> args.getString(p.name!!)
            }
            p.isOptional -> null
            else -> throw IllegalArgumentException("Missing parameter: ${p.name}")
        }
    }.toMap()
    return f.callBy(values)
}

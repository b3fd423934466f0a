package dev.ohs.fhir.model.r4

import kotlin.collections.List

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Moves FHIR choice properties (value[x]) between the flat JSON form, where a choice is written as
 * one key named after the property and its type ("valueQuantity", "_valueString"), and the nested
 * form the surrogates read, where those keys sit in one object under the property name ("value").
 * Only suffixes that are FHIR data type names count, so a sibling field such as "valueSet" or
 * "amountType" is left where it is.
 */
public object FhirJsonTransformer {
  /** Data type names that may follow a choice property's name. */
  private val typeNames: Set<kotlin.String> =
    setOf(
      "Address",
      "Age",
      "Annotation",
      "Attachment",
      "Base64Binary",
      "Boolean",
      "Canonical",
      "Code",
      "CodeableConcept",
      "Coding",
      "ContactDetail",
      "ContactPoint",
      "Contributor",
      "Count",
      "DataRequirement",
      "Date",
      "DateTime",
      "Decimal",
      "Distance",
      "Dosage",
      "Duration",
      "Expression",
      "HumanName",
      "Id",
      "Identifier",
      "Instant",
      "Integer",
      "Markdown",
      "Meta",
      "Money",
      "Oid",
      "ParameterDefinition",
      "Period",
      "PositiveInt",
      "Quantity",
      "Range",
      "Ratio",
      "Reference",
      "RelatedArtifact",
      "SampledData",
      "Signature",
      "String",
      "Time",
      "Timing",
      "TriggerDefinition",
      "UnsignedInt",
      "Uri",
      "Url",
      "UsageContext",
      "Uuid",
    )

  private fun isChoiceKey(key: kotlin.String, property: kotlin.String): kotlin.Boolean {
    val bare = key.removePrefix("_")
    return bare.length > property.length && bare.startsWith(property) &&
      bare.substring(property.length) in typeNames
  }

  /**
   * For each property in multiChoiceProperties, moves its typed keys ("pX" and "_pX") into one
   * object under "p", at the place of the first of them. Other keys keep their order.
   */
  public fun unflatten(json: JsonObject, multiChoiceProperties: List<kotlin.String>): JsonObject {
    var current: Map<kotlin.String, JsonElement> = json
    for (property in multiChoiceProperties) {
      if (current.keys.none { isChoiceKey(it, property) }) continue
      val result = LinkedHashMap<kotlin.String, JsonElement>()
      val nested = LinkedHashMap<kotlin.String, JsonElement>()
      for ((key, value) in current) {
        if (isChoiceKey(key, property)) {
          if (property !in result) result[property] = JsonObject(emptyMap())
          nested[key] = value
        } else {
          result[key] = value
        }
      }
      result[property] = JsonObject(nested)
      current = result
    }
    return JsonObject(current)
  }

  /**
   * The reverse of unflatten: the object under each property in multiChoiceProperties is spread into
   * the parent at its place. A property whose value is not an object is left alone.
   */
  public fun flatten(json: JsonObject, multiChoiceProperties: List<kotlin.String>): JsonObject {
    var current: Map<kotlin.String, JsonElement> = json
    for (property in multiChoiceProperties) {
      val nested = current[property] as? JsonObject ?: continue
      val result = LinkedHashMap<kotlin.String, JsonElement>()
      for ((key, value) in current) {
        if (key == property) result.putAll(nested) else result[key] = value
      }
      current = result
    }
    return JsonObject(current)
  }
}

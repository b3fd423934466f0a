package dev.ohs.fhir.model.r5

import kotlin.collections.List
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Moves the keys of FHIR choice properties (`valueQuantity`, `_valueString`, ...) into one nested
 * object per property, the shape the choice surrogates read, and back. Only suffixes that are FHIR
 * type names count, so a sibling such as `valueSet` stays where it is.
 */
object FhirJsonTransformer {
  private val typeSuffixes =
    setOf(
      "Base64Binary", "Boolean", "Canonical", "Code", "Date", "DateTime", "Decimal", "Id", "Instant",
      "Integer", "Integer64", "Markdown", "Oid", "PositiveInt", "String", "Time", "UnsignedInt", "Uri",
      "Url", "Uuid", "Address", "Age", "Annotation", "Attachment", "CodeableConcept",
      "CodeableReference", "Coding", "ContactPoint", "Count", "Distance", "Duration", "HumanName",
      "Identifier", "Money", "Period", "Quantity", "Range", "Ratio", "RatioRange", "Reference",
      "SampledData", "Signature", "Timing", "ContactDetail", "DataRequirement", "Expression",
      "ParameterDefinition", "RelatedArtifact", "TriggerDefinition", "UsageContext", "Availability",
      "ExtendedContactDetail", "Dosage", "Meta", "Resource",
    )

  private fun choiceOf(key: kotlin.String, multiChoiceProperties: List<kotlin.String>): kotlin.String? {
    val bare = key.removePrefix("_")
    return multiChoiceProperties.firstOrNull {
      bare.length > it.length && bare.startsWith(it) && bare.substring(it.length) in typeSuffixes
    }
  }

  /** Spreads the nested object of each choice property into the parent object. */
  fun flatten(obj: JsonObject, multiChoiceProperties: List<kotlin.String>): JsonObject {
    val result = LinkedHashMap<kotlin.String, JsonElement>()
    for ((key, value) in obj) {
      if (key in multiChoiceProperties && value is JsonObject) result.putAll(value) else result[key] = value
    }
    return JsonObject(result)
  }

  /** Gathers the typed keys of each choice property into one nested object under its name. */
  fun unflatten(obj: JsonObject, multiChoiceProperties: List<kotlin.String>): JsonObject {
    val result = LinkedHashMap<kotlin.String, JsonElement>()
    val nested = LinkedHashMap<kotlin.String, LinkedHashMap<kotlin.String, JsonElement>>()
    for ((key, value) in obj) {
      val choice = choiceOf(key, multiChoiceProperties)
      if (choice == null) result[key] = value else nested.getOrPut(choice) { LinkedHashMap() }[key] = value
    }
    for ((choice, fields) in nested) result[choice] = JsonObject(fields)
    return JsonObject(result)
  }
}

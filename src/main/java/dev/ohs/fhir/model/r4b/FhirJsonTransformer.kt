package dev.ohs.fhir.model.r4b

import kotlinx.serialization.json.JsonObject

/**
 * Moves the keys of FHIR choice properties (`valueString`, `_valueString`, `onsetPeriod`, ...)
 * into one nested object per property and back. Only suffixes that are FHIR type names count, so a
 * sibling such as `valueSet` is left alone.
 */
object FhirJsonTransformer {
  private val TYPE_NAMES = setOf(
    "Base64Binary", "Boolean", "Canonical", "Code", "Date", "DateTime", "Decimal", "Id", "Instant",
    "Integer", "Integer64", "Markdown", "Oid", "PositiveInt", "String", "Time", "UnsignedInt", "Uri",
    "Url", "Uuid", "Xhtml", "Address", "Age", "Annotation", "Attachment", "CodeableConcept",
    "CodeableReference", "Coding", "ContactPoint", "Count", "Distance", "Duration", "HumanName",
    "Identifier", "Money", "Period", "Quantity", "Range", "Ratio", "RatioRange", "Reference",
    "SampledData", "Signature", "Timing", "ContactDetail", "Contributor", "DataRequirement",
    "Expression", "ParameterDefinition", "RelatedArtifact", "TriggerDefinition", "UsageContext",
    "Dosage", "Meta", "Extension", "Narrative", "ElementDefinition", "MarketingStatus",
    "Population", "ProdCharacteristic", "ProductShelfLife", "SimpleQuantity", "MoneyQuantity",
  )

  private fun belongsTo(key: kotlin.String, property: kotlin.String): kotlin.Boolean {
    val bare = key.removePrefix("_")
    return bare.startsWith(property) && bare.substring(property.length) in TYPE_NAMES
  }

  /** Gathers `p<Type>` and `_p<Type>` keys of every property p into a nested object under `p`. */
  fun unflatten(jsonObject: JsonObject, multiChoiceProperties: kotlin.collections.List<kotlin.String>): JsonObject {
    val result = LinkedHashMap(jsonObject)
    for (property in multiChoiceProperties) {
      val keys = jsonObject.keys.filter { belongsTo(it, property) }
      if (keys.isEmpty()) continue
      result[property] = JsonObject(keys.associateWith { jsonObject.getValue(it) })
      keys.forEach { result.remove(it) }
    }
    return JsonObject(result)
  }

  /** Spreads the nested object of every property back into its parent, the reverse of [unflatten]. */
  fun flatten(jsonObject: JsonObject, multiChoiceProperties: kotlin.collections.List<kotlin.String>): JsonObject {
    val result = LinkedHashMap<kotlin.String, kotlinx.serialization.json.JsonElement>()
    for ((key, value) in jsonObject) {
      if (key in multiChoiceProperties && value is JsonObject) result.putAll(value) else result[key] = value
    }
    return JsonObject(result)
  }
}

/*
 * Converts a FHIR R4 ValueSet compose include concept designation between its model type and a
 * flat serializable form. In that form, each primitive travels as a pair: the raw value
 * (`language`, `value`) and its sibling element (`_language`, `_value`). `toModel` joins each pair
 * back together, and `fromModel` splits them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.terminologies.CommonLanguages
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ValueSetComposeIncludeConceptDesignationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var language: String? = null,
  @SerialName("_language") var _language: Element? = null,
  @Serializable(CodingSerializer::class) var use: Coding? = null,
  var value: String? = null,
  @SerialName("_value") var _value: Element? = null,
) {
  /**
   * A null `language` string gives a null `language` even when `_language` is set. Otherwise the
   * code is looked up through `CommonLanguages.fromCode` and wrapped with its element. Null
   * extension lists become empty lists.
   */
  fun toModel(): ValueSet.Compose.Include.Concept.Designation =
    ValueSet.Compose.Include.Concept.Designation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      language =
        language?.let { code -> Enumeration.of(value = CommonLanguages.fromCode(code), element = _language) },
      use = use,
      value = dev.ohs.fhir.model.r4.String.of(value = value, element = _value)!!,
    )

  companion object {
    // Empty extension lists are stored as null, which `toModel` turns back into empty lists.
    fun fromModel(model: ValueSet.Compose.Include.Concept.Designation) =
      ValueSetComposeIncludeConceptDesignationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        language = model.language?.value?.code,
        _language = model.language?.toElement(),
        use = model.use,
        value = model.value.value,
        _value = model.value.toElement(),
      )
  }
}

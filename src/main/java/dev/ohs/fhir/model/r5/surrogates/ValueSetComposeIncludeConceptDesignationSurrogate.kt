/*
 * Converts a ValueSet compose include concept designation to and from a flat serializable form,
 * where each primitive field is split into a raw value plus an underscore-prefixed companion
 * Element. toModel rebuilds the model and fromModel flattens it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ValueSet
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx serialization treats every key as optional when
 * decoding.
 */
@Serializable
internal data class ValueSetComposeIncludeConceptDesignationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var language: String? = null,
  var _language: Element? = null,
  var use: Coding? = null,
  var additionalUse: List<Coding>? = null,
  var value: String? = null,
  var _value: Element? = null,
) {
  /**
   * Absent lists become empty lists. value is required: if String.of yields null for the value
   * pair, the !! throws.
   */
  fun toModel(): ValueSet.Compose.Include.Concept.Designation =
    ValueSet.Compose.Include.Concept.Designation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      language = Code.of(language, _language),
      use = use,
      additionalUse = additionalUse.orEmpty(),
      value = dev.ohs.fhir.model.r5.String.of(value, _value)!!,
    )

  companion object {
    // Empty lists map to null, reversing toModel's orEmpty, so an empty list and an absent one are
    // the same after a round trip.
    fun fromModel(model: ValueSet.Compose.Include.Concept.Designation):
      ValueSetComposeIncludeConceptDesignationSurrogate =
      ValueSetComposeIncludeConceptDesignationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        language = model.language?.value,
        _language = model.language?.toElement(),
        use = model.use,
        additionalUse = model.additionalUse.takeIf { it.isNotEmpty() },
        value = model.value.value,
        _value = model.value.toElement(),
      )
  }
}

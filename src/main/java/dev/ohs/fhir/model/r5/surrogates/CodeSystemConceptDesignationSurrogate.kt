/*
 * Converts code system concept designations between the model type and a serializable form, in
 * which each primitive is split into a raw value plus a companion Element in an
 * underscore-prefixed field. toModel builds the model from decoded fields, and fromModel flattens
 * a model for encoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeSystem
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import kotlinx.serialization.Serializable

/**
 * Each language/_language and value/_value pair is merged into one primitive by Code.of or
 * String.of. toModel throws through !! when String.of yields null.
 */
@Serializable
internal data class CodeSystemConceptDesignationSurrogate(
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
  // Missing lists become empty; the designation value is required.
  fun toModel() = CodeSystem.Concept.Designation(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    language = Code.of(language, _language),
    use = use,
    additionalUse = additionalUse ?: emptyList(),
    value = dev.ohs.fhir.model.r5.String.of(value, _value)!!,
  )

  /**
   * model.value is read without a null check, while an absent language leaves both language fields
   * null.
   */
  companion object {
    // Empty lists are written as absent fields.
    fun fromModel(model: CodeSystem.Concept.Designation) = CodeSystemConceptDesignationSurrogate(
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
